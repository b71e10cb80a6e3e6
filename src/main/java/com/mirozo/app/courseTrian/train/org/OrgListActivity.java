/*
 * Shows a paged list of training organizations from HttpTask.getOrgList, with pull-to-refresh,
 * load-more on scroll, and a tap that opens OrgDetailActivity. refreshData always loads page 1 and
 * replaces the rows. onLoadMoreRequested asks for pageListBean.nextPage and appends. Both share
 * dataList, the adapter and the last pageListBean, which drives paging. A bottom dialog opened
 * from bottomImg has one item that copies the dialog's tag string to the clipboard. Every network
 * callback returns early unless ActivityCollector.isActivityExist(nowClass) holds, so no views are
 * touched after that check fails.
 */
package com.mirozo.app.courseTrian.train.org;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.courseTrian.train.adapter.OrgListAdapter;
import com.mirozo.app.courseTrian.train.bean.OrganizationBean;
import com.mirozo.app.databinding.ActivityOrgListBinding;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.CustomDialog.bottomDialog.BottomDialog;
import com.mirozo.app.widget.CustomDialog.bottomDialog.BottomDialogBean;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalOnlyFirstItemDecoration;
import com.mirozo.app.widget.widgetUtils.MMLoadingViewUtil;

import java.util.ArrayList;
import java.util.List;

