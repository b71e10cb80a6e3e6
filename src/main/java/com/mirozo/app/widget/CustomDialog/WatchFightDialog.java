/*
 * Shows a dialog that lists a club's fast fights as a paged list and opens a watch page when a row
 * is tapped. The four-argument constructor inflates the layout and builds the RecyclerView and its
 * adapter. show(clubId) then stores the club, fetches the first page into dataList and remembers
 * the last item's fight id. onLoadMoreRequested asks for later pages by passing that id. Network
 * failures show a toast, and an empty first page shows an empty view.
 */
package com.mirozo.app.widget.CustomDialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.fight.bean.FightBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class WatchFightDialog extends AlertDialog implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private View view;
    private Activity mContext;
    private int screenWidth;
    private RecyclerView recyclerView;
    private FastFightAdapter adapter;//加速比赛
    private List<FightBean> dataList = new ArrayList<>();
    /**
     * Set by show(int) and reused by both load-more requests and row taps, so show must run before
     * either.
     */
    private int clubId;
    /**
     * Fight id of the last row loaded so far; the load-more request passes it where the first
     * request passes 0.
     */
    private int lastFightId;
    private LinearLayout settingLayout;

    public WatchFightDialog(Activity context) {
        super(context);
        mContext = context;
    }

    public WatchFightDialog(Activity context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * Only this constructor inflates the layout and creates recyclerView and adapter; show(int)
     * and load-more use adapter, so the dialog must be built this way.
     */
    public WatchFightDialog(Activity context, int themeResId, int screenWidth, LayoutInflater layoutInflater) {
        super(context, themeResId);
        mContext = context;
        this.screenWidth = screenWidth;
        view = layoutInflater.inflate(R.layout.view_watch_fight_dialog, null);
        initView();
        initRecyclerView();
        setView(view);
    }


    protected WatchFightDialog(Activity context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    public WatchFightDialog setCancelOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }


    public WatchFightDialog setCancel(boolean cancel) {
        setCancelable(cancel);
        return this;
    }

    private void initRecyclerView() {
        recyclerView = view.findViewById(R.id.recycler_view);

        MyUtil.setMarginLayoutParams(recyclerView, screenWidth, 880, 800,
                0, 0, 0, 0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);

        recyclerView.setLayoutManager(linearLayoutManager);

        // Gives the decoration a 5dp value, converted to pixels for this device, and a transparent
        // color.
        recyclerView.addItemDecoration(new VerticalItemDecoration(MyUtil.dip2px(mContext, 5),
                mContext.getResources().getColor(R.color.transparent), 0, false));

        adapter = new FastFightAdapter(dataList);

        adapter.setOnItemClickListener(this);

        // Binding load-more to recyclerView lets the adapter call onLoadMoreRequested when the
        // list nears its end.
        adapter.setOnLoadMoreListener(this, recyclerView);

        adapter.setLoadMoreView(new CustomLoadMoreView());


        recyclerView.setAdapter(adapter);

    }

    public void show(int clubId) {
        super.show();

        this.clubId = clubId;

        // The fourth argument is 0 here and lastFightId in onLoadMoreRequested; all other
        // arguments match between the two requests.
        RetrofitHttpTask.getClubFastFightList(clubId, 0, 2, 0, false, new RetrofitHttpTask.OnResponseListener<List<FightBean>>() {
            @Override
            public void onSuccess(List<FightBean> data) {

                // Clearing first makes each show(int) replace the list rather than append to what
                // an earlier opening loaded.
                if (dataList.size() > 0) {
                    dataList.clear();
                }

                if (data != null && data.size() > 0) {
                    dataList.addAll(data);

                    // dataList was just cleared and refilled with data, so index data.size() - 1
                    // is its last row; for 10 results it reads dataList.get(9).fight.
                    lastFightId = dataList.get(data.size() - 1).fight;
                } else {
                    // No rows came back, so the adapter shows this white-text empty view in place
                    // of the list.
                    adapter.setEmptyView(MyUtil.getEmptyView(mContext, "当前没开战...", R.color.white, 0,
                            R.color.colorWatchFight));
                }

                adapter.setNewData(dataList);

                // Load-more is switched back on after every outcome, success or error, so
                // scrolling can fetch later pages.
                adapter.setEnableLoadMore(true);

            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                adapter.setEnableLoadMore(true);
                MyToast.showText(mContext, errorMsg);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                adapter.setEnableLoadMore(true);
                MyToast.showText(mContext, errorMsg);
            }
        });

    }


    @Override
    public void dismiss() {

        super.dismiss();

    }

    @Override
    public void cancel() {
        super.cancel();
    }

    private void initView() {

    }


    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.close_img) {
            dismiss();
        }
    }


    /**
     * The position indexes dataList, and the tapped row's fight id and the stored clubId are
     * handed to the watch activity.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


        ActivityStartUtil.starWatchFightWebActivity(
                mContext, dataList.get(position).fight, clubId);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();

        if (viewId == R.id.mission_img) {
            // clicks on the mission icon are not handled
        }
    }

    /**
     * Inner class so that convert can use the dialog's mContext to load avatars.
     */
    public class FastFightAdapter extends BaseQuickAdapter<FightBean, BaseViewHolder> {
        public FastFightAdapter(List<FightBean> data) {
            super(R.layout.item_watch_fight, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FightBean item) {

            helper.setText(R.id.user_name, item.userName);

            ImageView imageView = helper.getView(R.id.user_photo);
            MyUtil.setAvatar(mContext.getApplicationContext(), item.userPhoto, imageView);

            helper.setText(R.id.fight_type, MyUtil.getFightTypeName(item.fightTypeId));
            helper.setText(R.id.start_time, "时间：" + item.createTime);

            // Fight type ids 1, 2, 3 and 5 show the duration and its tag, e.g. duration 30 shows
            // "30分钟". Ids 4, 11 and any other id hide both views. Each branch sets visibility
            // explicitly because recycled rows keep the state of the item they showed before.
            switch (item.fightTypeId) {
                case 1:
                    helper.setVisible(R.id.fight_time, true);
                    helper.setVisible(R.id.fight_time_tag, true);

                    helper.setText(R.id.fight_time, item.duration + "分钟");
                    break;
                case 2:
                    helper.setVisible(R.id.fight_time, true);
                    helper.setVisible(R.id.fight_time_tag, true);

                    helper.setText(R.id.fight_time, item.duration + "分钟");
                    break;
                case 3:
                    helper.setVisible(R.id.fight_time, true);
                    helper.setVisible(R.id.fight_time_tag, true);

                    helper.setText(R.id.fight_time, item.duration + "分钟");
                    break;
                case 4:
                    helper.setVisible(R.id.fight_time, false);
                    helper.setVisible(R.id.fight_time_tag, false);
                    break;
                case 5:
                    helper.setVisible(R.id.fight_time, true);
                    helper.setVisible(R.id.fight_time_tag, true);

                    helper.setText(R.id.fight_time, item.duration + "分钟");
                    break;

                case 11:
                    helper.setVisible(R.id.fight_time, false);
                    helper.setVisible(R.id.fight_time_tag, false);
                    break;
                default:
                    helper.setVisible(R.id.fight_time, false);
                    helper.setVisible(R.id.fight_time_tag, false);
                    break;
            }

            // The state comes from which timestamps are set. With neither set, it is waiting; with
            // a start but no stop, it is in progress; with a stop, it is ended, whatever startTime
            // holds.
            if (TextUtils.isEmpty(item.startTime) && TextUtils.isEmpty(item.stopTime)) {
                helper.setText(R.id.fight_state, "等待开战");

            } else if (!TextUtils.isEmpty(item.startTime) && TextUtils.isEmpty(item.stopTime)) {
                helper.setText(R.id.fight_state, "开战中");

            } else if (!TextUtils.isEmpty(item.stopTime)) {
                helper.setText(R.id.fight_state, "已结束");

            }


        }
    }

    @Override
    public void onLoadMoreRequested() {

        // Asks for the page after lastFightId. show(int) and each appended page set that field,
        // so every load-more request uses the id of the last row loaded.
        RetrofitHttpTask.getClubFastFightList(clubId, 0, 2, lastFightId, false, new RetrofitHttpTask.OnResponseListener<List<FightBean>>() {
            @Override
            public void onSuccess(List<FightBean> data) {

                // A non-empty page is appended and loading is marked complete so another page can
                // be requested.
                if (data != null && data.size() > 0) {
                    adapter.addData(data);
                    lastFightId = data.get(data.size() - 1).fight;
                    adapter.loadMoreComplete();
                } else {
                    // An empty page ends loading, and the adapter stops asking for more rows.
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                // Marking the load as failed, rather than ended, lets the user retry the same
                // page.
                adapter.loadMoreFail();
                MyToast.showText(mContext, errorMsg);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                adapter.loadMoreFail();
                MyToast.showText(mContext, errorMsg);
            }
        });
    }


}
