/*
 * Shows the signed-in user's collected courses as a paged list with pull-to-refresh, load-more,
 * tap-to-open and long-press-to-uncollect. refreshData fetches page 1 and replaces the list, while
 * onLoadMoreRequested asks for pageListBean.nextPage and appends to it. pageListBean carries the
 * paging state between the two. While one of them is running, the other is switched off. dataList
 * is the list the adapter was built on, so item positions from the adapter also index dataList.
 * Every network callback returns early when the fragment has no activity, so no view is touched
 * after it has left its host.
 */
package com.mirozo.app.me.collection;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.courseTrian.course.CourseDetailActivity;
import com.mirozo.app.courseTrian.course.bean.CourseBean;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.BaseResultNewBean;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.roundView.RoundFrameLayout;
import com.mirozo.app.widget.widgetUtils.MMLoadingViewUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectCourseFragment extends BaseFragment
        implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

    /**
     * Root inflated in onCreateView; initRecyclerView looks its children up through it, so it must
     * be assigned before that call.
     */
    private View fragmentView;

    /**
     * Container the loading/error view utility draws its states into.
     */
    private RelativeLayout contentView;
    private MMLoadingViewUtil loadingViewUtil;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private CollectCourseListAdapter courseAdapter;
    /**
     * Adapter and fragment share this list: refreshData clears and refills it and hands it back
     * through setNewData, and positions from click callbacks are read from it.
     */
    private List<CourseBean> dataList = new ArrayList<>();

    /**
     * Last page response, whether from a refresh or a load-more; null until the first refresh
     * succeeds, and load-more stops while it is null.
     */
    private PageListBean pageListBean;

    private RoundFrameLayout contentTopBg;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragmentView = inflater.inflate(R.layout.recycler_list_refresh, null);

        contentView = fragmentView.findViewById(R.id.content_view);
        // The callback given to the loading view reruns refreshData, so any reload it triggers
        // fetches page 1 again.
        loadingViewUtil = new MMLoadingViewUtil(getContext(), contentView, () -> refreshData());

        initRecyclerView();

        contentTopBg = fragmentView.findViewById(R.id.content_top_bg);
        // The top background is shown for this list.
        contentTopBg.setVisibility(View.VISIBLE);

        return fragmentView;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Each lazy-load hook call fetches the first page.
        refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loadingViewUtil != null) {
            // Releases the loading view utility; the null check covers a view that was torn down
            // before onCreateView assigned it.
            loadingViewUtil.onDestroy();
        }
    }

    private void initRecyclerView() {
        recyclerView = fragmentView.findViewById(R.id.recycler_view);
        recyclerView.setBackgroundColor(resource.getColor(R.color.si_Background_1));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        swipeRefreshLayout = fragmentView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);

        courseAdapter = new CollectCourseListAdapter(dataList);
        courseAdapter.setOnLoadMoreListener(this, recyclerView);
        courseAdapter.setLoadMoreView(new CustomLoadMoreView());
        courseAdapter.setOnItemClickListener(this);
        courseAdapter.setOnItemLongClickListener(this);
        recyclerView.setAdapter(courseAdapter);

        // Shows the spinner before the first request; the success and failure handlers in
        // refreshData are what turn it off.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Three cases: no page has loaded yet, so the loader just resets; the server said there is
        // no next page, so the end footer shows; otherwise the next page is fetched.
        if (pageListBean == null) {
            courseAdapter.loadMoreComplete();
        } else if (!pageListBean.hasNextPage) {
            courseAdapter.loadMoreEnd();
        } else {
            // Pull-to-refresh is disabled while a page is being appended, so a refresh cannot
            // clear dataList under an append; every callback turns it back on.
            swipeRefreshLayout.setEnabled(false);
            HttpTask.getCollectCourseList(getSharePreferenceUtil().getToken(), getSharePreferenceUtil()
                    .getUserId(), pageListBean.nextPage, new HttpTask.OnResponseListener<PageListBean<CourseBean>>() {
                @Override
                public void onSuccess(PageListBean<CourseBean> data) {
                    if (getActivity() == null) {
                        return;
                    }
                    if (data != null) {
                        // The new response replaces the paging state, so the next request uses its
                        // nextPage and hasNextPage.
                        pageListBean = data;
                        if (data.list != null && data.list.size() > 0) {
                            courseAdapter.addData(data.list);
                            courseAdapter.loadMoreComplete();
                        } else {
                            // An empty or null page ends loading even if hasNextPage had promised
                            // more.
                            courseAdapter.loadMoreEnd();
                        }
                    } else {
                        courseAdapter.loadMoreEnd();
                    }
                    swipeRefreshLayout.setEnabled(true);
                }

                @Override
                public void onError(Throwable throwable, String msg) {
                    if (getActivity() == null) {
                        return;
                    }
                    swipeRefreshLayout.setEnabled(true);
                    // Marks load-more as failed and keeps pageListBean, so the same nextPage is
                    // requested again on the next attempt.
                    courseAdapter.loadMoreFail();
                    MyToast.showText(getContext(), msg);
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (getActivity() == null) {
                        return;
                    }
                    swipeRefreshLayout.setEnabled(true);
                    courseAdapter.loadMoreFail();
                    MyToast.showText(getContext(), msg);
                }
            });
        }
    }


    @Override
    public void onRefresh() {
        // Load-more is paused so an append cannot land on a list that is being replaced; it is
        // resumed only when the refresh succeeds.
        courseAdapter.setEnableLoadMore(false);
        refreshData();
    }

    /**
     * Always requests page 1, then replaces the whole list, clears the spinner and any loading
     * overlay, and re-enables load-more.
     */
    public void refreshData() {

        HttpTask.getCollectCourseList(getSharePreferenceUtil().getToken(),
                getSharePreferenceUtil().getUserId(), 1, new HttpTask.OnResponseListener<PageListBean<CourseBean>>() {
            @Override
            public void onSuccess(PageListBean<CourseBean> data) {
                if (getActivity() == null) {
                    return;
                }
                // Old rows are dropped even when the response is null, so a failed-empty refresh
                // ends with an empty list and the empty view.
                if (dataList.size() > 0) {
                    dataList.clear();
                }
                if (data != null) {
                    // A successful refresh resets paging to this first page, so later load-more
                    // calls continue from it.
                    pageListBean = data;
                    if (data.list != null && data.list.size() > 0) {
                        dataList.addAll(data.list);
                    } else {
                        courseAdapter.setEmptyView(MyUtil.getMMDefaultEmptyView(getActivity(),
                                "暂无内容"));
                    }
                } else {
                    courseAdapter.setEmptyView(MyUtil.getMMDefaultEmptyView(getActivity(),
                            "暂无内容"));
                }
                // The same dataList instance is passed back, so the adapter and the fragment keep
                // sharing one list.
                courseAdapter.setNewData(dataList);
                swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.cancelLoadingDelay();
                courseAdapter.setEnableLoadMore(true);
            }

            @Override
            public void onError(Throwable throwable, String msg) {
                if (getActivity() == null) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                // The error state goes on the loading view, and load-more stays off until a
                // refresh succeeds.
                loadingViewUtil.loadErrorDelay();
                courseAdapter.setEnableLoadMore(false);
                MyToast.showText(getContext(), msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getActivity() == null) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.loadErrorDelay();
                courseAdapter.setEnableLoadMore(false);
                MyToast.showText(getContext(), msg);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the tapped row from dataList, which matches the adapter because both use the same
        // list.
        CourseDetailActivity.startActivity(getActivity(), dataList.get(position).articleId);
    }

    /**
     * Asks for confirmation before uncollecting; confirming sends the request and closes the
     * dialog right away, without waiting for the reply.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
        final CourseBean course = dataList.get(position);
        CustomDialog dialog = new CustomDialog(getActivity(), R.style.dialog);
        dialog.setTitle("提示")
                .setContent("确定取消收藏？")
                .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        // The true flag goes with the "cancel collection" confirmation; course is
                        // the item that was long-pressed.
                        HttpTask.collectCourse(getSharePreferenceUtil().getToken(),
                                getSharePreferenceUtil().getUserId(),
                                course.articleId, true,
                                new HttpTask.OnResponseListener<BaseResultNewBean>() {
                            @Override
                            public void onSuccess(BaseResultNewBean data) {
                                if (getActivity() == null) {
                                    return;
                                }
                                // The row is removed from the list only after the server reports
                                // success; on an error the list is left as it was.
                                int index = dataList.indexOf(course);
                                if (index >= 0) {
                                    courseAdapter.remove(index);
                                }
                                MyToast.showText(getActivity(),
                                        resource.getString(R.string.delete_collect_success));
                            }

                            @Override
                            public void onError(Throwable throwable, String msg) {
                                if (getActivity() == null) {
                                    return;
                                }
                                MyToast.showText(getActivity(), msg);
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                if (getActivity() == null) {
                                    return;
                                }
                                MyToast.showText(getActivity(), msg);
                            }
                        });
                        dialog.cancel();
                    }
                })
                .setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                    @Override
                    public void onNegativeClick(Dialog dialog) {
                    }
                })
                .show();
        dialog.setCancelOutside(true);
        return true;
    }

    /**
     * Inner class so convert can read the fragment's screenWidth when sizing each row.
     */
    public class CollectCourseListAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

        public CollectCourseListAdapter(List<CourseBean> data) {
            super(R.layout.item_course_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CourseBean item) {

            // MyUtil scales these paddings and margins against screenWidth, so the row layout
            // follows the device width instead of fixed sizes.
            MyUtil.setLayoutPadding((FrameLayout) helper.getView(R.id.out_layout),
                    screenWidth, 0, 0, 10, 10);
            MyUtil.setMarginLayoutParamsNoSize((TextView) helper.getView(R.id.title),
                    screenWidth, 100, 0, 73, 70);
            MyUtil.setMarginLayoutParamsNoSize((LinearLayout) helper.getView(R.id.bottom_layout),
                    screenWidth, 0, 70, 0, 90);
            MyUtil.setMarginLayoutParams((ImageView) helper.getView(R.id.collect_img),
                    screenWidth, 34, 34, 0, 0, 0, 16);
            MyUtil.setMarginLayoutParams((ImageView) helper.getView(R.id.comment_img),
                    screenWidth, 34, 34, 0, 0, 38, 16);
            MyUtil.setMarginLayoutParams((ImageView) helper.getView(R.id.browse_img),
                    screenWidth, 34, 34, 0, 0, 38, 16);
            TextView collectView = helper.getView(R.id.collect);
            // Scales 30 in proportion to a 1080-wide reference with integer division: a 720 px
            // screen gives 720*30/1080 = 20 px, a 1440 px screen gives 40.
            collectView.setMinWidth(screenWidth * 30 / 1080);
            collectView.setMinimumWidth(screenWidth * 30 / 1080);
            TextView commentView = helper.getView(R.id.comment);
            commentView.setMinWidth(screenWidth * 30 / 1080);
            commentView.setMinimumWidth(screenWidth * 30 / 1080);
            TextView browseView = helper.getView(R.id.browse);
            browseView.setMinWidth(screenWidth * 30 / 1080);
            browseView.setMinimumWidth(screenWidth * 30 / 1080);

            helper.setText(R.id.title, item.title);
            // Counts go through MyUtil.formatNumber before display.
            helper.setText(R.id.collect, MyUtil.formatNumber(item.favorites));
            helper.setText(R.id.comment, MyUtil.formatNumber(item.questions));
            helper.setText(R.id.browse, MyUtil.formatNumber(item.readCount));
        }
    }
}
