/*
 * Shows a paged, pull-to-refresh list of course-type cover images; tapping one opens
 * CourseListActivity for its subjectId. refreshData fetches page 1 through
 * HttpTask.getCourseTypeList, replaces dataList and keeps the response in pageListBean.
 * onLoadMoreRequested reads pageListBean's hasNextPage and nextPage to append later pages.
 * onCreate, the swipe gesture and the loading view's retry action all go through refreshData.
 * Every network callback first returns early when ActivityCollector.isActivityExist does not
 * report this screen.
 */
package com.mirozo.app.courseTrian;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.courseTrian.course.CourseListActivity;
import com.mirozo.app.courseTrian.course.bean.CourseTypeBean;
import com.mirozo.app.databinding.ActivityListRefreshBinding;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;
import com.mirozo.app.widget.widgetUtils.MMLoadingViewUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseTypeActivity extends MMBaseImmersiveActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    private ActivityListRefreshBinding binding;
    private CourseTypeAdapter adapter;
    private List<CourseTypeBean> dataList = new ArrayList<>();
    /**
     * Stays null until a refresh returns a non-null response; after that, each successful call
     * replaces it, so it always describes the most recently loaded page.
     */
    private PageListBean pageListBean;
    private MMLoadingViewUtil loadingViewUtil;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CourseTypeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityListRefreshBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        initRecyclerView();

        // Must exist before the first refreshData call, because its callbacks call
        // cancelLoadingDelay or loadErrorDelay on it. The retry lambda runs the same page-1 load
        // again.
        loadingViewUtil = new MMLoadingViewUtil(this, binding.contentView, () -> refreshData());

        refreshData(); //获取数据源
    }

    @Override
    protected void onDestroy() {
        // Releases the loading view helper before the base class tears the activity down.
        if (null != loadingViewUtil) {
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    private void initView() {
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);
        binding.actionbarTitle.setText("教学培训");

        binding.actionbarRight.setOnClickListener(this);
        binding.actionbarRight.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
        }
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Item spacing: 110 converted by mm2px, with a transparent divider.
        int margin = (int) MyUtil.mm2px(getResources(), 110);
        VerticalItemDecoration decoration = new VerticalItemDecoration(margin, resource.getColor(R.color.transparent), 1, false);
        binding.recyclerView.addItemDecoration(decoration);

        binding.swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        binding.swipeRefreshLayout.setOnRefreshListener(this);

        adapter = new CourseTypeAdapter(dataList);
        // The header is a blank full-width view whose height is 32 converted by mm2px, which adds
        // space above the first card.
        adapter.setHeaderView(getEmptyView());
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more is tied to this RecyclerView, and onLoadMoreRequested fires as the list nears
        // its end.
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
    }

    private View getEmptyView() {
        View view = new View(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) MyUtil.mm2px(getResources(), 32));
        view.setLayoutParams(params);
        return view;
    }

    private void refreshData() {
        HttpTask.getCourseTypeList(1, new HttpTask.OnResponseListener<PageListBean<CourseTypeBean>>() {
            @Override
            public void onSuccess(PageListBean<CourseTypeBean> response) {
                if (!ActivityCollector.isActivityExist(CourseTypeActivity.this.nowClass)) {
                    return;
                }

                // Clearing first makes a refresh replace the list instead of adding to it;
                // dataList is the same list the adapter was built on.
                if (dataList.size() > 0) {
                    dataList.clear();
                }

                // A null response or an empty list shows the "当前无内容" (no content yet) empty view.
                // In the null case pageListBean keeps its earlier value.
                if (null != response) {
                    pageListBean = response;
                    if (null != response.list && response.list.size() > 0) {
                        dataList.addAll(response.list);
                    } else {
                        adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(CourseTypeActivity.this, "当前无内容"));
                    }
                } else {
                    adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(CourseTypeActivity.this, "当前无内容"));
                }

                adapter.setNewData(dataList);
                binding.swipeRefreshLayout.setRefreshing(false);
                // Load-more is switched back on here because the error paths switch it off, so no
                // next page is requested without a first page loaded.
                adapter.setEnableLoadMore(true);
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (!ActivityCollector.isActivityExist(CourseTypeActivity.this.nowClass)) {
                    return;
                }

                binding.swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(CourseTypeActivity.this, errorMsg);
                adapter.setEnableLoadMore(false);
                loadingViewUtil.loadErrorDelay();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (!ActivityCollector.isActivityExist(CourseTypeActivity.this.nowClass)) {
                    return;
                }

                binding.swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(CourseTypeActivity.this, msg);
                adapter.setEnableLoadMore(false);
                loadingViewUtil.loadErrorDelay();
            }
        });
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override //点击
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the course list for the tapped item's subjectId.
        CourseTypeBean bean = dataList.get(position);
        CourseListActivity.startActivity(CourseTypeActivity.this,bean.subjectId);
    }

    @Override
    public void onLoadMoreRequested() {
        // No page has loaded yet, so the footer is cleared without making a request.
        if (null == pageListBean) {
            adapter.loadMoreComplete();
            return;
        }

        // loadMoreEnd shows the end footer and stops any further load-more requests.
        if (!pageListBean.hasNextPage) {
            adapter.loadMoreEnd();
            return;
        }

        // For example, after a refresh that returns nextPage 2, this call asks for page 2. Its
        // response replaces pageListBean, so the next call asks for that response's nextPage.
        // Pull-to-refresh is off until the page arrives, so a refresh cannot replace the list
        // mid-append.
        binding.swipeRefreshLayout.setEnabled(false);
        HttpTask.getCourseTypeList(pageListBean.nextPage, new HttpTask.OnResponseListener<PageListBean<CourseTypeBean>>() {
            @Override
            public void onSuccess(PageListBean<CourseTypeBean> response) {
                if (!ActivityCollector.isActivityExist(CourseTypeActivity.this.nowClass)) {
                    return;
                }

                if (null != response) {
                    pageListBean = response;
                    if (null != response.list && response.list.size() > 0) {
                        // Appends the page and then resets the footer so the next scroll can
                        // trigger another load.
                        adapter.addData(response.list);
                        adapter.loadMoreComplete();
                    } else {
                        // An empty page is treated as the end of the list even if hasNextPage was
                        // true.
                        adapter.loadMoreEnd();
                    }
                } else {
                    adapter.loadMoreEnd();
                }

                // Swipe refresh is switched on after every load-more result, whether it succeeds
                // or fails.
                binding.swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                if (!ActivityCollector.isActivityExist(CourseTypeActivity.this.nowClass)) {
                    return;
                }

                binding.swipeRefreshLayout.setRefreshing(false);
                binding.swipeRefreshLayout.setEnabled(true);
                // pageListBean is left unchanged, so the next load-more request asks for the same
                // page again.
                adapter.loadMoreFail();
                MyToast.showText(CourseTypeActivity.this, errorMsg);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (!ActivityCollector.isActivityExist(CourseTypeActivity.this.nowClass)) {
                    return;
                }

                binding.swipeRefreshLayout.setRefreshing(false);
                binding.swipeRefreshLayout.setEnabled(true);
                adapter.loadMoreFail();
                MyToast.showText(CourseTypeActivity.this, msg);
            }
        });
    }

    /**
     * Binds only the cover image; course_type_default_img fills both fallback slots of
     * setImageWithErrorEmpty.
     */
    public class CourseTypeAdapter extends BaseQuickAdapter<CourseTypeBean, BaseViewHolder> {

        public CourseTypeAdapter(List<CourseTypeBean> data) {
            super(R.layout.item_course_type, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CourseTypeBean item) {
            ImageView img = helper.getView(R.id.img);
            MyUtil.setImageWithErrorEmpty(mContext,item.cover,img,R.mipmap.course_type_default_img,R.mipmap.course_type_default_img);
        }
    }
}
