/*
 * Lists the articles of one course category, whose subjectId arrives in the launching Intent,
 * under a header that shows the category name, its preface, a sort toggle and a search button. Two
 * independent requests feed the screen: refreshCourseTypeDetail fills the title and header, and
 * refreshCourseList loads page 1 in the current sort order and replaces dataList.
 * onLoadMoreRequested then appends the page after the last one received, using the same subjectId
 * and nowSort. Both requests run on create, on pull-to-refresh and on the loading view's retry.
 * Every callback first checks that this activity still exists before touching views.
 */
package com.mirozo.app.courseTrian.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.courseTrian.course.adapter.CourseListAdapter;
import com.mirozo.app.courseTrian.course.bean.CourseBean;
import com.mirozo.app.courseTrian.course.bean.CourseTypeBean;
import com.mirozo.app.databinding.ActivityListRefreshBinding;
import com.mirozo.app.databinding.ViewCourseListHeaderBinding;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.widgetUtils.MMLoadingViewUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseListActivity extends MMBaseImmersiveActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    private ActivityListRefreshBinding binding;
    private ViewCourseListHeaderBinding headerBinding;

    private CourseListAdapter adapter;
    private List<CourseBean> dataList = new ArrayList<>();
    /**
     * Null until a list page arrives; its hasNextPage and nextPage drive load-more, and each
     * refresh or appended page replaces it.
     */
    private PageListBean pageListBean;
    private int nowSort = 0;//列表的排序方式，0是默认，1是倒序
    //每次请求第一页时递增，用于丢弃排序切换前请求的追加页
    private int listGeneration;

    private MMLoadingViewUtil loadingViewUtil;

    private int subjectId;//课程类别Id

    /**
     * Launch helper; the extra key must match the one onCreate reads back.
     */
    public static void startActivity(Context context, int subjectId){
        Intent intent = new Intent(context, CourseListActivity.class);
        intent.putExtra("COURSE_SUBJECT_ID", subjectId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);

        binding = ActivityListRefreshBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //接收上个界面传值
        subjectId = getIntent().getIntExtra("COURSE_SUBJECT_ID", 0);

        // Views and adapter are built before either request starts, since the callbacks write into
        // headerBinding, binding and adapter; a missing extra leaves subjectId at 0, which is sent
        // as is.
        initView();
        initRecyclerView();
        // Retrying reloads both the category detail and the first page of articles.
        loadingViewUtil = new MMLoadingViewUtil(this, binding.contentView, () -> {
            refreshCourseTypeDetail();
            refreshCourseList();
        });
        refreshCourseTypeDetail();
        refreshCourseList();
    }

    @Override
    protected void onDestroy() {
        if(loadingViewUtil!=null){
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    private void initView(){
        binding.actionbarLayout.setBackgroundColor(resource.getColor(R.color.white));
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);
        binding.actionbarRight.setVisibility(View.GONE);
        binding.contentTopBg.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView(){
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        binding.swipeRefreshLayout.setOnRefreshListener(this);

        adapter = new CourseListAdapter(dataList);
        // The header is attached before the adapter is set, and setHeaderAndEmpty(true) keeps it
        // visible above the empty view when a category has no articles.
        adapter.setHeaderView(getHeaderView());
        adapter.setHeaderAndEmpty(true);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private View getHeaderView(){
        headerBinding = ViewCourseListHeaderBinding.inflate(getLayoutInflater());
        headerBinding.orderBtn.setOnClickListener(this);
        headerBinding.searchBtn.setOnClickListener(this);
        return headerBinding.getRoot();
    }

    private void refreshCourseTypeDetail(){
        HttpTask.getCourseTypeDetail(subjectId, new HttpTask.OnResponseListener<CourseTypeBean>() {
            @Override
            public void onSuccess(CourseTypeBean data) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                if(data!=null){
                    binding.actionbarTitle.setText(data.name);

                    headerBinding.littleTitle.setText(data.name);
                    // The preface text is rendered as HTML markup.
                    headerBinding.prefaceContent.setText(Html.fromHtml(data.preamble));
                }
            }
            @Override
            public void onError(Throwable e, String message) {
                // Detail failures are silent; the title and header keep whatever they last showed.
                if (!ActivityCollector.isActivityExist(nowClass)) return;
            }

            @Override
            public void onFailure(int errCode, String message) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
            }
        });
    }

    private void refreshCourseList(){
        // Always page 1 with the current nowSort, so a refresh or a sort change restarts paging.
        listGeneration++;
        HttpTask.getCourseList(subjectId, nowSort, null, 1, new HttpTask.OnResponseListener<PageListBean<CourseBean>>() {
            @Override
            public void onSuccess(PageListBean<CourseBean> data) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                // Clearing first makes the response replace the old rows rather than add to them.
                if (dataList.size() > 0) {
                    dataList.clear();
                }
                if (data != null) {
                    pageListBean = data;
                    if (data.list != null && data.list.size() > 0) {
                        dataList.addAll(data.list);
                    } else {
                        adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(CourseListActivity.this, "当前无内容"));
                    }
                } else {
                    adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(CourseListActivity.this, "当前无内容"));
                }
                adapter.setNewData(dataList);
                binding.swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.cancelLoadingDelay();
                // Load-more is switched back on here because both failure paths turn it off.
                adapter.setEnableLoadMore(true);
            }

            @Override
            public void onError(Throwable e, String message) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                binding.swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.loadErrorDelay();
                // Switching load-more off keeps a failed first load from paging onward from an
                // outdated pageListBean.
                adapter.setEnableLoadMore(false);
                MyToast.showText(CourseListActivity.this, message);
            }

            @Override
            public void onFailure(int errCode, String message) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                binding.swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.loadErrorDelay();
                adapter.setEnableLoadMore(false);
                MyToast.showText(CourseListActivity.this, message);
            }
        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.actionbar_back){
            finish();
        }else if(id == R.id.order_btn){
            // Flips between the two sort modes: for example, 0 becomes 1 and the down-order icon
            // appears, and a second tap goes back to 0 with the up-order icon.
            if(nowSort == 0){
                nowSort = 1;
                headerBinding.orderBtn.setBackgroundResource(R.mipmap.course_down_order);
                headerBinding.orderText.setText("倒序");
            }else{
                nowSort = 0;
                headerBinding.orderBtn.setBackgroundResource(R.mipmap.course_up_order);
                headerBinding.orderText.setText("正序");
            }
            // The spinner is started by hand, because setting refreshing programmatically does not
            // call onRefresh; refreshCourseList then stops it in every callback.
            binding.swipeRefreshLayout.setRefreshing(true);
            refreshCourseList();
        }else if(id == R.id.search_btn){
            // Search is scoped to the same category.
            CourseSearchActivity.startActivity(this, subjectId);
        }
    }

    @Override
    public void onRefresh() {
        refreshCourseTypeDetail();
        refreshCourseList();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the detail screen for the article taken from dataList at the clicked position.
        CourseDetailActivity.startActivity(this, dataList.get(position).articleId);
    }

    @Override
    public void onLoadMoreRequested() {
        // No list page has arrived yet, so the footer is reset without sending a request.
        if (pageListBean == null) {
            adapter.loadMoreComplete();
            return;
        }
        if (!pageListBean.hasNextPage) {
            adapter.loadMoreEnd();
            return;
        }
        // Pull-to-refresh is disabled while a page is appended, so a refresh cannot replace
        // dataList mid-append; every callback turns it back on.
        binding.swipeRefreshLayout.setEnabled(false);
        // Sends the same subjectId and nowSort as page 1, so the appended rows continue the
        // current order.
        final int generation = listGeneration;
        HttpTask.getCourseList(subjectId, nowSort, null, pageListBean.nextPage, new HttpTask.OnResponseListener<PageListBean<CourseBean>>() {
            @Override
            public void onSuccess(PageListBean<CourseBean> data) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                // A page asked for before the latest page-1 request (a sort change) is dropped.
                if (generation != listGeneration) {
                    binding.swipeRefreshLayout.setEnabled(true);
                    return;
                }
                if (data != null) {
                    pageListBean = data;
                    if (data.list != null && data.list.size() > 0) {
                        adapter.addData(data.list);
                        adapter.loadMoreComplete();
                    } else {
                        // An empty page ends paging just as a missing next page does.
                        adapter.loadMoreEnd();
                    }
                } else {
                    adapter.loadMoreEnd();
                }
                binding.swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable e, String message) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                binding.swipeRefreshLayout.setEnabled(true);
                adapter.loadMoreFail();
                MyToast.showText(CourseListActivity.this, message);
            }

            @Override
            public void onFailure(int errCode, String message) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                binding.swipeRefreshLayout.setEnabled(true);
                adapter.loadMoreFail();
                MyToast.showText(CourseListActivity.this, message);
            }
        });
    }

}
