/*
 * Lists the fights of the club id stored in preferences and uploads a video for the fight the user
 * taps. The list is paged: refreshData loads the first page with cursor 0, and onLoadMoreRequested
 * passes lastFightId, the fight id of the last item received. Tapping a row stores its fight id in
 * selectedFightId and opens a bottom dialog offering album or camera. Either source then uploads through
 * UpLoadImpl with the current user id and that fight id. The album result
 * arrives in pictureSelectCallBack and the camera result in onActivityResult.
 */
package com.mirozo.app.referee.me.fightVideo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.fight.bean.FightBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.bottomDialog.BottomDialog;
import com.mirozo.app.widget.CustomDialog.bottomDialog.BottomDialogBean;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;
import com.mirozo.app.widget.widgetUtils.UpLoadImpl;
import com.mirozo.camerax_lib.ShotPresenter;

import java.util.ArrayList;
import java.util.List;

public class RefereeFightListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener,BaseQuickAdapter.OnItemClickListener{

    private ImageView actionbarBack;
    private TextView actionbarTitle;
    private RecyclerView recyclerView;
    private FightAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;

    private List<FightBean> dataList=new ArrayList<>();
    /**
     * Paging cursor. A successful refresh or page sets it to the fight id of that response's last
     * item, and it is sent as the offset of the next load-more request.
     */
    private int lastFightId=0;
    private LoadingViewUtil loadingViewUtil;

    private BottomDialog bottomDialog;
    private WaitDialogUtil waitDialogUtil;
    private SharePreferenceUtil sharePreferenceUtil;


