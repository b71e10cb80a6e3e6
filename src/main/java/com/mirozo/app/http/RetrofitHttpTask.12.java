package com.mirozo.app.http;
import android.content.Context;
import com.mirozo.app.event.campaign.bean.CampaignCommentBean;
import com.mirozo.app.event.campaign.bean.CampaignOrderBean;
import com.mirozo.app.event.campaign.bean.CampaignOrderUserBean;
import com.mirozo.app.http.HttpResultData.AgreementRuleBean;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.HttpResultData.Media;
import com.mirozo.app.me.bean.UnionMsgCountBean;
import com.mirozo.app.me.unionOrder.bean.UnionOrderBean;
import com.mirozo.app.referee.me.bean.IncomeBean;
import com.mirozo.app.referee.me.campaign.manage.bean.CampaignReport;
import com.mirozo.app.referee.me.campaign.manage.bean.CampaignReportS;
import com.mirozo.app.referee.me.campaign.manage.bean.CampaignReportY;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.io.FileNotFoundException;
import java.util.List;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitHttpTask {
    public static String BASE_URL = "api.example";//服务器地址

    /**
     * 用于标记请求结果的回调，类似点击事件
     * @param <T>
     */
    public interface OnResponseListener<T> {
        void onSuccess(T result);
        void onFailure(int code,String message);
        void onError(Throwable e,String exception);
    }

    /**
     * 获取俱乐部的报名列表
     * @param userId
     * @param clubId
     */
    public static void getClubCampaignOrderList(int userId,String token,int clubId,int[] status,int from, final OnResponseListener<List<CampaignOrderBean>> onResponseListener){
        long nonce = System.currentTimeMillis();
        getHttpServices().getClubCampaignOrderList(nonce+"",getSignature(userId,nonce,token).trim(),userId,clubId,status,from)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResultBean<List<CampaignOrderBean>>, ObservableSource<BaseResultBean<List<CampaignOrderBean>>>>() {
                    @Override
                    public ObservableSource<BaseResultBean<List<CampaignOrderBean>>> apply(BaseResultBean<List<CampaignOrderBean>> listBean) throws Exception {
                        if(BaseResultBean.getStatusValue(listBean.status) && listBean.data != null){
                            for(int i = 0; i < listBean.data.size();i++){
                                List<Media> mediaList = listBean.data.get(i).media;

                                //把不同的媒体文件分开
                                MyUtil.getMediaSort(mediaList);
                            }
                        }
                        return Observable.just(listBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<CampaignOrderBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(BaseResultBean<List<CampaignOrderBean>> listBean) {
                        MyUtil.DLog("HttpTaskonNext", "getClubCampaignOrderList: "+listBean.status+" "+listBean.message);
                        if(BaseResultBean.getStatusValue(listBean.status)){
                            onResponseListener.onSuccess(listBean.data);
                        } else {
                            onResponseListener.onFailure(listBean.status, listBean.message);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getClubCampaignOrderList: " + e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取某项目某天的报名列表
     * @param userId
     * @param campaignId
     */
    public static void getClubDateCampaignOrder(int userId,String token,int campaignId,String date,int[] status,int from, final OnResponseListener<List<CampaignOrderBean>> onResponseListener){
        long nonce = System.currentTimeMillis();
        getHttpServices().getClubDateCampaignOrder(nonce+"",getSignature(userId,nonce,token).trim(),userId,campaignId,date,status,from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<CampaignOrderBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(BaseResultBean<List<CampaignOrderBean>> listBean) {
                        MyUtil.DLog("HttpTaskonNext", "getClubCampaignOrder: "+listBean.status+" "+listBean.message);
                        if(BaseResultBean.getStatusValue(listBean.status)){
                            onResponseListener.onSuccess(listBean.data);
                        } else {
                            onResponseListener.onFailure(listBean.status, listBean.message);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getClubCampaignOrder: " + e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 用户预约该项目的记录
     * @param campaignId
     * @param date
     * @param from
     * @param onResponseListener
     */
    public static void getClubCampaignOrderUserList(int campaignId,String date,int from,final OnResponseListener<List<CampaignOrderUserBean>> onResponseListener){
        getHttpServices().getClubCampaignOrderUserList(campaignId,date,from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<CampaignOrderUserBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(BaseResultBean<List<CampaignOrderUserBean>> listBean) {
                        MyUtil.DLog("HttpTaskonNext", "getClubCampaignOrderUserList: "+listBean.status+" "+listBean.message);
                        if(BaseResultBean.getStatusValue(listBean.status)){
                            onResponseListener.onSuccess(listBean.data);
                        } else {
                            onResponseListener.onFailure(listBean.status, listBean.message);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getClubCampaignOrderUserList: " + e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 提交报名订单的评价
     */
    public static void putCampaignOrderComment(Context context, final int userId, String token, int campaignOrderId, int stars, String content,
                                               List<Media> list, final OnResponseListener<BaseResultBean> onResponseListener){
        try {
            RequestBody commentBody = RequestBody.create(null, content);
            long nonce = System.currentTimeMillis();
            Observable<BaseResultBean> observable;
            if(list.size() == 0){
                observable = getHttpServicesArticle().putCampaignOrderComment(nonce+"",getSignature(userId,nonce,token).trim(),
                        userId,campaignOrderId,stars , commentBody);
            } else {
                observable = getHttpServicesArticle().putCampaignOrderComment(nonce+"",getSignature(userId,nonce,token).trim(),
                        userId,campaignOrderId,stars , commentBody, new ImageVideoUtils().getCampaignCommentPostBody(context,list));
            }
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResultBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResultBean baseResultBean) {
                            MyUtil.DLog("HttpTaskonNext", "putCampaignOrderComment: " + baseResultBean.status + " " + baseResultBean.message);
                            if (BaseResultBean.getStatusValue(baseResultBean.status)) {
                                onResponseListener.onSuccess(baseResultBean);
                            } else {
                                onResponseListener.onFailure(baseResultBean.status, baseResultBean.message);
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            MyUtil.DLog("HttpTaskonNext", "putCampaignOrderComment: " + e);
                            onResponseListener.onError(e, analyseException((Exception) e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (FileNotFoundException e) {
            onResponseListener.onFailure(404,"图片未找到");
        }
    }

    /**
     * 获取活动评论列表
     * @param campaignId
     */
    public static void getCampaignCommentList(int campaignId,int from, final OnResponseListener<List<CampaignCommentBean>> onResponseListener){
        getHttpServices().getCampaignCommentList(campaignId,from)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResultBean<List<CampaignCommentBean>>, ObservableSource<BaseResultBean<List<CampaignCommentBean>>>>() {
                    @Override
                    public ObservableSource<BaseResultBean<List<CampaignCommentBean>>> apply(BaseResultBean<List<CampaignCommentBean>> listBean) throws Exception {
                        if(BaseResultBean.getStatusValue(listBean.status) && listBean.data != null){
                            for(int i = 0; i < listBean.data.size();i++){

                                List<Media> mediaList = listBean.data.get(i).media;

                                //把不同的媒体文件分开
                                MyUtil.getMediaSort(mediaList);
                            }
                        }
                        return Observable.just(listBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<CampaignCommentBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(BaseResultBean<List<CampaignCommentBean>> listBean) {
                        MyUtil.DLog("HttpTaskonNext", "getCampaignComment: "+listBean.status+" "+listBean.message);
                        if(BaseResultBean.getStatusValue(listBean.status)){
                            onResponseListener.onSuccess(listBean.data);
                        } else {
                            onResponseListener.onFailure(listBean.status, listBean.message);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getCampaignComment: " + e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 用户的报名及报名情况
     * @param userId
     * @param status
     */
    public static void getUserUnionOrderList(int userId,String token,int[] status,String fromTime, final OnResponseListener<List<UnionOrderBean>> onResponseListener){
        long nonce = System.currentTimeMillis();
        getHttpServices().getUnionOrderList(nonce+"",getSignature(userId,nonce,token).trim(),userId,0,status,fromTime,true)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseResultBean<List<UnionOrderBean>>, ObservableSource<BaseResultBean<List<UnionOrderBean>>>>() {
                    @Override
                    public ObservableSource<BaseResultBean<List<UnionOrderBean>>> apply(BaseResultBean<List<UnionOrderBean>> listBean) throws Exception {
                        if(BaseResultBean.getStatusValue(listBean.status) && listBean.data != null){
                            for(int i = 0; i < listBean.data.size();i++){
                                UnionOrderBean unionOrderBean = listBean.data.get(i);
                                if(unionOrderBean.campaignId == 0){
                                    unionOrderBean.itemType = UnionOrderBean.UNION_TYPE_GOOD;
                                } else {
                                    unionOrderBean.itemType = UnionOrderBean.UNION_TYPE_CAMPAIGN;
                                }
                                listBean.data.set(i,unionOrderBean);
                            }
                        }
                        return Observable.just(listBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<UnionOrderBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(BaseResultBean<List<UnionOrderBean>> listBean) {
                        MyUtil.DLog("HttpTaskonNext", "getUnionOrderList: "+listBean.status+" "+listBean.message);
                        if(BaseResultBean.getStatusValue(listBean.status)){
                            onResponseListener.onSuccess(listBean.data);
                        } else {
                            onResponseListener.onFailure(listBean.status, listBean.message);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getUnionOrderList: " + e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 用户报名次数
     * @param userId
     */
    public static void getUserUnionOrderCount(int userId,String token, final OnResponseListener<UnionMsgCountBean> onResponseListener){
        long nonce = System.currentTimeMillis();
        getHttpServices().getUnionOrderCount(nonce+"",getSignature(userId,nonce,token).trim(),userId,true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<UnionMsgCountBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(BaseResultBean<UnionMsgCountBean> listBean) {
                        MyUtil.DLog("HttpTaskonNext", "getUserUnionOrderCount: "+listBean.status+" "+listBean.message);
                        if(BaseResultBean.getStatusValue(listBean.status)){
                            onResponseListener.onSuccess(listBean.data);
                        } else {
                            onResponseListener.onFailure(listBean.status, listBean.message);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getUserUnionOrderCount: " + e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取某天项目的报名和签到统计
     * @param userId
     * @param token
     * @param campaignId
     * @param date
     * @param onResponseListener
     */
    public static void getCampaignDateReport(int userId,String token,int campaignId ,String date, final OnResponseListener<CampaignReportS> onResponseListener){
        long nonce = System.currentTimeMillis();
        getHttpServices().getCampaignDateReport(nonce+"",getSignature(userId,nonce,token).trim(),userId,campaignId, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<CampaignReportS>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(BaseResultBean<CampaignReportS> listBean) {
                        MyUtil.DLog("HttpTaskonNext", "getCampaignDateReport: "+listBean.status+" "+listBean.message);
                        if(BaseResultBean.getStatusValue(listBean.status)){
                            onResponseListener.onSuccess(listBean.data);
                        } else {
                            onResponseListener.onFailure(listBean.status, listBean.message);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getCampaignDateReport: " + e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void getCampaignMonthReport(int userId,String token,int campaignId ,String date, final OnResponseListener<CampaignReport<CampaignReportS>> onResponseListener){
        long nonce = System.currentTimeMillis();
        getHttpServices().getCampaignMonthReport(nonce+"",getSignature(userId,nonce,token).trim(),userId,campaignId,date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<CampaignReport<CampaignReportS>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(BaseResultBean<CampaignReport<CampaignReportS>> listBean) {
                        MyUtil.DLog("HttpTaskonNext", "getCampaignMonthReport: "+listBean.status+" "+listBean.message);
                        if(BaseResultBean.getStatusValue(listBean.status)){
                            onResponseListener.onSuccess(listBean.data);
                        } else {
                            onResponseListener.onFailure(listBean.status, listBean.message);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getCampaignMonthReport: " + e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void getCampaignYearReport(int userId,String token,int campaignId ,String date, final OnResponseListener<CampaignReport<CampaignReportY>> onResponseListener){
        long nonce = System.currentTimeMillis();
        getHttpServices().getCampaignYearReport(nonce+"",getSignature(userId,nonce,token).trim(),userId,campaignId,date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<CampaignReport<CampaignReportY>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(BaseResultBean<CampaignReport<CampaignReportY>> listBean) {
                        MyUtil.DLog("HttpTaskonNext", "getCampaignYearReport: "+listBean.status+" "+listBean.message);
                        if(BaseResultBean.getStatusValue(listBean.status)){
                            onResponseListener.onSuccess(listBean.data);
                        } else {
                            onResponseListener.onFailure(listBean.status, listBean.message);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getCampaignYearReport: " + e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public static void getClubBalanceHistory(int userId,String token,int from, final OnResponseListener<List<IncomeBean>> onResponseListener){
        long nonce = System.currentTimeMillis();
        getHttpServices().getClubBalanceHistory(nonce+"",getSignature(userId,nonce,token).trim(),userId,true,from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<IncomeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(BaseResultBean<List<IncomeBean>> listBean) {
                        MyUtil.DLog("HttpTaskonNext", "getClubBalanceHistory: "+listBean.status+" "+listBean.message);
                        if(BaseResultBean.getStatusValue(listBean.status)){
                            onResponseListener.onSuccess(listBean.data);
                        } else {
                            onResponseListener.onFailure(listBean.status, listBean.message);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getClubBalanceHistory: " + e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    /**
     * 获取活动协议
     * @param userId
     * @param onResponseListener
     */
    public static void getAgreement(int userId,String token,final OnResponseListener<List<AgreementRuleBean>> onResponseListener){
        long nonce = System.currentTimeMillis();
        getHttpServices().getAgreement(nonce+"",getSignature(userId,nonce,token).trim(),userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean<List<AgreementRuleBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(BaseResultBean<List<AgreementRuleBean>> listBean) {
                        MyUtil.DLog("HttpTaskonNext", "getAgreement: "+listBean.status+" "+listBean.message);
                        if(BaseResultBean.getStatusValue(listBean.status)){
                            onResponseListener.onSuccess(listBean.data);
                        } else {
                            onResponseListener.onFailure(listBean.status, listBean.message);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "getAgreement: " + e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 同意、拒绝协议
     * @param userId
     * @param onResponseListener
     */
    public static void passAgreement(int userId,String token,String agreementId,String version,boolean accept,final OnResponseListener<BaseResultBean> onResponseListener){
        long nonce = System.currentTimeMillis();
        getHttpServices().passAgreement(nonce+"",getSignature(userId,nonce,token).trim(),userId,agreementId,version,accept)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(BaseResultBean listBean) {
                        MyUtil.DLog("HttpTaskonNext", "passAgreement: "+listBean.status+" "+listBean.message);
                        if(BaseResultBean.getStatusValue(listBean.status)){
                            onResponseListener.onSuccess(listBean);
                        } else {
                            onResponseListener.onFailure(listBean.status, listBean.message);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        MyUtil.DLog("HttpTaskonNext", "passAgreement: " + e);
                        onResponseListener.onError(e,analyseException((Exception) e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private static HttpServices getHttpServicesFightVideo() {
        OkHttpClient client = new OkHttpClient.Builder()
                .build();
        //获取接口实例
        Retrofit mRetrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl("http://" + BASE_URL + "/socket/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return mRetrofit.create(HttpServices.class);
    }

}
