/*
 * Shows the certificate list for one user, whose id arrives as the "user_id" intent extra.
 * onCreate binds the list layout, wires the recycler and swipe refresh, and then calls refreshData
 * once. refreshData asks HttpTask for the student certificates. Its callbacks refill dataList,
 * which is the same list the CertListAdapter was built with, then settle the loading view and stop
 * the refresh spinner. Pull-to-refresh and the loading view's retry both call refreshData again,
 * so every load replaces the rows rather than appending to them.
 */
package com.mirozo.app.courseTrian.train.userCert;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.courseTrian.train.adapter.CertListAdapter;
import com.mirozo.app.courseTrian.train.bean.CertificateBean;
import com.mirozo.app.databinding.ActivityListRefreshBinding;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.widgetUtils.MMLoadingViewUtil;

import java.util.ArrayList;
import java.util.List;

public class UserStudentCertListActivity extends MMBaseImmersiveActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    private ActivityListRefreshBinding binding;

    private List<CertificateBean> dataList = new ArrayList<>();
    private CertListAdapter adapter;
    private MMLoadingViewUtil loadingViewUtil;
    private int userId;

    /**
     * Starts the screen for the given user; the key must match the one read in onCreate, or the id
     * falls back to 0.
     */
    public static void startActivity(Context context, int user_id) {
        Intent intent = new Intent(context, UserStudentCertListActivity.class);
        intent.putExtra("user_id", user_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        // A missing extra yields 0, and that 0 is then sent as the user id on every request.
        userId = this.getIntent().getIntExtra("user_id", 0);
        binding = ActivityListRefreshBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);
        initView();
        initRecyclerView();
        // Created after the views so it can wrap binding.contentView; its callback reruns the same
        // request as pull-to-refresh.
        loadingViewUtil = new MMLoadingViewUtil(this, binding.contentView, () -> refreshData());
        refreshData();
    }

    @Override
    protected void onDestroy() {
        // The null check keeps teardown from failing if the loading helper was never assigned.
        if (loadingViewUtil != null)
            loadingViewUtil.onDestroy();
        super.onDestroy();
    }

    /**
     * 初始化view
     */
    private void initView() {
        binding.actionbarLayout.setBackgroundColor(resource.getColor(R.color.white));
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);
        binding.actionbarTitle.setText("证书");
        binding.actionbarRight.setVisibility(View.GONE);
        binding.contentTopBg.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化view
     */
    private void initRecyclerView() {

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        binding.swipeRefreshLayout.setOnRefreshListener(this);

        // The adapter holds dataList itself, so clearing and refilling this field is what changes
        // the rows shown.
        adapter = new CertListAdapter(dataList);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

    }

    private void refreshData() {
        HttpTask.getUserStudentCertList(userId, new HttpTask.OnResponseListener<List<CertificateBean>>() {

            @Override
            public void onSuccess(List<CertificateBean> list) {
                // Skips all view work when ActivityCollector does not report nowClass as existing,
                // so a reply that arrives after the screen closed leaves the views alone.
                if (!(ActivityCollector.isActivityExist(nowClass)))
                    return;

                // Clearing before adding makes a refresh replace the list: three old items and two
                // returned items leave exactly two.
                if (dataList.size() > 0)
                    dataList.clear();
                if (list != null && list.size() > 0) {
                    dataList.addAll(list);
                } else {
                    // A null or empty result keeps the cleared list and installs the empty-state
                    // view, so the placeholder text shows instead of a blank list.
                    adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(UserStudentCertListActivity.this, "当前无内容"));
                }
                // Called in both branches so the adapter redraws after the clear, even when
                // nothing was added.
                adapter.setNewData(dataList);

                loadingViewUtil.cancelLoadingDelay();
                binding.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (!(ActivityCollector.isActivityExist(nowClass)))
                    return;
                // Both error paths show the message, stop the spinner and put the loading view
                // into its error state, whose retry callback calls refreshData again.
                MyToast.showText(UserStudentCertListActivity.this, msg);
                binding.swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.loadErrorDelay();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!(ActivityCollector.isActivityExist(nowClass)))
                    return;
                MyToast.showText(UserStudentCertListActivity.this, msg);
                binding.swipeRefreshLayout.setRefreshing(false);
                loadingViewUtil.loadErrorDelay();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * Rows are registered for clicks in initRecyclerView, but a tap has no effect here.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
