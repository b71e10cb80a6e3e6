/*
 * Lets the user review every item in one goods order: it fetches the order detail for the id
 * passed in the intent, lists each item with a text box, and sends one overall star value plus a
 * comment per item. dataList is the single list shared by the adapter, the text watchers and the
 * submit code. Typing writes straight into each GetOrderGoodsBean.comment, so onClick and
 * putEvaluate read what was typed from the same objects. On submit, empty comments may prompt a
 * confirmation. The payload is serialized with Gson, and a successful post is announced on
 * EventBus before the screen closes.
 */
package com.mirozo.app.me.goodsOrder;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.event.goods.bean.GetOrderBean;
import com.mirozo.app.event.goods.bean.GetOrderGoodsBean;
import com.mirozo.app.eventbus.order.UnionOrderChange;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.RatingBar;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PutGoodsEvaluateActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener{

    private RecyclerView recyclerView;
    private EvaluateRecyclerAdapter adapter;
    /**
     * The adapter is built around this same list, and refreshData refills it in place, so the
     * adapter and the submit code always see the same item objects.
     */
    private List<GetOrderGoodsBean> dataList = new ArrayList<>();
    private RatingBar ratingBar;

    private ImageView actionbarBack;
    private TextView actionbarTitle;
    private Button applyComment;

    /**
     * Defaults to 0 when the intent has no goods_order_id extra, and that 0 is then sent both to
     * the detail request and to the comment post.
     */
    private int orderId;

    private SharePreferenceUtil sharePreferenceUtil;
    private LoadingViewUtil loadingViewUtil;
    private WaitDialogUtil waitDialogUtil;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_put_order_comment);
        waitDialogUtil = new WaitDialogUtil(this);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(this);
        orderId = getIntent().getIntExtra("goods_order_id",0);
        // Tapping the error view reruns refreshData, so a failed or empty load can be retried
        // without reopening the screen.
        loadingViewUtil = new LoadingViewUtil(this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });
        // The views and the adapter must exist before refreshData, because its callbacks call
        // adapter.setNewData and loadingViewUtil.
        initView();
        initRecyclerView();
        refreshData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because onDestroy can run even if onCreate did not reach the construction of
        // loadingViewUtil.
        if(loadingViewUtil != null){
            loadingViewUtil.onDestroy();
        }
    }

    /**
     * 初始化control
     */
    private void initView(){
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        applyComment = findViewById(R.id.apply_comment);
        actionbarBack.setOnClickListener(this);
        applyComment.setOnClickListener(this);
    }

    /**
     * 初始化recycerView
     */
    private void initRecyclerView(){
        recyclerView = findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Adds a transparent 10dp gap between rows, converted to pixels for the current screen
        // density.
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(this,10), resource.getColor(R.color.transparent), 1,false));
        adapter = new EvaluateRecyclerAdapter(dataList);
        // The header holds the overall rating bar, so getHeaderView must run here before
        // putEvaluate reads ratingBar.
        adapter.addHeaderView(getHeaderView());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * 获取headerView
     */
    private View headerView;
    private View getHeaderView(){
        headerView = getLayoutInflater().inflate(R.layout.view_put_evaluate_header,null);
        ratingBar = headerView.findViewById(R.id.rating_bar);
        return headerView;
    }

    /**
     * 获取数据
     */
    private void refreshData(){
        RetrofitHttpTask.getGoodsOrderDetail(sharePreferenceUtil.getUserId(),sharePreferenceUtil.getToken(),orderId,0,new RetrofitHttpTask.OnResponseListener<GetOrderBean>() {
            @Override
            public void onSuccess(GetOrderBean body) {
                // Each callback returns early when ActivityCollector no longer reports nowClass,
                // so no toast or view update is applied to a screen that has gone away.
                if(!ActivityCollector.isActivityExist(nowClass)){
                    return;
                }
                // The list is cleared before the result is checked, so a reload that returns
                // nothing leaves it empty rather than showing stale items.
                if(dataList.size() > 0){
                    dataList.clear();
                }
                if(body != null){
                    // An order with no goods is treated like a failed load, so the error view
                    // appears instead of an empty list.
                    if(body.goods != null && body.goods.size() >0){
                        dataList.addAll(body.goods);
                        adapter.setNewData(dataList);
                        loadingViewUtil.cancelLoadingDelay();
                    }else{
                        loadingViewUtil.loadError();
                    }
                }else{
                    loadingViewUtil.loadError();
                }
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if(!ActivityCollector.isActivityExist(nowClass)){
                    return;
                }
                MyToast.showText(PutGoodsEvaluateActivity.this,errorMsg);
                loadingViewUtil.loadError();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if(!ActivityCollector.isActivityExist(nowClass)){
                    return;
                }
                MyToast.showText(PutGoodsEvaluateActivity.this,errorMsg);
                loadingViewUtil.loadError();
            }
        });
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.actionbar_back:{
                finish();
                break;
            }
            case R.id.apply_comment:{
                // Only the first item with an empty comment matters: one dialog is shown, and the
                // method returns so putEvaluate is not also called directly.
                for(int m = 0; m<dataList.size(); m++){
                    if(TextUtils.isEmpty(dataList.get(m).comment)){
                        CustomDialog customDialog = new CustomDialog(this,R.style.dialog);
                        customDialog.setTitle("提示").setContent("还有商品未评价，是否发布？").setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                            @Override
                            public void onPositiveClick(Dialog dialog) {
                                // Confirming submits anyway; putEvaluate then fills each blank
                                // comment with a fixed default text.
                                putEvaluate();
                                dialog.cancel();
                            }
                        }).setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                            @Override
                            public void onNegativeClick(Dialog dialog) {
                            }
                        }).show();
                        // Lets a tap outside the dialog dismiss it without submitting, the same
                        // outcome as the negative button.
                        customDialog.setCancelOutside(true);
                        return;
                    }
                }
                putEvaluate();
                break;
            }
        }
    }

    /**
     * 提交评论
     */
    private void putEvaluate(){
        // The wait dialog stays up until one of the three callbacks cancels it.
        waitDialogUtil.showProgressDialog("");
        PutEvaluateBean putEvaluateBean = new PutEvaluateBean();
        putEvaluateBean.goodsOrder = orderId;
        // The rating's star step is doubled and truncated to an int, so a step of 3.5 is sent as 7
        // and a step of 4.25 as 8.
        putEvaluateBean.star = (int)(ratingBar.getStarStep()*2);
        List<PutEvaluateListBean> listBeans = new ArrayList<>();
        for(int m = 0; m<dataList.size(); m++){
            PutEvaluateListBean bean = new PutEvaluateListBean();
            bean.goodsId = dataList.get(m).goodsId;
            // Blank entries never reach the server empty; each gets the fixed default text.
            if(!TextUtils.isEmpty(dataList.get(m).comment)){
                bean.comment = dataList.get(m).comment;
            }else{
                bean.comment = "系统默认好评";
            }
            // goodsId and scheduleId are copied from the fetched order data, so each comment stays
            // tied to the exact item and schedule that was bought.
            bean.scheduleId = dataList.get(m).scheduleId;
            listBeans.add(bean);
        }
        putEvaluateBean.contents = listBeans;
        // Gson uses the field names of PutEvaluateBean and PutEvaluateListBean as JSON keys, so
        // renaming those fields changes the request body.
        String json = new Gson().toJson(putEvaluateBean);
        RetrofitHttpTask.putGoodsComment(json, new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
            @Override
            public void onSuccess(BaseResultBean body) {
                // Posted before the activity check, so other EventBus subscribers learn the order
                // changed even if this screen was already closed.
                EventBus.getDefault().post(new UnionOrderChange());
                if(!ActivityCollector.isActivityExist(nowClass)){
                    return;
                }
                waitDialogUtil.cancelDialog();
                MyToast.showText(PutGoodsEvaluateActivity.this,"评论成功");
                finish();
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if(!ActivityCollector.isActivityExist(nowClass)){
                    return;
                }
                waitDialogUtil.cancelDialog();
                MyToast.showText(PutGoodsEvaluateActivity.this,errorMsg);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if(!ActivityCollector.isActivityExist(nowClass)){
                    return;
                }
                waitDialogUtil.cancelDialog();
                MyToast.showText(PutGoodsEvaluateActivity.this,errorMsg);
            }
        });
    }


    /**
     * 提交评论参数bean
     */
    private class PutEvaluateBean{
        /**
         * Gson serializes this payload and PutEvaluateListBean by field name, which gives the keys
         * goodsOrder, star and contents.
         */
        int goodsOrder;
        int star;
        List<PutEvaluateListBean> contents;
    }
    private class PutEvaluateListBean{
        String comment;
        int goodsId;
        int scheduleId;
    }

    /**
     * 商品评论adapter
     */
    private class EvaluateRecyclerAdapter extends BaseQuickAdapter<GetOrderGoodsBean,BaseViewHolder>{


        /**
         * Each row uses item_put_evaluate and binds one GetOrderGoodsBean.
         */
        public EvaluateRecyclerAdapter(List<GetOrderGoodsBean> data) {
            super(R.layout.item_put_evaluate, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final GetOrderGoodsBean item) {
            // Only the first media entry is shown; when an item has no media, the image view is
            // left unset.
            if(item.media != null && item.media.size() >0){
                MyUtil.setImageSquare(mContext.getApplicationContext(),item.media.get(0).path,(ImageView)helper.getView(R.id.goods_img));
            }
            helper.setText(R.id.goods_schedules_name,item.scheduleName);
            helper.setText(R.id.goods_name,item.goodsName);
            helper.setText(R.id.goods_price,"￥"+item.unitPrice);
            helper.setText(R.id.goods_num,"数量："+item.num);
            helper.setText(R.id.goods_type,item.goodsTagName);
            EditText commentEdit = helper.getView(R.id.goods_comment);
            if(commentEdit.getTag() instanceof TextWatcher){
                commentEdit.removeTextChangedListener((TextWatcher)commentEdit.getTag());
            }
            final TextView commentLimit = helper.getView(R.id.comment_limit);
            // The watcher holds the bound item, so every edit writes item.comment directly and the
            // text survives scrolling away from the row.
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    String commentStr = charSequence.toString();
                    item.comment = commentStr;
                    commentLimit.setText(commentStr.length()+"/200");
                    // The 200 limit is only shown: over 200 characters the counter turns
                    // colorTheme, but the text is still accepted and submitted.
                    if(commentStr.length() >200){
                        commentLimit.setTextColor(resource.getColor(R.color.colorTheme));
                    }else{
                        commentLimit.setTextColor(resource.getColor(R.color.colorTextTips));
                    }
                }

                @Override
                public void afterTextChanged(Editable charSequence) {
                }
            };
            commentEdit.addTextChangedListener(watcher);
            commentEdit.setTag(watcher);
            commentEdit.setText(item.comment);
        }
    }
}
