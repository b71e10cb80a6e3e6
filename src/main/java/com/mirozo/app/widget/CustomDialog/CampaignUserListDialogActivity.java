/*
 * Shows a full-screen, paged list of the users attached to one campaign on a chosen day, fetched
 * from the server in pages keyed by order id. onCreate reads the campaign id and day from the
 * launching intent and builds the list. refreshData then fetches the first page with cursor 0.
 * When the adapter asks for more rows, onLoadMoreRequested fetches the page after lastId. dataList
 * is shared by the refresh callback and the adapter, and lastId is the cursor both request paths
 * advance. Tapping the campaign text closes the screen with a matching exit animation.
 */
package com.mirozo.app.widget.CustomDialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.event.campaign.bean.CampaignOrderUserBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CampaignUserListDialogActivity extends Activity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    private TextView campaignText;
    private RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter at construction; refreshData clears and refills this same
     * instance rather than replacing it.
     */
    private List<CampaignOrderUserBean> dataList = new ArrayList<>();
    private RecyclerAdapter adapter;
    private int campaignId;
    private String date;
    /**
     * Paging cursor holding the order id of the last row received so far; it stays 0 until the
     * first non-empty page arrives.
     */
    private int lastId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_user_list_dialog);
        // Widens the window to fill the screen so the dialog-styled layout is not shrunk to the
        // size of its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        overridePendingTransition(R.anim.image_detail_enter, 0);
        // Defaults to 0 when the intent carries no campaign id, and that 0 is sent to the server
        // unchanged.
        campaignId = getIntent().getIntExtra("campaign_id", 0);
        date = getIntent().getStringExtra("campaign_select_day");
        initView();
        // Must run after initView, because its success callback calls adapter.setNewData and needs
        // the adapter built there.
        refreshData();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the exit animation replaces the default close transition; it
        // pairs with the enter animation set in onCreate.
        overridePendingTransition(0, R.anim.image_detail_out);
    }

    private void initView() {
        campaignText = findViewById(R.id.campaign_text);
        campaignText.setOnClickListener(this);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        VerticalItemDecoration dividerItemDecoration = new VerticalItemDecoration(MyUtil.dip2px(this, 1f), getResources().getColor(R.color.colorStroke), 0, 0);
        recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new RecyclerAdapter(dataList);
        // Registering against recyclerView lets the adapter call onLoadMoreRequested once the list
        // is scrolled to its footer.
        adapter.setOnLoadMoreListener(this, recyclerView);
        CustomLoadMoreView loadMoreView = new CustomLoadMoreView();
        adapter.setLoadMoreView(loadMoreView);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void refreshData() {
        // Cursor 0 asks for the first page. On success the list is emptied and refilled, and
        // lastId moves to the last row's orderId. A null or empty page leaves lastId unchanged and
        // shows an empty list. Errors only show a toast.
        RetrofitHttpTask.getClubCampaignOrderUserList(campaignId, date, 0, new RetrofitHttpTask.OnResponseListener<List<CampaignOrderUserBean>>() {
            @Override
            public void onSuccess(List<CampaignOrderUserBean> data) {
                if (dataList.size() > 0) {
                    dataList.clear();
                }
                if (data != null && data.size() > 0) {
                    dataList.addAll(data);
                    lastId = data.get(data.size() - 1).orderId;
                }
                adapter.setNewData(dataList);
            }

            @Override
            public void onError(Throwable e, String errorDesc) {
                MyToast.showText(CampaignUserListDialogActivity.this, errorDesc);
            }

            @Override
            public void onFailure(int statusCode, String errorDesc) {
                MyToast.showText(CampaignUserListDialogActivity.this, errorDesc);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.campaign_text) {
            finish();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the page after lastId. For example, if the last row shown has orderId 57, this
        // sends 57; if the reply ends with orderId 82, the next call sends 82.
        RetrofitHttpTask.getClubCampaignOrderUserList(campaignId, date, lastId, new RetrofitHttpTask.OnResponseListener<List<CampaignOrderUserBean>>() {
            @Override
            public void onSuccess(List<CampaignOrderUserBean> data) {
                if (data == null || data.size() <= 0) {
                    // A null or empty page ends paging; passing true hides the end-of-list footer
                    // instead of showing it.
                    adapter.loadMoreEnd(true);
                } else {
                    // Advances the cursor to this page's last order id, then appends the rows and
                    // re-arms the load-more footer for the next page.
                    lastId = data.get(data.size() - 1).orderId;
                    adapter.addData(data);
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Throwable e, String errorDesc) {
                MyToast.showText(CampaignUserListDialogActivity.this, errorDesc);
                adapter.loadMoreFail();
            }

            @Override
            public void onFailure(int statusCode, String errorDesc) {
                MyToast.showText(CampaignUserListDialogActivity.this, errorDesc);
                adapter.loadMoreFail();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    /**
     * Binds each item_campaign_user row to one CampaignOrderUserBean: the user name as text plus
     * an avatar loaded through MyUtil.setAvatar.
     */
    private class RecyclerAdapter extends BaseQuickAdapter<CampaignOrderUserBean, BaseViewHolder> {

        public RecyclerAdapter(List<CampaignOrderUserBean> data) {
            super(R.layout.item_campaign_user, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CampaignOrderUserBean item) {
            helper.setText(R.id.user_name,item.userName);
            ImageView userImg = helper.getView(R.id.user_img);
            // Hands the avatar loader the application context rather than the adapter's own
            // context.
            MyUtil.setAvatar(mContext.getApplicationContext(), item.userPhoto, userImg);
        }
    }
}
