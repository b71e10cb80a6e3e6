/*
 * Loads the student certificates for the user_id in its arguments through
 * HttpTask.getUserStudentCertList and shows them in a pull-to-refresh list with an empty view. The
 * whole list arrives in one call, with no paging. After a non-empty load it reports the count to
 * the host through CertNumCallBack, so the hosting activity must implement that interface or the
 * cast fails. The loading helper handles the first load and its rerun and is released with the
 * view.
 */
package com.mirozo.app.courseTrian.train.userCert;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class UserStudentCertFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    private RecyclerListRefreshBinding binding;
    private MMLoadingViewUtil loadingViewUtil;

    /**
     * Same list object that the adapter is built with and that setNewData receives. refreshData
     * clears and refills it in place.
     */
    private List<CertificateBean> dataList = new ArrayList<>();
    private CertListAdapter adapter;

    private int userId;

    public UserStudentCertFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RecyclerListRefreshBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments() must be non-null here, as UserCertAllActivity sets it; a missing user_id
        // key yields 0.
        userId = getArguments().getInt("user_id");
        binding.contentTopBg.setVisibility(View.VISIBLE);
        initRecyclerView(view);
        // Built after initRecyclerView and before refreshData so the callbacks find it set.
        // refreshData is passed in as the rerun action.
        loadingViewUtil = new MMLoadingViewUtil(getActivity(), binding.contentView, () -> refreshData());

        refreshData();
    }

    @Override
    public void onDestroyView() {
        // Released with the view rather than the fragment, since it is bound to
        // binding.contentView and is rebuilt in the next onViewCreated.
        if (loadingViewUtil != null) loadingViewUtil.onDestroy();
        super.onDestroyView();
    }

    private void initRecyclerView(View view) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new VerticalOnlyFirstItemDecoration(
                (int) MyUtil.mm2px(getResources(), 37), resource.getColor(R.color.transparent)));

        binding.swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        binding.swipeRefreshLayout.setOnRefreshListener(this);

        adapter = new CertListAdapter(dataList);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void refreshData() {
        HttpTask.getUserStudentCertList(userId, new HttpTask.OnResponseListener<List<CertificateBean>>() {
            @Override
            public void onSuccess(List<CertificateBean> certificateBeanList) {
                // A null activity means the fragment is detached. Returning early avoids touching
                // views and the CertNumCallBack cast.
                if (getActivity() == null)return;
                // Cleared first so a null or empty result shows the empty view instead of old
                // rows.
                if (dataList.size() > 0) dataList.clear();
                // The count is reported only for a non-empty result, so after an empty reload the
                // tab keeps the label it had before.
                if (certificateBeanList != null && certificateBeanList.size() > 0) {
                    dataList.addAll(certificateBeanList);
                    ((CertNumCallBack) getActivity()).studentCerNum(dataList.size());
                } else {
                    adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(getActivity(), "当前无内容"));
                }

                adapter.setNewData(dataList);
                binding.swipeRefreshLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (getActivity() == null)return;
                binding.swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(getContext(), msg);
                adapter.setEnableLoadMore(false);
                loadingViewUtil.loadErrorDelay();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getActivity() == null)return;
                binding.swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(getContext(), msg);
                adapter.setEnableLoadMore(false);
                loadingViewUtil.loadErrorDelay();
            }
        });
    }

    @Override
    public void onRefresh() {
        // The refresh indicator is not set here, because the swipe gesture already shows it; every
        // callback hides it again.
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
