/*
 * Lists the certificates of one user inside a host activity, using the "user_id" integer from the
 * fragment arguments. onViewCreated reads the id, sets up the recycler, creates the loading view
 * and starts the first request. Pull-to-refresh and the loading view's retry both call refreshData
 * again. A successful load replaces the rows in the shared dataList and reports the count back to
 * the host through CertNumCallBack, so the host activity must implement that interface.
 */
package com.mirozo.app.courseTrian.train.userCert;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.courseTrian.train.adapter.CertListAdapter;
import com.mirozo.app.courseTrian.train.bean.CertificateBean;
import com.mirozo.app.databinding.RecyclerListRefreshBinding;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalOnlyFirstItemDecoration;
import com.mirozo.app.widget.widgetUtils.MMLoadingViewUtil;

import java.util.ArrayList;
import java.util.List;

public class UserTeacherCertFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    private RecyclerListRefreshBinding binding;

    private List<CertificateBean> dataList = new ArrayList<>();
    private CertListAdapter adapter;
    private MMLoadingViewUtil loadingViewUtil;
    private int userId;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RecyclerListRefreshBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments must be non-null here, so the fragment has to be created with an arguments
        // bundle; a bundle without the key gives 0.
        userId = getArguments().getInt("user_id");
        binding.contentTopBg.setVisibility(View.VISIBLE);
        initRecyclerView(view);

        // Built after initRecyclerView so the recycler and adapter exist before the first request
        // fills them.
        loadingViewUtil = new MMLoadingViewUtil(getActivity(), binding.contentView, () -> refreshData());
        refreshData();

    }

    @Override
    public void onDestroyView() {
        // Released with the view rather than the fragment because it wraps binding.contentView,
        // which belongs to this view hierarchy.
        if (loadingViewUtil != null)
            loadingViewUtil.onDestroy();
        super.onDestroyView();
    }

    /**
     * 初始化view
     */
    private void initRecyclerView(View view) {

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a VerticalOnlyFirstItemDecoration sized from 37 through MyUtil.mm2px with a
        // transparent color; it runs once per view creation, on a fresh recycler each time.
        binding.recyclerView.addItemDecoration(new VerticalOnlyFirstItemDecoration((int) MyUtil.mm2px(getResources(),37), resource.getColor(R.color.transparent)));
        binding.swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        binding.swipeRefreshLayout.setOnRefreshListener(this);

        // The adapter keeps dataList as its backing list, so the callbacks edit this list instead
        // of passing new ones.
        adapter = new CertListAdapter(dataList);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

    }

    private void refreshData() {
        HttpTask.getUserTeacherCertList(userId, new HttpTask.OnResponseListener<List<CertificateBean>>() {

            @Override
            public void onSuccess(List<CertificateBean> list) {
                // Returns early when the fragment is detached, because the views and the host cast
                // below need an activity.
                if (getActivity() == null)
                    return;
                if (dataList.size() > 0)
                    dataList.clear();
                if (list != null && list.size() > 0) {
                    // The count goes to the host only for a non-empty result: four certificates
                    // send 4, while an empty result sends nothing and leaves the host's earlier
                    // count as it was.
                    dataList.addAll(list);
                    ((CertNumCallBack) getActivity()).teacherCerNum(dataList.size());
                } else {
                    adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(getActivity(), "当前无内容"));
                }
                adapter.setNewData(dataList);

                binding.swipeRefreshLayout.setRefreshing(false);
                // Load-more is switched on after a success and switched off again in both error
                // paths.
                adapter.setEnableLoadMore(true);

                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (getActivity() == null)
                    return;
                // Error and failure handling are the same: stop the spinner, show the message,
                // disable load-more and hand the loading view its error state for retry.
                binding.swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(getContext(), msg);
                adapter.setEnableLoadMore(false);
                loadingViewUtil.loadErrorDelay();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getActivity() == null)
                    return;
                binding.swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(getContext(), msg);
                adapter.setEnableLoadMore(false);
                loadingViewUtil.loadErrorDelay();
            }
        });
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * Item clicks are registered but do nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
