/*
 * Lists coupon models in a paged, pull-to-refresh list and opens HandleCouponActivity for the
 * tapped model, with its fields passed as Intent extras. onCreate registers with EventBus, builds
 * the views and loads the first page. A CouponModelRefresh event posted elsewhere reloads the list
 * from the start on the main thread, and onDestroy unregisters. refreshData replaces dataList
 * starting from cursor 0, and onLoadMoreRequested appends the page after lastCouponModelId, the
 * couponModelId of the last row received. The action-bar text opens HistoryCouponActivity and the
 * back arrow finishes the screen.
 */
package com.mirozo.app.referee.me.coupon;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.eventbus.coupon.CouponModelRefresh;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.referee.me.bean.ModelBean;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModelListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

    private ImageView actionbarBack;
    private TextView actionbarTitle;
    private TextView actionbarText;

    private SwipeRefreshLayout swipeRefreshLayout;
    private View headerView;
    private LinearLayout customizeBtn;
    private LinearLayout addModelBtn;
    private TextView customizeText;
    private TextView addModelText;
    private RecyclerView recyclerView;
    private ModelRecyclerAdapter modelAdapter;
    private List<ModelBean> dataList = new ArrayList<>();
    /**
     * Paging cursor for load-more; it starts at 0 and is updated only from non-empty responses.
     */
    private int lastCouponModelId;

    public ModelListActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_refresh);
        // Registration must be paired with the unregister in onDestroy, or EventBus would keep
        // delivering events to a finished activity.
        EventBus.getDefault().register(this);
        initView();
        initRecyclerView();
        swipeRefreshLayout.setRefreshing(true);
        refreshData();
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the spinner and list can be updated
     * whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponModelRefresh(CouponModelRefresh cnt) {
        // setRefreshing alone does not fire onRefresh, so the reload is started by hand.
        swipeRefreshLayout.setRefreshing(true);
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends event delivery once the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarText = findViewById(R.id.actionbar_text);
        actionbarBack.setVisibility(View.VISIBLE);
        actionbarTitle.setText(R.string.select_model);
        actionbarBack.setOnClickListener(this);
        actionbarText.setVisibility(View.VISIBLE);
        actionbarText.setText(resource.getString(R.string.history_coupon));
        actionbarText.setOnClickListener(this);
    }

    private void initRecyclerView() {
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        modelAdapter = new ModelRecyclerAdapter(dataList);
        modelAdapter.addHeaderView(getHeaderView());
        modelAdapter.setOnLoadMoreListener(this, recyclerView);
        modelAdapter.setLoadMoreView(new CustomLoadMoreView());
        modelAdapter.setOnItemClickListener(this);
        modelAdapter.setOnItemLongClickListener(this);
        // Adds a 1dp transparent divider between model rows.
        recyclerView.addItemDecoration(new VerticalItemDecoration(
                MyUtil.dip2px(this, 1), resource.getColor(R.color.transparent), modelAdapter.getHeaderLayoutCount(), false));
        recyclerView.setAdapter(modelAdapter);
    }

    public void refreshData() {
        // Second argument is the cursor; 0 asks for the first page.
        RetrofitHttpTask.getCouponModelList(SharePreferenceUtil.getInstance(this).getClubId(), 0,
                new RetrofitHttpTask.OnResponseListener<List<ModelBean>>() {
            @Override
            public void onSuccess(List<ModelBean> modelBeans) {
                // Clears before refilling so repeated refreshes, including those from
                // CouponModelRefresh events, do not duplicate rows.
                if (dataList.size() > 0) {
                    dataList.clear();
                }
                if (modelBeans!=null&&modelBeans.size() > 0) {
                    dataList.addAll(modelBeans);
                    // The last model of the page becomes the cursor for the next load-more
                    // request.
                    lastCouponModelId = modelBeans.get(modelBeans.size()-1).couponModelId;
                }
                modelAdapter.setNewData(dataList);
                swipeRefreshLayout.setRefreshing(false);
                // Re-enables load-more so scrolling to the footer can fetch the next page.
                modelAdapter.setEnableLoadMore(true);
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                swipeRefreshLayout.setRefreshing(false);
                modelAdapter.setEnableLoadMore(true);
                MyToast.showText(ModelListActivity.this, errorMsg);
            }
            @Override
            public void onFailure(int code, String errorMsg) {
                swipeRefreshLayout.setRefreshing(false);
                modelAdapter.setEnableLoadMore(true);
                MyToast.showText(ModelListActivity.this, errorMsg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.actionbar_text) {
            // The action-bar text button leads to the history coupon list.
            ActivityStartUtil.startActivity(this, HistoryCouponActivity.class);
        }
    }

    private View getHeaderView() {
        if (headerView == null) {
            headerView = getLayoutInflater().inflate(R.layout.view_modellist_header, null);
            customizeBtn = headerView.findViewById(R.id.customize_btn);
            customizeText = headerView.findViewById(R.id.customize_text);
            customizeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ModelListActivity.this, HandleCouponActivity.class);
                    intent.putExtra("handle_coupon_way", 0);
                    startActivity(intent);
                }
            });

            addModelBtn = headerView.findViewById(R.id.addModel_btn);
            addModelText = headerView.findViewById(R.id.addModel_text);
            addModelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityStartUtil.startActivity(ModelListActivity.this, EditModelActivity.class);
                }
            });
        }
        return headerView;
    }

    /**
     * Pull-to-refresh reloads from the first page through the same path as the initial load.
     */
    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, HandleCouponActivity.class);
        intent.putExtra("model_coupon_type", dataList.get(position).type);
        intent.putExtra("model_coupon_name", dataList.get(position).name);
        intent.putExtra("model_coupon_rules", dataList.get(position).rules);
        intent.putExtra("model_coupon_remark", dataList.get(position).remark);
        intent.putExtra("model_coupon_cost", dataList.get(position).cost);

        if (dataList.get(position).type == 1) {
            intent.putExtra("handle_coupon_way", 1);
            intent.putExtra("model_coupon_date", dataList.get(position).dates);
            startActivity(intent);
        } else if (dataList.get(position).discount > 0) {
            intent.putExtra("handle_coupon_way", 0);
            startActivity(intent);
        } else {
            intent.putExtra("handle_coupon_way", 2);
            intent.putExtra("model_coupon_date", dataList.get(position).dates);
            startActivity(intent);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        swipeRefreshLayout.setEnabled(false);
        // Requests the page that follows the last loaded model.
        RetrofitHttpTask.getCouponModelList(SharePreferenceUtil.getInstance(this).getClubId(), lastCouponModelId,
                new RetrofitHttpTask.OnResponseListener<List<ModelBean>>() {
            @Override
            public void onSuccess(List<ModelBean> modelBeans) {
                // A non-empty page is appended and moves the cursor forward. A null or empty page
                // calls loadMoreEnd, so the footer stops asking until a refresh.
                if (modelBeans != null) {
                    if (modelBeans.size() > 0) {
                        lastCouponModelId = modelBeans.get(modelBeans.size()-1).couponModelId;
                        modelAdapter.addData(modelBeans);
                        modelAdapter.loadMoreComplete();
                    } else {
                        modelAdapter.loadMoreEnd();
                    }
                }else{
                    modelAdapter.loadMoreEnd();
                }
                // Turns the swipe gesture back on whatever the page contained.
                swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                // Marks the footer as failed so the user can retry; the cursor is unchanged, so
                // the retry asks for the same page.
                modelAdapter.loadMoreFail();
                MyToast.showText(ModelListActivity.this, errorMsg);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                modelAdapter.loadMoreFail();
                MyToast.showText(ModelListActivity.this, errorMsg);
            }
        });
    }

    @Override
    public boolean onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {
        final ModelBean model = dataList.get(position);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("确认删除" + dataList.get(position).name + "？");
        alertDialogBuilder.setTitle("提示");
        alertDialogBuilder.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RetrofitHttpTask.deleteCouponModel(model.couponModelId, SharePreferenceUtil.getInstance(ModelListActivity.this).getToken(),
                                SharePreferenceUtil.getInstance(ModelListActivity.this).getUserId(), new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                                    @Override
                                    public void onSuccess(BaseResultBean baseResultBean) {
                                        for (int i = 0; i < dataList.size(); i++) {
                                            if (dataList.get(i).couponModelId == model.couponModelId) {
                                                modelAdapter.remove(i);
                                                break;
                                            }
                                        }
                                        MyToast.showText(ModelListActivity.this, resource.getString(R.string.delete_success));
                                    }

                                    @Override
                                    public void onError(Throwable e, String errorMsg) {
                                        MyToast.showText(ModelListActivity.this, errorMsg);
                                    }

                                    @Override
                                    public void onFailure(int code,String errorMsg) {
                                        MyToast.showText(ModelListActivity.this, errorMsg);
                                    }
                                });
                        dialog.dismiss();
                    }
                });
        alertDialogBuilder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        return true;
    }


    /**
     * Binds each ModelBean to an item_coupon_model row showing only the model name.
     */
    private class ModelRecyclerAdapter extends BaseQuickAdapter<ModelBean, BaseViewHolder> {

        public ModelRecyclerAdapter(List<ModelBean> data) {
            super(R.layout.item_coupon_model, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ModelBean item) {
            helper.setText(R.id.model_name, item.name);
        }
    }
}
