/*
 * Shows a paged, pull-to-refresh list of course categories as cover images and opens the course
 * list of the category the user taps. refreshData always loads page 1 and replaces the list, while
 * onLoadMoreRequested appends the page that the last response names as next. Both share dataList,
 * which the adapter wraps, and pageListBean, the most recent page received. onViewCreated builds
 * the RecyclerView, adapter and loading view before the first request, because every callback
 * touches them. Each callback returns early when the fragment has no activity, so a response
 * arriving after detachment changes nothing.
 */
package com.mirozo.app.courseTrian;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.courseTrian.course.CourseListActivity;
import com.mirozo.app.courseTrian.course.bean.CourseTypeBean;
import com.mirozo.app.databinding.RecyclerListRefreshBinding;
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

public class CourseTypeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Set in onCreateView and used by every later step, so no method here may run before the view
     * is inflated.
     */
    private RecyclerListRefreshBinding binding;

    private CourseTypeAdapter adapter;
    /**
     * The same list object is handed to the adapter, so clearing or filling it changes what the
     * adapter shows, and onItemClick reads categories from it by position.
     */
    private List<CourseTypeBean> dataList = new ArrayList<>();
    /**
     * Stays null until a page arrives; its hasNextPage and nextPage decide whether and which page
     * load-more requests next.
     */
    private PageListBean pageListBean;

    private MMLoadingViewUtil loadingViewUtil;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RecyclerListRefreshBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.contentTopBg.setVisibility(View.VISIBLE);

        initRecyclerView(view);

        // The retry action reruns refreshData; it is built before refreshData is first called
        // because the callbacks call cancelLoadingDelay or loadErrorDelay on it.
        loadingViewUtil = new MMLoadingViewUtil(getActivity(), binding.contentView, () -> refreshData());
        refreshData();
    }

    @Override
    public void onDestroyView() {
        if(loadingViewUtil!=null){
            loadingViewUtil.onDestroy();
        }
        super.onDestroyView();
    }

    private void initRecyclerView(View view){
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a transparent gap of 110 mm units, converted to pixels, between category rows.
        binding.recyclerView.addItemDecoration(new VerticalItemDecoration((int) MyUtil.mm2px(getResources(), 110), resource.getColor(R.color.transparent), 0, true));
        binding.swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        binding.swipeRefreshLayout.setOnRefreshListener(this);

        adapter = new CourseTypeAdapter(dataList);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Binding to the RecyclerView lets the adapter call onLoadMoreRequested when the user
        // scrolls near the end.
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Builds a blank full-width view 32 mm units tall.
     */
    private View getEmptyView(){
        View emptyView = new View(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)MyUtil.mm2px(getResources(),32));
        emptyView.setLayoutParams(params);
        return emptyView;
    }

    private void refreshData(){
        // Always asks for page 1, so a refresh restarts paging from the beginning.
        HttpTask.getCourseTypeList(1, new HttpTask.OnResponseListener<PageListBean<CourseTypeBean>>() {
            @Override
            public void onSuccess(PageListBean<CourseTypeBean> data) {
                if (getActivity() == null) return;
                // Clearing before adding makes a refresh replace the old rows instead of appending
                // to them.
                if (dataList.size() > 0) {
                    dataList.clear();
                }
                if (data != null) {
                    pageListBean = data;
                    if (data.list != null && data.list.size() > 0) {
                        dataList.addAll(data.list);
                    } else {
                        // Shown when the server returns a page with no categories; the
                        // null-response branch below shows the same view.
                        adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(getActivity(), "当前无内容"));
                    }
                } else {
                    adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(getActivity(), "当前无内容"));
                }
                // Hands the refreshed dataList back to the adapter so it redraws the whole list.
                adapter.setNewData(dataList);
                binding.swipeRefreshLayout.setRefreshing(false);
                // Turned back on after every successful refresh because the error paths switch
                // load-more off.
                adapter.setEnableLoadMore(true);
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String message) {
                if (getActivity() == null) return;
                binding.swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(getContext(), message);
                // Switching load-more off keeps a failed first load from paging onward from an old
                // or null pageListBean.
                adapter.setEnableLoadMore(false);
                loadingViewUtil.loadErrorDelay();
            }

            @Override
            public void onFailure(int errCode, String message) {
                if (getActivity() == null) return;
                binding.swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(getContext(), message);
                adapter.setEnableLoadMore(false);
                loadingViewUtil.loadErrorDelay();
            }
        });
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the course list for the tapped category, passing its subjectId.
        CourseListActivity.startActivity(getActivity(), dataList.get(position).subjectId);
    }

    @Override
    public void onLoadMoreRequested() {
        // No page has loaded yet, so the footer is reset without sending a request.
        if (pageListBean == null) {
            adapter.loadMoreComplete();
            return;
        }
        if (!pageListBean.hasNextPage) {
            adapter.loadMoreEnd();
            return;
        }
        // For example, if the last page reported nextPage 3, page 3 is requested; on success
        // pageListBean is replaced, so the following load asks for that page's nextPage.
        // Pull-to-refresh is off until the page arrives, so a refresh cannot replace the list
        // mid-append.
        binding.swipeRefreshLayout.setEnabled(false);
        HttpTask.getCourseTypeList(pageListBean.nextPage, new HttpTask.OnResponseListener<PageListBean<CourseTypeBean>>() {
            @Override
            public void onSuccess(PageListBean<CourseTypeBean> data) {
                if (getActivity() == null) return;
                if (data != null) {
                    pageListBean = data;
                    if (data.list != null && data.list.size() > 0) {
                        adapter.addData(data.list);
                        adapter.loadMoreComplete();
                    } else {
                        // An empty page is treated as the end of the data, and the footer shows
                        // that nothing more follows.
                        adapter.loadMoreEnd();
                    }
                } else {
                    adapter.loadMoreEnd();
                }
                binding.swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable e, String message) {
                if (getActivity() == null) return;
                binding.swipeRefreshLayout.setRefreshing(false);
                binding.swipeRefreshLayout.setEnabled(true);
                adapter.loadMoreFail();
                MyToast.showText(getContext(), message);
            }

            @Override
            public void onFailure(int errCode, String message) {
                if (getActivity() == null) return;
                binding.swipeRefreshLayout.setRefreshing(false);
                binding.swipeRefreshLayout.setEnabled(true);
                adapter.loadMoreFail();
                MyToast.showText(getContext(), message);
            }
        });
    }


    public class CourseTypeAdapter extends BaseQuickAdapter<CourseTypeBean, BaseViewHolder> {

        public CourseTypeAdapter(List<CourseTypeBean> data) {
            super(R.layout.item_course_type, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CourseTypeBean item) {
            ImageView img = helper.getView(R.id.img);

            // Loads the category cover, using the same default image both while the cover is empty
            // and when loading fails.
            MyUtil.setImageWithErrorEmpty(mContext, item.cover, img, R.mipmap.course_type_default_img, R.mipmap.course_type_default_img);
        }
    }

}
