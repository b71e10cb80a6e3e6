/*
 * Shows a paged, pull-to-refresh list of instructors from the server, opens a user's home page
 * when a row is tapped, and offers a bottom sheet that copies a contact handle to the clipboard.
 * onCreate builds the views and then calls refreshData, which loads page 1 and replaces dataList.
 * onLoadMoreRequested appends later pages using the nextPage value of the last stored
 * PageListBean. The adapter is built on dataList, so row positions index straight into it. Swipe
 * refresh is disabled while a later page loads, so a refresh cannot clear the list in the middle
 * of an append.
 */
package com.mirozo.app.courseTrian.train.instructor;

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
import com.mirozo.app.courseTrian.train.adapter.InstructorListAdapter;
import com.mirozo.app.courseTrian.train.bean.InstructorBean;
import com.mirozo.app.databinding.ActivityInstructorListBinding;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.me.homepage.MeHomePageActivity;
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

public class InstructorListActivity extends MMBaseImmersiveActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    private ActivityInstructorListBinding binding;

    /**
     * Backing list for the adapter: refreshData clears and refills it, load-more appends to it
     * through adapter.addData, and onItemClick reads rows from it by position.
     */
    private List<InstructorBean> dataList = new ArrayList<>();
    private InstructorListAdapter adapter;
    /**
     * Holds the last page response, whose hasNextPage and nextPage drive onLoadMoreRequested; it
     * stays null until a refresh returns a non-null result.
     */
    private PageListBean pageListBean;
    /**
     * Built once in initBottomDialog; its tag carries the string to copy and is set in onClick
     * just before the dialog is shown.
     */
    private BottomDialog bottomDialog;

    private MMLoadingViewUtil loadingViewUtil;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, InstructorListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityInstructorListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // These setup calls must run before refreshData, because its callbacks use the adapter and
        // the swipe layout.
        initView();
        initRecyclerView();
        initBottomDialog();

        // The lambda is the retry action of the loading/error view; it reruns the first-page load,
        // and it must exist before refreshData because every callback touches loadingViewUtil.
        loadingViewUtil = new MMLoadingViewUtil(this, binding.contentView, () -> refreshData());

        refreshData();
    }

    @Override
    protected void onDestroy() {
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    private void initView() {
        binding.actionbarLayout.setBackgroundColor(resource.getColor(R.color.white));
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);
        binding.actionbarTitle.setText("教员列表");
        binding.actionbarRight.setVisibility(View.GONE);

        binding.contentTopBg.setVisibility(View.VISIBLE);

        binding.bottomImg.setOnClickListener(this);
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        binding.recyclerView.addItemDecoration(new VerticalOnlyFirstItemDecoration((int) MyUtil.mm2px(getResources(), 65), resource.getColor(R.color.transparent)));

        binding.swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        binding.swipeRefreshLayout.setOnRefreshListener(this);

        adapter = new InstructorListAdapter(dataList);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Binding to the RecyclerView makes the adapter call onLoadMoreRequested when the user
        // scrolls to the end of the list.
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    private void initBottomDialog() {
        bottomDialog = new BottomDialog(this, new BottomDialog.OnBottomItemClick() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Entries are whatever onClick passed to notifyData; only an entry whose name
                // equals "复制" does anything, and any other name is ignored.
                BottomDialogBean bean = (BottomDialogBean) adapter.getData().get(position);
                // Reads the tag that onClick stored; the cast assumes it is a String.
                String contactNum = (String) bottomDialog.getTag();
                if (TextUtils.equals(bean.name, "复制")) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText(null, contactNum);
                    cmb.setPrimaryClip(mClipData);
                    MyToast.showText(InstructorListActivity.this, "已复制微信号");
                }
            }
        });
    }

    private void refreshData() {
        // Always requests page 1, so a refresh restarts paging from the top.
        HttpTask.getInstructorList(1, new HttpTask.OnResponseListener<PageListBean<InstructorBean>>() {
            @Override
            public void onSuccess(PageListBean<InstructorBean> result) {
                // The response can arrive after this screen is closed; when ActivityCollector no
                // longer lists it, the views are left alone.
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }

                // Clearing before addAll makes a refresh replace the rows rather than add to them.
                if (dataList.size() > 0) {
                    dataList.clear();
                }

                if (result != null) {
                    // pageListBean changes only on a non-null result, but dataList has already
                    // been cleared either way.
                    pageListBean = result;
                    if (result.list != null && result.list.size() > 0) {
                        dataList.addAll(result.list);
                    } else {
                        adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(InstructorListActivity.this, "当前无内容"));
                    }
                } else {
                    adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(InstructorListActivity.this, "当前无内容"));
                }

                // Rebinds the adapter to the refilled dataList so the new rows or the empty view
                // are drawn.
                adapter.setNewData(dataList);

                binding.swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.cancelLoadingDelay();
                // Turns load-more back on, because the error paths below switch it off.
                adapter.setEnableLoadMore(true);
            }

            @Override
            public void onError(Throwable error, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                // Both error paths stop the spinner, show the error view with its retry action,
                // and turn off load-more so no later page is requested after page 1 failed.
                binding.swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.loadErrorDelay();
                adapter.setEnableLoadMore(false);
                MyToast.showText(InstructorListActivity.this, msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                binding.swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.loadErrorDelay();
                adapter.setEnableLoadMore(false);
                MyToast.showText(InstructorListActivity.this, msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.bottom_img) {
            List<BottomDialogBean> list = new ArrayList<>();
            // The handle becomes the dialog's tag and is read back in the dialog's item click.
            String wxNum = "example-wechat";
            list.add(new BottomDialogBean("复制", "复制微信号"));
            bottomDialog.setTag(wxNum);
            // The one-entry list is rebuilt on every tap and pushed to the dialog before it is
            // shown.
            bottomDialog.notifyData(list);
            bottomDialog.showDialog();
        }
    }

    @Override
    public void onRefresh() {
        binding.swipeRefreshLayout.setRefreshing(true);
        refreshData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Valid because dataList is the list the adapter shows, so a row's position matches its
        // index.
        int userId = dataList.get(position).userId;
        MeHomePageActivity.startActivity(this, userId);
    }

    @Override
    public void onLoadMoreRequested() {
        // With no page stored yet there is no nextPage to ask for, so the footer is simply reset.
        if (pageListBean == null) {
            adapter.loadMoreComplete();
            return;
        }
        // For example, if the last response had hasNextPage false, loadMoreEnd shows the end
        // footer and no further request is made.
        if (!pageListBean.hasNextPage) {
            adapter.loadMoreEnd();
            return;
        }
        binding.swipeRefreshLayout.setEnabled(false);
        // After page 1 reports nextPage 2, this call asks for page 2; a successful result then
        // replaces pageListBean, so the next call uses that page's nextPage.
        HttpTask.getInstructorList(pageListBean.nextPage, new HttpTask.OnResponseListener<PageListBean<InstructorBean>>() {
            @Override
            public void onSuccess(PageListBean<InstructorBean> result) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                if (result != null) {
                    pageListBean = result;
                    if (result.list != null && result.list.size() > 0) {
                        adapter.addData(result.list);
                        adapter.loadMoreComplete();
                    } else {
                        // A non-null page with no rows is treated as the end of the list.
                        adapter.loadMoreEnd();
                    }
                } else {
                    adapter.loadMoreEnd();
                }
                binding.swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable error, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                binding.swipeRefreshLayout.setEnabled(true);
                // pageListBean is unchanged on failure, so tapping the failed footer requests the
                // same page again.
                adapter.loadMoreFail();
                MyToast.showText(InstructorListActivity.this, msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                binding.swipeRefreshLayout.setEnabled(true);
                adapter.loadMoreFail();
                MyToast.showText(InstructorListActivity.this, msg);
            }
        });
    }
}
