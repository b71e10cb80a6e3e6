/*
 * Lets the user build a list of fight sessions, each with a start time and a head-count limit, and
 * hands that list back to the shared IssueFightGoodsPresenter. onCreate restores the list from the
 * presenter's JSON string under key 4, and the adapter renders it. A date picker fills
 * scheduleTime, a text watcher writes numLimit straight into dataList, and a swipe removes a row.
 * On save, every row is checked by isRight, then the JSON is written back under key 4 and
 * refreshSession gets the count and JSON before the screen finishes. An empty list clears both to
 * an empty string and zero.
 */
package com.mirozo.app.referee.me.goods.issueGood;

import android.graphics.Canvas;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.referee.me.bean.FightSessionBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalItemDecoration;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IssueFightSessionActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private Gson gson = new Gson();
    private IssueFightGoodsPresenter presenter;
    /**
     * Passed to the adapter at construction; the text watcher, the date callback, validation and
     * save all index into this list by position, and save serializes it as it stands.
     */
    private List<FightSessionBean> dataList = new ArrayList<>();

    private CoordinatorLayout recyclerLayout;
    private RecyclerView recyclerView;
    private ImageView actionbarBack;
    private TextView actionbarTitle;
    private Button actionbarSave;
    private RelativeLayout functionLayout;
    private ImageView functionImg;
    private TextView textTip;
    private NotesRecyclerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_refresh_with_btn);
        presenter = IssueFightGoodsPresenter.getInstance();
        // TextUtils.isEmpty covers both null and the empty string, so with nothing saved dataList
        // stays the empty ArrayList from its declaration.
        if (!TextUtils.isEmpty(presenter.getData(IssueFightGoodsPresenter.SESSION))) {
            // The anonymous TypeToken subclass keeps the generic List<FightSessionBean> type at
            // runtime, so Gson builds FightSessionBean elements rather than plain maps.
            Type listType = new TypeToken<List<FightSessionBean>>() {
            }.getType();
            dataList = gson.fromJson(presenter.getData(IssueFightGoodsPresenter.SESSION), listType);
        }
        // Order matters: the adapter must be built after dataList may have been replaced by the
        // parsed list, and textTip must be found in initView before setTextTipView uses it.
        initView();
        initRecyclerView();
        setTextTipView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        recyclerLayout = findViewById(R.id.recycler_layout);
        recyclerLayout.setBackgroundColor(resource.getColor(R.color.white));
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        functionLayout = findViewById(R.id.function_layout);
        functionImg = findViewById(R.id.function_img);
        actionbarSave = findViewById(R.id.actionbar_save);
        textTip = findViewById(R.id.text_tip);
        textTip.setVisibility(View.VISIBLE);
        textTip.setText("提示：右滑可删除");
        actionbarTitle.setText(resource.getString(R.string.modify_schedule));
        actionbarSave.setVisibility(View.VISIBLE);
        functionLayout.setVisibility(View.VISIBLE);
        actionbarBack.setOnClickListener(this);
        actionbarSave.setOnClickListener(this);
        functionLayout.setOnClickListener(this);
    }

    private void initRecyclerView() {
        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        // This shared layout wraps the list in a refresh container, but the rows here are local
        // data, so pull-to-refresh is switched off.
        swipeRefreshLayout.setEnabled(false);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalItemDecoration(
                MyUtil.dip2px(this, 1.0F), resource.getColor(R.color.transparent), 0, true));
        final NotesRecyclerAdapter adapter = new NotesRecyclerAdapter(dataList);
        recyclerView.setAdapter(adapter);

        this.adapter = adapter;
        this.adapter.setEmptyView(MyUtil.getEmptyView(this, R.string.empty_fight_session, R.mipmap.empty_img));
        this.adapter.setOnItemChildClickListener(this);

        // The library's drag/swipe callback drives ItemTouchHelper, and enableSwipeItem turns on
        // the swipe gesture that removes a row, which the tip text announces.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        this.adapter.enableSwipeItem();
        this.adapter.setOnItemSwipeListener(new OnItemSwipeListener() {
            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {
                // clearView runs when a swipe gesture ends, so the tip is rechecked after a
                // possible removal and hidden once the last row is gone.
                setTextTipView();
            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {

            }
        });
    }

    /**
     * The swipe hint is shown for one or more rows and hidden at zero, so the empty view is not
     * shown alongside a hint about deleting.
     */
    private void setTextTipView() {
        if (dataList.size() > 0) {
            textTip.setVisibility(View.VISIBLE);
        } else {
            textTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.function_layout:
                // A blank bean adds an empty row; its time and limit are filled in later, and
                // isRight refuses to save while either is still empty.
                FightSessionBean bean = new FightSessionBean();
                adapter.addData(bean);
                setTextTipView();
                break;
            case R.id.actionbar_save:

                // With rows present, the screen saves and closes only when every row passes
                // isRight; otherwise it stays open on the first incomplete row.
                if (dataList.size() > 0) {
                    if(isRight()) {
                        MyUtil.DLog("afafafagaaf", gson.toJson(dataList));
                        presenter.setData(IssueFightGoodsPresenter.SESSION, gson.toJson(dataList));
                        presenter.refreshSession(dataList.size(), gson.toJson(dataList));
                        finish();
                    }
                } else {
                    // With no rows, the stored value becomes an empty string, which the isEmpty
                    // check in onCreate reads as no sessions, and a count of 0 is reported.
                    presenter.setData(IssueFightGoodsPresenter.SESSION, "");
                    presenter.refreshSession(0, "");
                    finish();
                }
                break;
        }
    }

    /**
     * Walks the rows top to bottom and stops at the first one with no scheduleTime or no numLimit,
     * scrolls to it and shows a toast naming the field. The start time is checked first, so a row
     * missing both reports the start time. Returns true only when every row has both fields.
     */
    private boolean isRight(){
        // This first pass only logs rows that have a limit; it does not change the result.
        for (int i = 0; i < dataList.size(); i++) {
            FightSessionBean bean = dataList.get(i);
            if(!TextUtils.isEmpty(bean.numLimit))
                MyUtil.DLog("dadadas", bean.numLimit + "    " + i);
        }

        for (int i = 0; i < dataList.size(); i++) {
            FightSessionBean bean = dataList.get(i);
            if(TextUtils.isEmpty(bean.scheduleTime)) {
                ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                MyToast.showText(this,"没有填写开始时间");
                return false;
            } else if (TextUtils.isEmpty(bean.numLimit)){
                ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                MyToast.showText(this,"没有填写人数限制");
                return false;
            }
        }

        return true;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // convert registers only start_time as a clickable child, so every child click opens the
        // picker for that row.
        setStartTime(position);
    }

    /**
     * Renders each session row and copies typed limits into the bean, because save reads dataList
     * and never reads the EditText.
     */
    public class NotesRecyclerAdapter extends BaseItemDraggableAdapter<FightSessionBean, BaseViewHolder> {

        public NotesRecyclerAdapter(List<FightSessionBean> data) {
            super(R.layout.item_fight_session, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, FightSessionBean item) {
            final EditText editText = helper.getView(R.id.num_limit);
            EditText startTime = helper.getView(R.id.start_time);
            // Both fields are reset from the bean on every bind, so a recycled view shows this
            // row's values and not the previous row's.
            startTime.setText(item.scheduleTime);
            editText.setText(item.numLimit);
            helper.addOnClickListener(R.id.start_time);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Runs on every keystroke, so dataList always holds the field's current text;
                    // the index is the holder's current adapter position, not the one it was first
                    // bound at.
                    dataList.get(helper.getAdapterPosition()).numLimit = s.toString();
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        }
    }

    /**
     * position is captured when the dialog opens, so the time picked later is written to that row
     * even though the answer arrives in a callback.
     */
    public void setStartTime(final int position) {
        DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimit(117, 117);
        //设置标题
        dialog.setTitle("选择开始时间");
        //设置类型
        dialog.setType(DateType.TYPE_YMDHM);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy-MM-dd HH:mm");
        //设置选择回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // Uses the same pattern as the dialog message, zero-padded on a 24-hour clock, so
                // every picked scheduleTime is exactly 16 characters long.
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                dataList.get(position).scheduleTime = time;
                // scheduleName is built from the same formatted string with a suffix appended, so
                // for picked rows the two fields always agree.
                dataList.get(position).scheduleName = time + "场次";
                // Only this row is rebound, which makes convert put the new time into its
                // start_time field.
                adapter.notifyItemChanged(position);
            }
        });
        dialog.show();
    }
}
