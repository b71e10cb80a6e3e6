/*
 * Course search screen: the user types a keyword, and either the search button or the keyboard's
 * search action calls refreshCourseList. That method loads page 1 from HttpTask.getCourseList and
 * replaces the contents of dataList. When the list scrolls to its end, onLoadMoreRequested asks
 * for pageListBean.nextPage with the last submitted searchEditString and appends what comes back.
 * subjectId, dataList, searchEditString and pageListBean are shared by both requests. Because
 * pageListBean stays null until the first successful search, load-more does nothing before then.
 * Tapping a row opens CourseDetailActivity for that row's articleId.
 */
package com.mirozo.app.courseTrian.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.courseTrian.course.adapter.CourseListAdapter;
import com.mirozo.app.courseTrian.course.bean.CourseBean;
import com.mirozo.app.databinding.ActivityCourseSearchBinding;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.CustomDialog.waitDialog.WaitDialogUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class CourseSearchActivity extends MMBaseImmersiveActivity implements
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener,
        View.OnClickListener{
    //课程标签ID
    private Integer subjectId;

    private ActivityCourseSearchBinding binding;
    /**
     * Last keyword submitted through the button or the search action. Load-more requests reuse it,
     * so editing the box without submitting does not change which search later pages belong to.
     */
    private String searchEditString;

    //课程列表
    private List<CourseBean> dataList = new ArrayList<>();
    /**
     * Paging state from the most recent non-null response. It is null before the first successful
     * search, and its hasNextPage and nextPage decide what onLoadMoreRequested does.
     */
    private PageListBean pageListBean;
    //每次提交搜索时递增，用于识别旧搜索的分页结果
    private int searchGeneration;
    private CourseListAdapter adapter;

    private WaitDialogUtil waitDialogUtil;

    /**
     * Passing 0 as subjectId means no subject filter, because onCreate maps 0 to null.
     */
    public static void startActivity(Context context, int subjectId) {
        Intent intent = new Intent(context, CourseSearchActivity.class);
        intent.putExtra("COURSE_SUBJECT_ID", subjectId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //白底黑字状态栏
        setStatusBarDarkTheme(true);
        binding = ActivityCourseSearchBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        //0 表示不限课程标签
        int subjectIdTemp = getIntent().getIntExtra("COURSE_SUBJECT_ID",0);
        // A missing extra also defaults to 0 and becomes null, so getCourseList receives null
        // whenever no subject was chosen.
        if(subjectIdTemp == 0){
            subjectId = null;
        }else{
            subjectId = subjectIdTemp;
        }

        waitDialogUtil = new WaitDialogUtil(this);

        initView();
        initRecyclerView();
    }

    private void initView() {
        //设置标题栏
        binding.actionbarLayout.setBackgroundColor(resource.getColor(R.color.white));
        setImmersiveBar(binding.actionbarLayout);
        //添加按键
        binding.actionbarBack.setOnClickListener(this);
        binding.searchBtn.setOnClickListener(this);
        binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled; returning false for other actions leaves
                // them to the editor's default handling. An empty box shows a prompt toast and
                // consumes the action without sending a request.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    searchEditString = binding.searchEdit.getText().toString();
                    if(TextUtils.isEmpty(searchEditString)){
                        MyToast.showText(CourseSearchActivity.this,"请输入搜索内容");
                        return true;
                    }

                    refreshCourseList();

                    MyUtil.closeKeyboard(CourseSearchActivity.this);
                    return true;
                }
                return false;
            }
        });
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseListAdapter(dataList);
        // Load-more is bound to this recyclerView, so onLoadMoreRequested fires when the list
        // reaches its end.
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this,binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
    }

    /**
     * Reloads page 1 with the box's current text and shows the wait dialog, which each callback
     * cancels. On error or failure, load-more is disabled and the message is toasted; the next
     * successful refresh turns load-more back on.
     */
    private void refreshCourseList() {
        searchGeneration++;
        waitDialogUtil.showProgressDialog("");
        HttpTask.getCourseList(subjectId, 0, binding.searchEdit.getText().toString(), 1, new HttpTask.OnResponseListener<PageListBean<CourseBean>>() {
            @Override
            public void onSuccess(PageListBean<CourseBean> data) {
                // Every callback returns early when ActivityCollector no longer lists nowClass, so
                // a response that arrives after the screen is gone never touches its views.
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }

                if (dataList.size() > 0) {
                    dataList.clear();
                }

                // Only a non-null response replaces pageListBean. With null data the old paging
                // state is kept while the list stays cleared and shows the empty view.
                if(data != null){
                    pageListBean = data;
                    if(data.list != null && data.list.size() > 0){
                        dataList.addAll(data.list);
                    }else{
                        //显示无数据提示
                        adapter.setEmptyView(MyUtil.getEmptyView(CourseSearchActivity.this,"当前无内容", R.mipmap.empty_img, R.color.transparent));
                    }
                }else{
                    //显示无数据提示
                    adapter.setEmptyView(MyUtil.getEmptyView(CourseSearchActivity.this,"当前无内容", R.mipmap.empty_img, R.color.transparent));
                }
                // setEnableLoadMore(true) re-arms paging after an earlier error or failure turned
                // it off.
                adapter.setNewData(dataList);
                adapter.setEnableLoadMore(true);
                waitDialogUtil.cancelDialog();
            }

            @Override
            public void onError(Throwable ex, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }

                adapter.setEnableLoadMore(false);
                MyToast.showText(CourseSearchActivity.this, msg);
                waitDialogUtil.cancelDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }

                adapter.setEnableLoadMore(false);
                MyToast.showText(CourseSearchActivity.this, msg);
                waitDialogUtil.cancelDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            // Same path as the keyboard search action: empty input only shows a toast; otherwise
            // the list is refreshed and the keyboard is closed.
            case R.id.search_btn:
                searchEditString = binding.searchEdit.getText().toString();
                if(TextUtils.isEmpty(searchEditString)){
                    MyToast.showText(this,"请输入搜索内容");
                    break;
                }

                refreshCourseList();

                MyUtil.closeKeyboard(this);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CourseDetailActivity.startActivity(this,dataList.get(position).articleId);
    }

    @Override
    public void onLoadMoreRequested() {
        // Before any successful search there is no page to follow, so the request is only marked
        // complete.
        if(pageListBean == null){
            adapter.loadMoreComplete();
            return;
        }

        // When the last response reported no next page, loadMoreEnd marks the end of the list
        // instead of fetching.
        if (!pageListBean.hasNextPage) {
            adapter.loadMoreEnd();
            return;
        }

        // Uses searchEditString instead of the box's live text, so later pages match the search
        // that produced page 1. Example: page 1 returns hasNextPage true and nextPage 2, so this
        // requests page 2, and the stored response then supplies the next nextPage.
        final int generation = searchGeneration;
        HttpTask.getCourseList(subjectId, 0, searchEditString, pageListBean.nextPage, new HttpTask.OnResponseListener<PageListBean<CourseBean>>() {
            @Override
            public void onSuccess(PageListBean<CourseBean> data) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }

                // A page that belongs to an earlier search is dropped.
                if (generation != searchGeneration) {
                    return;
                }

                // A non-empty page is appended and the load is marked complete. An empty list or a
                // null response ends paging.
                if(data != null){
                    pageListBean = data;
                    if (data.list != null && data.list.size() > 0) {
                        adapter.addData(data.list);
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                }else{
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Throwable ex, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }

                // pageListBean is left unchanged here, so a retry asks for the same nextPage
                // again.
                adapter.loadMoreFail();
                MyToast.showText(CourseSearchActivity.this, msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                adapter.loadMoreFail();
                MyToast.showText(CourseSearchActivity.this, msg);
            }
        });


    }
}
