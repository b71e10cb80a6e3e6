/*
 * Shows the club's goods tags fetched from the server and lets the user pick one, add a new one,
 * or delete a custom one. onCreate starts a presenter from getNewInstance, registers itself with
 * it and loads the list through refreshData. The same fetch runs on pull-to-refresh, on the
 * loading view's retry and after a tag is added. Picking a tag clears the presenter, stores the
 * tag's name and its id under key 5, and opens IssueFightGoodsActivity. A long press deletes only
 * tags with an id above 100, after a confirmation. Every network callback returns early once the
 * activity no longer exists.
 */
package com.mirozo.app.referee.me.goods.issueGood;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.event.goods.bean.GoodsTagBean;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomDialog.EditDialog;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;

import java.util.ArrayList;
import java.util.List;

public class IssueSelectTagActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemLongClickListener {

    /**
     * Backing list for the adapter; refreshData refills it in place, while item click, long click
     * and convert all look up rows in it by position.
     */
    private List<GoodsTagBean> dataList = new ArrayList<>();
    private IssueFightGoodsPresenter presenter;

    private WaitDialogUtil waitDialogUtil;
    private LoadingViewUtil loadingViewUtil;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageView actionbarBack;
    private TextView actionbarTitle;
    private RelativeLayout functionLayout;
    private ImageView functionImg;
    private TextView textTip;
    private TagRecyclerAdapter adapter;
    private EditDialog editDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_refresh_with_btn);
        presenter = IssueFightGoodsPresenter.getNewInstance();
        // The presenter keeps a reference to this screen; onDestroy sets it back to null.
        presenter.setIssueSelectTagActivity(this);
        initView();
        initRecyclerView();
        // Created after the views but before refreshData, whose callbacks use loadingViewUtil and
        // whose add flow uses editDialog and waitDialogUtil.
        editDialog = new EditDialog(this, getLayoutInflater());
        waitDialogUtil = new WaitDialogUtil(this);
        // A tap on the load-error view retries the same fetch.
        loadingViewUtil = new LoadingViewUtil(this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });
        // The loading view gets its own back action and the same title as the action bar, so the
        // user can leave while loading or after an error.
        loadingViewUtil.setActionbar(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, resource.getString(R.string.select_goods_tag));
        refreshData();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before destroying the presenter, so the presenter is not left holding this
        // finished activity.
        presenter.setIssueSelectTagActivity(null);
        presenter.onDestroy();
        if(loadingViewUtil!=null)
            loadingViewUtil.onDestroy();

        super.onDestroy();
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        functionLayout = findViewById(R.id.function_layout);
        functionImg = findViewById(R.id.function_img);
        textTip = findViewById(R.id.text_tip);
        textTip.setVisibility(View.VISIBLE);
        // Unlike the session screen, this tip stays visible whatever the number of rows.
        textTip.setText("提示：长按可删除");
        actionbarTitle.setText(resource.getString(R.string.select_goods_tag));
        functionLayout.setVisibility(View.VISIBLE);
        actionbarBack.setOnClickListener(this);
        functionLayout.setOnClickListener(this);
    }

    private void initRecyclerView() {
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalItemDecoration(
                MyUtil.dip2px(this, 1.0F), resource.getColor(R.color.transparent), 0, true));
        final TagRecyclerAdapter adapter = new TagRecyclerAdapter(dataList);
        recyclerView.setAdapter(adapter);

        this.adapter = adapter;
        // This first empty view is swapped for a different message in onSuccess when the server
        // returns no tags.
        this.adapter.setEmptyView(MyUtil.getEmptyView(this, R.string.empty_fight_session, R.mipmap.empty_img));
        this.adapter.setOnItemClickListener(this);
        this.adapter.setOnItemLongClickListener(this);
    }

    /**
     * Fetches tags for the club id kept in shared preferences. Success replaces the contents of
     * dataList and rebinds; both outcomes stop the refresh spinner. Success then dismisses the
     * loading view, while error and failure toast the message and switch it to the retryable error
     * state.
     */
    public void refreshData() {
        RetrofitHttpTask.getGoodsTag(SharePreferenceUtil.getInstance(this).getClubId(), new RetrofitHttpTask.OnResponseListener<List<GoodsTagBean>>() {
            @Override
            public void onSuccess(List<GoodsTagBean> resultList) {
                // A reply can arrive after the user has left; checking nowClass against the live
                // activities keeps a finished screen's views from being touched.
                if(!ActivityCollector.isActivityExist(nowClass))return;
                // Cleared in place rather than replaced, because the adapter was built on this
                // same list object and setNewData is handed it again below.
                if (dataList.size() > 0)
                    dataList.clear();
                if (resultList != null && resultList.size() > 0) {
                    dataList.addAll(resultList);
                } else {
                    // Null or empty result: the list stays empty and a different empty message is
                    // shown.
                    adapter.setEmptyView(MyUtil.getEmptyView(IssueSelectTagActivity.this, R.string.empty_fit_club, R.mipmap.empty_img));
                }
                adapter.setNewData(dataList);
                swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable throwable, String errorMsg) {
                if(!ActivityCollector.isActivityExist(nowClass))return;
                MyToast.showText(IssueSelectTagActivity.this, errorMsg);
                swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.loadError();
            }

            @Override
            public void onFailure(int code, String failureMsg) {
                if(!ActivityCollector.isActivityExist(nowClass))return;
                MyToast.showText(IssueSelectTagActivity.this, failureMsg);
                swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.loadError();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.function_layout:
                // Opens a multi-line text dialog with an empty starting value and a hint. Empty
                // input is refused with a toast and the dialog stays open; otherwise the tag text
                // is posted with the club id, user id and token from shared preferences.
                editDialog.init(resource.getString(R.string.edit_goods_tag), "", resource.getString(R.string.edit_goods_tag_hint), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, 5, new EditDialog.OnEditDialogCallBack() {
                    @Override
                    public void onSure(final DialogInterface dialog, String content) {
                        if (TextUtils.isEmpty(content)) {
                            MyToast.showText(IssueSelectTagActivity.this, resource.getString(R.string.no_content_empty));
                        } else {
                            waitDialogUtil.showProgressDialog("添加中...");
                            RetrofitHttpTask.issueGoodsTag(SharePreferenceUtil.getInstance(IssueSelectTagActivity.this).getClubId(),
                                    SharePreferenceUtil.getInstance(IssueSelectTagActivity.this).getUserId(),
                                    SharePreferenceUtil.getInstance(IssueSelectTagActivity.this).getToken(),
                                    content, new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                                @Override
                                public void onSuccess(BaseResultBean baseResultBean) {
                                    if(!ActivityCollector.isActivityExist(nowClass))return;
                                    // On success the whole list is fetched again rather than
                                    // patched locally, so the new tag appears with whatever id and
                                    // position the server gives it. The input dialog is closed
                                    // only here; on error or failure it stays open with the text
                                    // kept.
                                    refreshData();
                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(IssueSelectTagActivity.this, "添加成功");
                                    dialog.cancel();
                                }

                                @Override
                                public void onError(Throwable throwable, String errorMsg) {
                                    if(!ActivityCollector.isActivityExist(nowClass))return;
                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(IssueSelectTagActivity.this, errorMsg);
                                }

                                @Override
                                public void onFailure(int code, String failureMsg) {
                                    if(!ActivityCollector.isActivityExist(nowClass))return;
                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(IssueSelectTagActivity.this, failureMsg);
                                }
                            });
                        }
                    }
                }).show();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // clearData runs first, so the tag name and id set next are stored on top of it rather
        // than wiped by it.
        presenter.clearData();
        presenter.setGoodsTagName(dataList.get(position).goodsTagName);
        // The numeric id is stored as a string; an id of 123 becomes "123".
        presenter.setData(IssueFightGoodsPresenter.GOODSTAG, dataList.get(position).goodsTagId + "");
        ActivityStartUtil.startActivity(this, IssueFightGoodsActivity.class);
    }

    /**
     * Binds the tag name and decides whether this row shows the section title.
     */
    public class TagRecyclerAdapter extends BaseQuickAdapter<GoodsTagBean, BaseViewHolder> {

        public TagRecyclerAdapter(List<GoodsTagBean> data) {
            super(R.layout.view_goods_tag_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final GoodsTagBean item) {
            // Example: with ids 1, 2, 101, 102 in that order, only the 101 row shows the title,
            // because its id is above 100 and the row before it holds 2. The 102 row fails because
            // the row before it holds 101, and the first two rows fail the id test. A list of one
            // row never shows the title.
            helper.setText(R.id.tag_name, item.goodsTagName);
            // show the section title on the first custom tag that follows the built-in ones
            if(dataList.size() > 1 && item.goodsTagId > 100 && helper.getAdapterPosition() > 0 && dataList.get(helper.getAdapterPosition() - 1).goodsTagId <= 100)
                helper.setGone(R.id.title,  true);
            else
                helper.setGone(R.id.title,  false);
        }
    }

    /**
     * Pull-to-refresh reuses the same fetch as the first load.
     */
    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public boolean onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {
        // Only ids above 100 count as custom tags and can be deleted; for built-in ids a toast
        // refuses and true consumes the long press.
        if(dataList.get(position).goodsTagId > 100) {
            final GoodsTagBean tag = dataList.get(position);
            CustomDialog dialog = new CustomDialog(this, R.style.dialog);
            dialog.setTitle("提示")
                    .setContent("是否删除该类目？")
                    .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                        @Override
                        public void onPositiveClick(Dialog dialog) {
                            // Sends the delete with the user id, the token and the tag's id, and
                            // closes the confirmation right away without waiting for the reply.
                            waitDialogUtil.showProgressDialog("删除中...");
                            RetrofitHttpTask.deleteGoodsTag(SharePreferenceUtil.getInstance(IssueSelectTagActivity.this).getUserId(),
                                    SharePreferenceUtil.getInstance(IssueSelectTagActivity.this).getToken(),
                                    tag.goodsTagId, new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                                @Override
                                public void onSuccess(BaseResultBean baseResultBean) {
                                    if(!ActivityCollector.isActivityExist(nowClass))return;
                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(IssueSelectTagActivity.this, "删除成功");
                                    // On success the row of the deleted tag is removed locally,
                                    // instead of fetching the list again.
                                    for (int i = 0; i < dataList.size(); i++) {
                                        if (dataList.get(i).goodsTagId == tag.goodsTagId) {
                                            adapter.remove(i);
                                            break;
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable throwable, String errorMsg) {
                                    if(!ActivityCollector.isActivityExist(nowClass))return;
                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(IssueSelectTagActivity.this, errorMsg);
                                }

                                @Override
                                public void onFailure(int code, String failureMsg) {
                                    if(!ActivityCollector.isActivityExist(nowClass))return;
                                    waitDialogUtil.cancelDialog();
                                    MyToast.showText(IssueSelectTagActivity.this, failureMsg);
                                }
                            });
                            dialog.cancel();
                        }
                    }).setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                @Override
                public void onNegativeClick(Dialog dialog) {
                }
            }).show();
            // Applied after show; it lets a tap outside dismiss the confirmation without deleting
            // anything.
            dialog.setCancelOutside(true);
        } else {
            MyToast.showText(this, "非自定义类型不能删除");
            return true;
        }
        return true;
    }
}
