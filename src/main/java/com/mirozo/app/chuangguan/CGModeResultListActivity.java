/*
 * Shows a full-screen vertical list of result records, filled with 20 empty CGModeResultBean
 * entries, whose rows alternate between a translucent dark and a transparent background. Tapping
 * any row shows a question overlay, and its close button hides it again. Load-more is wired to the
 * list with a CustomLoadMoreView and this activity as the listener.
 */
package com.mirozo.app.chuangguan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.MMBase.MMBaseActivity;
import com.mirozo.app.chuangguan.bean.CGModeResultBean;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class CGModeResultListActivity extends MMBaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private ImageView back,
                        questionClose;
    private RecyclerView recyclerView;
    private ResultAdapter adapter;
    /**
     * Backs the adapter; refreshData fills it and then hands it back through setNewData.
     */
    private List<CGModeResultBean> dataList = new ArrayList<>();
    /**
     * Overlay made visible by a row tap and hidden by question_close.
     */
    private FrameLayout questionLayout;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CGModeResultListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        setContentView(R.layout.activity_cg_mode_result_list);
        // initRecyclerView must run before refreshData, which calls into the adapter.
        initView();
        initRecyclerView();
        refreshData();
    }

    /**
     * * 初始化界面
     */
    private void initView() {
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        questionLayout = findViewById(R.id.question_layout);
        questionClose = findViewById(R.id.question_close);
        questionClose.setOnClickListener(this);
    }

    /**
     * * 初始化记录列表
     */
    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ResultAdapter(dataList);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Passing the RecyclerView lets the adapter follow scrolling and call onLoadMoreRequested
        // near the end of the list.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Adds 20 beans with default fields, so each row shows only its layout and stripe color.
     */
    private void refreshData() {
        for (int i = 0; i < 20; i++) {
            CGModeResultBean cgModeResultBean = new CGModeResultBean();
            dataList.add(cgModeResultBean);
        }
        // The list passed here is the same one the adapter was built with.
        adapter.setNewData(dataList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.question_close:
                questionLayout.setVisibility(View.GONE);
                break;
        }
    }

    public class ResultAdapter extends BaseQuickAdapter<CGModeResultBean, BaseViewHolder> {

        public ResultAdapter(List<CGModeResultBean> data) {
            super(R.layout.item_cg_mode_result, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CGModeResultBean item) {
            // 隔行背景色
            if (helper.getAbsoluteAdapterPosition() % 2 == 0) {
                // Even absolute positions (0, 2, 4, ...) get this translucent dark fill and odd
                // ones become transparent; both branches set the color, so a recycled row never
                // keeps the stripe of its earlier position.
                helper.setBackgroundColor(R.id.out_layout, 0xA1222222);
            } else {
                helper.setBackgroundColor(R.id.out_layout, Color.TRANSPARENT);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every row opens the same overlay; neither the position nor the tapped bean is read.
        questionLayout.setVisibility(View.VISIBLE);
    }
}
