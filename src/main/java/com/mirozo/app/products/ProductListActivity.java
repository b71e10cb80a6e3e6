/*
 * Shows a product list in a RecyclerView with pull-to-refresh. onCreate inflates the binding and
 * sets up the action bar. It then builds the adapter over the shared dataList, and only after that
 * calls refreshData, which needs the adapter to exist. refreshData fills dataList in place with
 * sample entries and hands that same list to the adapter. Swiping down runs refreshData again
 * through onRefresh.
 */
package com.mirozo.app.products;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirozo.app.R;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.databinding.ActivityListRefreshBinding;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.products.adapter.ProductListAdapter;
import com.mirozo.app.products.bean.ProductBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalOnlyFirstItemDecoration;
import com.mirozo.app.widget.widgetUtils.MMLoadingViewUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductListActivity extends MMBaseImmersiveActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    private ActivityListRefreshBinding binding;
    private ProductListAdapter adapter;
    private List<ProductBean> dataList = new ArrayList<>();
    private MMLoadingViewUtil loadingViewUtil;
    private PageListBean pageListBean;

    /**
     * Builds an explicit Intent with no extras and starts this screen from the caller's Context.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ProductListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);

        binding = ActivityListRefreshBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Order matters: initRecyclerView creates adapter, and refreshData calls
        // adapter.setNewData, so running refreshData first would throw a NullPointerException.
        initView();
        initRecyclerView();
        refreshData();
    }

    @Override
    protected void onDestroy() {
        // The helper is released only if one was created, and the null check keeps destruction
        // from failing otherwise.
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    private void initView() {
        setImmersiveBar(binding.actionbarLayout);

        binding.actionbarBack.setOnClickListener(this);
        binding.actionbarTitle.setText("产品列表");
        binding.actionbarRight.setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        //RecyclerView
        binding.recyclerView.setPadding((int) MyUtil.mm2px(getResources(), 12), 0, (int) MyUtil.mm2px(getResources(), 12), 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Decoration spacing is 17 in the same units, drawn in the transparent colour so only the
        // gap shows.
        binding.recyclerView.addItemDecoration(new VerticalOnlyFirstItemDecoration((int) MyUtil.mm2px(getResources(), 17), resource.getColor(R.color.transparent)));

        //SwipeRefreshLayout
        binding.swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        // The adapter is built over dataList, so the list that refreshData appends to is the one
        // it displays.
        adapter = new ProductListAdapter(dataList);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Registers this activity as the load-more listener tied to recyclerView;
        // CustomLoadMoreView supplies the footer shown while more items load.
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Clears dataList, then appends three fixed entries and twenty more from the loop, 23 per call,
     * to it in place, then passes that same list to setNewData.
     */
    private void refreshData() {
        dataList.clear();
        ProductBean productBean = new ProductBean();
        productBean.title = "龙牙外挂";
        productBean.content = "龙翔国防基地龙翔国防基地";
        dataList.add(productBean);
        ProductBean productBean1 = new ProductBean();
        productBean1.title = "龙牙外挂";
        productBean1.content = "龙翔国防基地龙翔国防基地龙翔国防基地龙翔国防基地龙翔国防基地龙翔国防基地龙翔国防基地龙翔国防基地龙翔国防基地龙翔国防基地龙翔国防基地龙翔国防基地龙翔国防基地龙翔国防基地v龙翔国防基地龙翔国防基地龙翔国防基地龙翔国防基地龙翔国防基地龙翔国防基地龙翔国防基地";
        dataList.add(productBean1);
        ProductBean productBean2 = new ProductBean();
        productBean2.title = "龙牙外挂龙牙外挂龙牙外挂龙牙外挂龙牙外挂龙牙外挂";
        productBean2.content = "龙翔国防基地龙翔";
        dataList.add(productBean2);
        for (int i = 0; i < 20; i++) {
            ProductBean productBean3 = new ProductBean();
            productBean3.title = "龙牙外挂";
            productBean3.content = "龙翔国防基地龙翔国防基地龙翔国防基地龙翔国防基地龙翔国防基地龙翔国防基地龙翔国防基地龙翔国防基地龙翔国防基地龙翔国防基地龙翔国防基地龙翔国防基地龙翔国防基地龙翔国防基地v龙翔国防基地龙翔国防基地龙翔国防基地龙翔国防基地龙翔国防基地龙翔国防基地龙翔国防基地";
            dataList.add(productBean3);
        }
        adapter.setNewData(dataList);
        // Stops the swipe spinner; because the loading here is synchronous, the refresh gesture
        // ends as soon as the data is set.
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View view) {
        // Only the back button is wired to this listener, so other ids fall through and are
        // ignored.
        if (view.getId() == R.id.actionbar_back) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onLoadMoreRequested() {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