    /**
     * The fight id of the tapped row, kept so that a refresh before the upload cannot change it.
     */
    private int selectedFightId;//点击了哪一个

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_refresh);
        sharePreferenceUtil=SharePreferenceUtil.getInstance(this);
        initView();
        initRecyclerView();
        initBottomDialog();
        refreshData();
    }

    @Override
    protected void onDestroy() {
        if (loadingViewUtil!=null){
            loadingViewUtil.onDestroy();
        }
        //删除压缩和裁剪的缓存图片
        PictureFileUtils.deleteAllCacheDirFile(getApplicationContext());
        super.onDestroy();
    }

    private void initView() {
        actionbarBack= findViewById(R.id.actionbar_back);
        actionbarTitle= findViewById(R.id.actionbar_title);
        actionbarTitle.setText("场馆对战列表");
        actionbarBack.setVisibility(View.VISIBLE);
        actionbarBack.setOnClickListener(this);
        waitDialogUtil=new WaitDialogUtil(this);
        // Tapping the load-error view retries by rerunning the first-page load.
        loadingViewUtil=new LoadingViewUtil(this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });
    }

    private void initRecyclerView() {
        recyclerView= findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(this,10),
                resource.getColor(R.color.transparent),0,true));
        swipeRefreshLayout= findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);

        // The adapter starts on dataList. refreshData fills that same list and hands it back
        // through setNewData.
        adapter=new FightAdapter(dataList);
        adapter.setOnLoadMoreListener(this,recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    private class FightAdapter extends BaseQuickAdapter<FightBean,BaseViewHolder>{

        public FightAdapter(List<FightBean> data) {
            super(R.layout.item_club_fight, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final FightBean item) {
            helper.setText(R.id.user_name, item.userName);
            ImageView imageView = helper.getView(R.id.user_photo);
            MyUtil.setAvatar(mContext.getApplicationContext(), item.userPhoto, imageView);
            helper.setText(R.id.fight_type, MyUtil.getFightTypeName(item.fightTypeId));
            helper.setText(R.id.start_time, "时间：" + item.createTime);
            // types with a fixed duration show the fight time
            switch (item.fightTypeId) {
                case 1:
                case 2:
                case 3:
                case 5:
                    helper.setVisible(R.id.fight_time, true);
                    helper.setVisible(R.id.fight_time_tag, true);
                    helper.setText(R.id.fight_time, item.duration + "分钟");
                    break;
                case 4:
                case 11:
                    helper.setVisible(R.id.fight_time, false);
                    helper.setVisible(R.id.fight_time_tag, false);
                    break;
                default:
                    helper.setVisible(R.id.fight_time, false);
                    helper.setVisible(R.id.fight_time_tag, false);
                    break;
            }
        }

    }

    private void initBottomDialog(){
        // Options are matched by their name text, so these strings must equal the names built in
        // onItemClick exactly, or a tap does nothing.
        bottomDialog=new BottomDialog(this, new BottomDialog.OnBottomItemClick() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BottomDialogBean bean= (BottomDialogBean) adapter.getData().get(position);
                if (TextUtils.equals(bean.name,"相册")){
                    MyUtil.getRefereeVideoConfig(RefereeFightListActivity.this,100,1,
                            new ArrayList<LocalMedia>(),pictureSelectCallBack);
                }else if (TextUtils.equals(bean.name,"拍摄")){
                    // The recording comes back through onActivityResult rather than a callback.
                    ShotPresenter.getInstance().startShotVideoHorizontalActivity(RefereeFightListActivity.this);
                }
            }
        });
    }

    private OnResultCallbackListener<LocalMedia> pictureSelectCallBack = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(List<LocalMedia> result) {
            // Only the first selected item is uploaded. An empty result uploads nothing.
            if (result.size() > 0) {
                UpLoadImpl.getInstance(getApplicationContext()).upLoad(sharePreferenceUtil.getUserId(),
                        selectedFightId, MyUtil.localMediaToMedia(result).get(0).path);
            }
        }

        @Override
        public void onCancel() {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("adfagssd", requestCode + "");
        // Only request code 3002 with RESULT_OK is handled. The recorded file path is read from
        // the "video_path" extra.
        if (requestCode == 3002 && resultCode == RESULT_OK) {
            String path = data.getStringExtra("video_path");
            UpLoadImpl.getInstance(getApplicationContext()).upLoad(sharePreferenceUtil.getUserId(),
                    selectedFightId, path);
        }
    }

    private void refreshData(){
        // Passes 0 as the cursor so the server returns the first page.
        RetrofitHttpTask.getClubFastFightList(sharePreferenceUtil.getClubId(),
                0,2,0,
                false,new RetrofitHttpTask.OnResponseListener<List<FightBean>>() {
                    @Override
                    public void onSuccess(List<FightBean> fights) {
                        // Clearing before adding makes a refresh replace the list rather than
                        // append to it.
                        if (dataList.size()>0){
                            dataList.clear();
                        }
                        if (fights!=null&&fights.size()>0){
                            dataList.addAll(fights);
                            // Resets the cursor to this page's last fight so the next load-more
                            // continues after it.
                            lastFightId=fights.get(fights.size()-1).fight;
                        }else {
                            adapter.setEmptyView(MyUtil.getEmptyView(RefereeFightListActivity.this,
                                    R.string.empty_fight,R.mipmap.empty_img,R.color.white));
                        }
                        adapter.setNewData(dataList);
                        swipeRefreshLayout.setRefreshing(false);
                        // Load-more is turned back on after every outcome because onRefresh turns
                        // it off.
                        adapter.setEnableLoadMore(true);

                        // Success cancels the loading view. The failure paths call loadError
                        // instead, which shows the retry wired to refreshData.
                        loadingViewUtil.cancelLoadingDelay();
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        swipeRefreshLayout.setRefreshing(false);
                        adapter.setEnableLoadMore(true);
                        loadingViewUtil.loadError();
                        MyToast.showText(RefereeFightListActivity.this,msg);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        swipeRefreshLayout.setRefreshing(false);
                        adapter.setEnableLoadMore(true);
                        loadingViewUtil.loadError();
                        MyToast.showText(RefereeFightListActivity.this,msg);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Turning load-more off for the duration of the refresh keeps a page request using the old
        // cursor from appending to a list that is about to be replaced.
        adapter.setEnableLoadMore(false);
        refreshData();
    }

    @Override
    public void onLoadMoreRequested() {
        swipeRefreshLayout.setEnabled(false);
        RetrofitHttpTask.getClubFastFightList(sharePreferenceUtil.getClubId(),
                0,2,lastFightId,
                false,new RetrofitHttpTask.OnResponseListener<List<FightBean>>() {
                    @Override
                    public void onSuccess(List<FightBean> fights) {
                        if (fights != null) {
                            if (fights.size() > 0) {
                                lastFightId = fights.get(fights.size() - 1).fight;
                                // addData appends after the existing rows, and loadMoreComplete
                                // lets the adapter request the following page.
                                adapter.addData(fights);
                                adapter.loadMoreComplete();
                            } else {
                                // A null or empty page ends paging, so no further load-more
                                // requests are made.
                                adapter.loadMoreEnd();
                            }
                        } else {
                            adapter.loadMoreEnd();
                        }
                        swipeRefreshLayout.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        swipeRefreshLayout.setEnabled(true);
                        // The cursor is left unchanged on failure, so a retry asks for the same
                        // page again.
                        adapter.loadMoreFail();
                        MyToast.showText(RefereeFightListActivity.this,msg);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        swipeRefreshLayout.setEnabled(true);
                        adapter.loadMoreFail();
                        MyToast.showText(RefereeFightListActivity.this,msg);
                    }
                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.actionbar_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //视频发布
        List<BottomDialogBean> list=new ArrayList<>();
        // The dialog items are rebuilt on every tap. Their names must match the strings checked in
        // initBottomDialog.
        BottomDialogBean albumItem=new BottomDialogBean("相册","从相册选择视频上传");
        list.add(albumItem);
        BottomDialogBean cameraItem=new BottomDialogBean("拍摄","拍摄视频上传");
        list.add(cameraItem);
        // The fight must be stored before the dialog opens because both upload paths read it
        // later, asynchronously.
        selectedFightId=dataList.get(position).fight;
        bottomDialog.notifyData(list);
        bottomDialog.showDialog();
    }

}