public class OrgListActivity extends MMBaseImmersiveActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    private ActivityOrgListBinding binding;
    private MMLoadingViewUtil loadingViewUtil;

    /**
     * Backing list shared with the adapter. refreshData clears and refills it, and setNewData
     * hands this same list to the adapter, where addData later appends to it. That is why
     * onItemClick can index it by adapter position.
     */
    private List<OrganizationBean> dataList = new ArrayList<>();
    private OrgListAdapter adapter;
    /**
     * Last page response, null until a first load returns a body. onLoadMoreRequested reads
     * hasNextPage and nextPage from it, and each non-null page response replaces it.
     */
    private PageListBean pageListBean;
    /**
     * Built once in initBottomDialog. Its tag carries the text the copy item puts on the
     * clipboard, and onClick sets that tag just before showing the dialog.
     */
    private BottomDialog bottomDialog;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, OrgListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityOrgListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The field must be assigned before these calls, since they and every later callback read
        // this.binding.
        initView();
        initRecyclerView();
        initBottomDialog();

        // Created before the first refreshData so the callbacks find it set. refreshData is passed
        // in as the action for rerunning the first-page load.
        loadingViewUtil = new MMLoadingViewUtil(this, binding.contentView, () -> refreshData());
        refreshData();
    }

    @Override
    protected void onDestroy() {
        if (loadingViewUtil != null) loadingViewUtil.onDestroy();
        super.onDestroy();
    }

    private void initView() {
        binding.actionbarLayout.setBackgroundColor(resource.getColor(R.color.white));
        setImmersiveBar(binding.actionbarLayout);

        binding.actionbarBack.setOnClickListener(this);
        binding.actionbarTitle.setText("培训机构列表");

        binding.actionbarRight1.setOnClickListener(this);

        binding.contentTopBg.setVisibility(View.VISIBLE);

        binding.bottomImg.setOnClickListener(this);
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new VerticalOnlyFirstItemDecoration(
                (int) MyUtil.mm2px(getResources(), 70), resource.getColor(R.color.transparent)));


        binding.swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        binding.swipeRefreshLayout.setOnRefreshListener(this);

        adapter = new OrgListAdapter(dataList);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void initBottomDialog() {
        bottomDialog = new BottomDialog(this, new BottomDialog.OnBottomItemClick() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BottomDialogBean dialogBean = (BottomDialogBean) adapter.getData().get(position);
                // The tag is read at click time, so it holds whatever onClick last set. Only the
                // item whose name equals 复制 does anything; other names are ignored.
                String tag = (String) bottomDialog.getTag();
                if (TextUtils.equals(dialogBean.name, "复制")) {
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, tag));
                    MyToast.showText(OrgListActivity.this, "已复制微信号");
                }
            }
        });
    }

    /**
     * Always requests page 1 and replaces the list. It serves the first load, pull-to-refresh and
     * the loading helper's rerun.
     */
    private void refreshData() {
        HttpTask.getOrgList(1, new HttpTask.OnResponseListener<PageListBean<OrganizationBean>>() {
            @Override
            public void onSuccess(PageListBean<OrganizationBean> pageListBean) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                // Cleared before the response is checked, so a null body or an empty page leaves
                // no stale rows and shows the empty view.
                if (dataList.size() > 0) dataList.clear();
                if (pageListBean != null) {
                    // A null body keeps the previous pageListBean, so paging still follows the
                    // earlier response.
                    OrgListActivity.this.pageListBean = pageListBean;
                    if (pageListBean.list != null && pageListBean.list.size() > 0) {
                        dataList.addAll(pageListBean.list);
                    } else {
                        adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(OrgListActivity.this, "当前无内容"));
                    }
                } else {
                    adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(OrgListActivity.this, "当前无内容"));
                }

                adapter.setNewData(dataList);

                binding.swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.cancelLoadingDelay();
                // Load-more is switched back on here because both failure paths switch it off.
                adapter.setEnableLoadMore(true);
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                binding.swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.loadErrorDelay();
                // Turning load-more off keeps a failed first page from triggering next-page
                // requests; loadErrorDelay shows the error state.
                adapter.setEnableLoadMore(false);
                MyToast.showText(OrgListActivity.this, msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                binding.swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.loadErrorDelay();
                adapter.setEnableLoadMore(false);
                MyToast.showText(OrgListActivity.this, msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.actionbar_right_1) {
            // no action
        } else if (id == R.id.bottom_img) {
            List<BottomDialogBean> beans = new ArrayList<>();
            beans.add(new BottomDialogBean("复制", "复制微信号"));
            bottomDialog.setTag("demo-wechat-id");
            bottomDialog.notifyData(beans);
            bottomDialog.showDialog();
        }
    }

    @Override
    public void onRefresh() {
        binding.swipeRefreshLayout.setRefreshing(true);
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrgDetailActivity.startActivity(this, dataList.get(position).id);
    }

    @Override
    public void onLoadMoreRequested() {
        // No page has been loaded yet, because the first load failed or returned no body. The
        // load-more state is finished without making a request.
        if (pageListBean == null) {
            adapter.loadMoreComplete();
            return;
        }
        if (!pageListBean.hasNextPage) {
            adapter.loadMoreEnd();
            return;
        }

        // Pull-to-refresh is disabled while a next page loads, so refreshData cannot clear
        // dataList while rows are being appended. Each callback enables it again.
        binding.swipeRefreshLayout.setEnabled(false);

        // Example: page 1 returned hasNextPage true and nextPage 2, so page 2 is requested here.
        // Its response then replaces pageListBean, and the next call uses page 2's nextPage.
        HttpTask.getOrgList(pageListBean.nextPage, new HttpTask.OnResponseListener<PageListBean<OrganizationBean>>() {
            @Override
            public void onSuccess(PageListBean<OrganizationBean> pageListBean) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                if (pageListBean != null) {
                    OrgListActivity.this.pageListBean = pageListBean;
                    if (pageListBean.list != null && pageListBean.list.size() > 0) {
                        adapter.addData(pageListBean.list);
                        adapter.loadMoreComplete();
                    } else {
                        // An empty page ends loading even when the previous response claimed
                        // another page.
                        adapter.loadMoreEnd();
                    }
                } else {
                    adapter.loadMoreEnd();
                }

                binding.swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                binding.swipeRefreshLayout.setEnabled(true);
                // pageListBean is left unchanged, so retrying load-more asks for the same nextPage
                // again.
                adapter.loadMoreFail();
                MyToast.showText(OrgListActivity.this, msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                binding.swipeRefreshLayout.setEnabled(true);
                adapter.loadMoreFail();
                MyToast.showText(OrgListActivity.this, msg);
            }
        });
    }

}
