/*
 * Shows the signed-in user's result records as a paged list, filtered by a mode type and a date
 * range, and opens a detail screen when a row is tapped. Every filter change ends in refreshData,
 * which reloads page 1 with the current nowType, timeStart and timeStop. onLoadMoreRequested then
 * appends later pages using the nextPage and hasNextPage values kept in pageListBean. The type and
 * time filter panels slide down from above their header. showSelectView and closeSelect drive this
 * by animating translationY between minus the panel height (hidden) and 0 (shown), and they rotate
 * the matching arrow icon in step.
 */
package com.mirozo.app.cdbTarget.result;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loper7.date_time_picker.dialog.CardDatePickerDialog;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.cdbTarget.bean.CdbModeBean;
import com.mirozo.app.cdbTarget.result.detail.CdbResultActivity;
import com.mirozo.app.databinding.ActivityArTargetResultListBinding;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.CustomDialog.cusListDialog.SelectBean;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.loadMoreView.CustomLoadMoreView;
import com.mirozo.app.widget.recycleviewTool.deciration.SpaceItemDecoration;
import com.mirozo.app.widget.recycleviewTool.deciration.VerticalOnlyFirstItemDecoration;
import com.mirozo.app.widget.widgetUtils.MMLoadingViewUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CdbResultListActivity extends MMBaseImmersiveActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * View binding for the screen. It is inflated in onCreate and used by every handler
     * afterwards.
     */
    private ActivityArTargetResultListBinding binding;
    /**
     * Adapter for the result rows. It is fed from dataList and does the paging (load-more) work.
     */
    private CdbResultAdapter adapter;
    /**
     * Rows shown in the list. refreshData clears and refills it on every reload, and onItemClick
     * looks rows up in it by adapter position.
     */
    private List<CdbModeBean> dataList = new ArrayList<>();
    private MMLoadingViewUtil loadingViewUtil;

    /**
     * Page response from the last successful request. onLoadMoreRequested reads hasNextPage and
     * nextPage from it, and it stays null until the first reload succeeds.
     */
    private PageListBean pageListBean;

    /**
     * Mode filter sent with each request. Null means no type filter, which is what the first
     * select entry and the reset button set.
     */
    private Integer nowType = null;
    /**
     * Range bounds as yyyy-MM-dd strings, sent with each request. They are empty when no date
     * range is chosen, as after reset.
     */
    private String timeStart = "";
    private String timeStop = "";

    private SelectTypeAdapter selectTypeAdapter;
    /**
     * Entries of the type filter grid. The list position passed to onItemClick is used as an index
     * into this list.
     */
    private List<SelectBean<Integer>> selectBeanList = new ArrayList<>();

    /**
     * Launches this screen with a plain intent. No extras are passed, so every filter starts out
     * empty.
     */
    public static void startActivity(Context context) {
        Intent starter = new Intent(context, CdbResultListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityArTargetResultListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The select list must be filled before initSelectTypeRecyclerView hands it to its
        // adapter. loadingViewUtil must exist before refreshData runs, because its callbacks call
        // cancelLoadingDelay and loadErrorDelay. The lambda passed to MMLoadingViewUtil reruns
        // refreshData on retry.
        initSelectBeanList();
        initView();
        initRecyclerView();
        initSelectTypeRecyclerView();

        loadingViewUtil = new MMLoadingViewUtil(this, binding.contentView, () -> refreshData());
        refreshData();
    }

    /**
     * Builds the type filter choices: a null entry meaning all types, followed by fixed integer
     * type codes. Each code becomes nowType when its cell is tapped.
     */
    private void initSelectBeanList(){
        selectBeanList.add(new SelectBean<>(null,"全部成绩"));
        selectBeanList.add(new SelectBean<>(50001,"自由射击"));
        selectBeanList.add(new SelectBean<>(50002,"循环隐显"));
        selectBeanList.add(new SelectBean<>(50003,"随机隐显"));
        selectBeanList.add(new SelectBean<>(50004,"夜间射击"));
        selectBeanList.add(new SelectBean<>(50005,"手雷训练"));
        selectBeanList.add(new SelectBean<>(50006,"反劫持"));

    }

    @Override
    protected void onDestroy() {
        // Releases the loading helper before the base teardown. The null check covers the case
        // where onCreate never reached its creation.
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    private void initView() {
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);
        binding.actionbarTitle.setText("全部成绩");
        binding.actionbarTitle.setOnClickListener(this);
        binding.actionbarRight.setVisibility(View.GONE);
        binding.typeSelectLayout.setOnClickListener(this);
        binding.timeSelectLayout.setOnClickListener(this);
        binding.selectToday.setOnClickListener(this);
        binding.selectOneMonth.setOnClickListener(this);
        binding.selectThreeMonth.setOnClickListener(this);
        binding.selectLayoutBg.setOnClickListener(this);

        // The panels are measured before they can be hidden above their header. Once a panel has a
        // real height and is still INVISIBLE, it is shifted up by exactly that height and made
        // visible. This makes translationY equal to minus the height, which is the closed state
        // that showSelectView and closeSelect test for. After that first pass the INVISIBLE check
        // no longer matches, so later layouts leave the panel alone.
        binding.selectTypeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (binding.selectTypeLayout.getHeight() > 0 && binding.selectTypeLayout.getVisibility() == View.INVISIBLE) {
                    binding.selectTypeLayout.setTranslationY(-binding.selectTypeLayout.getHeight());
                    binding.selectTypeLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.selectTimeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (binding.selectTimeLayout.getHeight() > 0 && binding.selectTimeLayout.getVisibility() == View.INVISIBLE) {
                    binding.selectTimeLayout.setTranslationY(-binding.selectTimeLayout.getHeight());
                    binding.selectTimeLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.timeStartText.setOnClickListener(this);
        binding.timeStopText.setOnClickListener(this);
        binding.timeSelectCancel.setOnClickListener(this);
        binding.timeSelectSure.setOnClickListener(this);

        binding.selectReset.setOnClickListener(this);

    }


    /**
     * 初始化 RecyclerView
     */
    private void initRecyclerView() {
        // Horizontal padding and the first-item gap come from MyUtil.mm2px conversions. The
        // decoration draws a transparent spacer only before the first row.
        binding.recyclerView.setPadding((int) MyUtil.mm2px(getResources(), 12), 0, (int) MyUtil.mm2px(getResources(), 12), 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new VerticalOnlyFirstItemDecoration((int) MyUtil.mm2px(getResources(), 27), resource.getColor(R.color.transparent)));

        binding.swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        binding.swipeRefreshLayout.setOnRefreshListener(this);

        adapter = new CdbResultAdapter(dataList);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more is tied to the RecyclerView, so scrolling near the end calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);

        // This activity is also the click listener of selectTypeAdapter, so onItemClick tells the
        // two apart by adapter identity.
        adapter.setOnItemClickListener(this);
    }

    private void initSelectTypeRecyclerView() {

        // Three-column grid. The spacing decoration is given the same span count of 3 so that it
        // can place horizontal and vertical gaps per column.
        binding.typeSelectRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        binding.typeSelectRecycler.addItemDecoration(new SpaceItemDecoration((int) MyUtil.mm2px(getResources(), 28), (int) MyUtil.mm2px(getResources(), 24), 3));
        selectTypeAdapter = new SelectTypeAdapter(selectBeanList);
        binding.typeSelectRecycler.setAdapter(selectTypeAdapter);
        selectTypeAdapter.setOnItemClickListener(this);
    }


    /**
     * Grid adapter for the type filter. It only binds each entry's title into the item's text
     * view.
     */
    private class SelectTypeAdapter extends BaseQuickAdapter<SelectBean<Integer>, BaseViewHolder> {

        public SelectTypeAdapter(List<SelectBean<Integer>> list) {
            super(R.layout.item_ar_target_type_filte, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, SelectBean item) {
            helper.setText(R.id.text, item.title);
        }
    }


    /**
     * Always requests page 1 with a page size of 20 and the current filters, and replaces the list
     * contents. It is called on create, on pull-to-refresh, on retry from the loading view, and
     * after every filter change.
     */
    private void refreshData() {
        HttpTask.getCdbResultList(getSharePreferenceUtil().getUserId(),nowType, timeStart, timeStop, false,false,1, 20, new HttpTask.OnResponseListener<PageListBean<CdbModeBean>>() {
            @Override
            public void onSuccess(PageListBean<CdbModeBean> data) {
                // Skips all UI work if the activity is no longer alive when the response arrives.
                // This avoids touching views of a finished screen.
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                // The old rows are dropped before the new page is added, so that a reload never
                // mixes results from different filters.
                if (dataList.size() > 0) {
                    dataList.clear();
                }
                if (data != null) {
                    pageListBean = data;
                    // A response with a null or empty list leaves dataList empty, and the adapter
                    // then shows its empty view instead of rows.
                    if (data.list != null && data.list.size() > 0) {
                        dataList.addAll(data.list);
                    } else {
                        adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(CdbResultListActivity.this, "暂无内容"));
                    }
                } else {
                    adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(CdbResultListActivity.this, "暂无内容"));
                }
                adapter.setNewData(dataList);
                binding.swipeRefreshLayout.setRefreshing(false);
                // Load-more is turned back on after each reload. This lets the next scroll to the
                // bottom page on from the fresh pageListBean.
                adapter.setEnableLoadMore(true);
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                binding.swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(CdbResultListActivity.this, msg);
                adapter.setEnableLoadMore(true);
                // Hands the error state to the loading helper. Its retry action, set up in
                // onCreate, calls refreshData again.
                loadingViewUtil.loadErrorDelay();
            }

            @Override
            public void onFailure(int state, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                binding.swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(CdbResultListActivity.this, msg);
                adapter.setEnableLoadMore(true);
                loadingViewUtil.loadErrorDelay();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.actionbar_back) {
            finish();
        } else if (v.getId() == R.id.actionbar_title) {

        } else if (v.getId() == R.id.type_select_layout) {
            // Only one filter panel is meant to be open. If the time panel is fully open
            // (translationY 0), it is snapped shut without animation and its arrow is reset before
            // the type panel toggles. The time header branch below mirrors this.
            if (binding.selectTimeLayout.getTranslationY() == 0) {
                binding.selectTimeLayout.setTranslationY(-binding.selectTimeLayout.getHeight());
                binding.timeSelectImg.setRotation(0);
            }
            showSelectView(binding.selectTypeLayout, binding.typeSelectImg, 300);

        } else if (v.getId() == R.id.time_select_layout) {
            if (binding.selectTypeLayout.getTranslationY() == 0) {
                binding.selectTypeLayout.setTranslationY(-binding.selectTypeLayout.getHeight());
                binding.typeSelectImg.setRotation(0);
            }
            showSelectView(binding.selectTimeLayout, binding.timeSelectImg, 300);

        } else if (v.getId() == R.id.select_layout_bg) {
            closeSelect(binding.selectTypeLayout, binding.typeSelectImg, 300);
            closeSelect(binding.selectTimeLayout, binding.timeSelectImg, 300);
        } else if (v.getId() == R.id.time_start_text) {
            showStartDate(binding.timeStartText.getText().toString(), binding.timeStopText.getText().toString());
        } else if (v.getId() == R.id.time_stop_text) {
            showStopDate(binding.timeStartText.getText().toString(), binding.timeStopText.getText().toString());
        } else if (v.getId() == R.id.select_today) {
            // Today's preset sends the same day as both the start and the stop. The custom start
            // and stop texts are cleared so that they do not suggest a different range.
            timeStart = MyUtil.getDate(new Date(), "yyyy-MM-dd");
            timeStop = MyUtil.getDate(new Date(), "yyyy-MM-dd");
            binding.timeSelectText.setText("今日");
            binding.timeStartText.setText("");
            binding.timeStopText.setText("");
            // showSelectView toggles, so calling it while the time panel is open closes it. The
            // list then reloads with the spinner shown.
            showSelectView(binding.selectTimeLayout, binding.timeSelectImg, 300);
            binding.swipeRefreshLayout.setRefreshing(true);
            refreshData();
        } else if (v.getId() == R.id.select_one_month) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // Calendar.add moves one month back and clamps the day when the earlier month is
            // shorter. The range then runs from that day to today.
            calendar.add(Calendar.MONTH, -1);         //月份-1
            Date date = calendar.getTime();
            timeStart = MyUtil.getDate(date, "yyyy-MM-dd");
            timeStop = MyUtil.getDate(new Date(), "yyyy-MM-dd");
            binding.timeSelectText.setText("近一个月");
            binding.timeStartText.setText("");
            binding.timeStopText.setText("");
            showSelectView(binding.selectTimeLayout, binding.timeSelectImg, 300);
            binding.swipeRefreshLayout.setRefreshing(true);
            refreshData();
        } else if (v.getId() == R.id.select_three_month) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.add(Calendar.MONTH, -3);         //月份-3
            Date date = calendar.getTime();
            timeStart = MyUtil.getDate(date, "yyyy-MM-dd");
            timeStop = MyUtil.getDate(new Date(), "yyyy-MM-dd");
            binding.timeSelectText.setText("近三个月");
            binding.timeStartText.setText("");
            binding.timeStopText.setText("");
            showSelectView(binding.selectTimeLayout, binding.timeSelectImg, 300);
            binding.swipeRefreshLayout.setRefreshing(true);
            refreshData();
        } else if (v.getId() == R.id.time_select_cancel) {
            binding.timeStartText.setText("");
            binding.timeStopText.setText("");
        } else if (v.getId() == R.id.time_select_sure) {
            // The applied range is taken from the picker texts at the moment the user confirms.
            timeStart = binding.timeStartText.getText().toString();
            timeStop = binding.timeStopText.getText().toString();
            // With both days set, the header shows the range and the list reloads. With both
            // empty, the range filter is cleared and the list reloads. When only one day is set, a
            // toast asks for the missing day, and the panel stays open with no reload.
            if (!TextUtils.isEmpty(timeStart) && !TextUtils.isEmpty(timeStop)) {
                binding.timeSelectText.setText(timeStart+" 至 "+timeStop);
                showSelectView(binding.selectTimeLayout, binding.timeSelectImg, 300);
                binding.swipeRefreshLayout.setRefreshing(true);
                refreshData();
            } else {
                if(TextUtils.isEmpty(timeStart) && TextUtils.isEmpty(timeStop)){
                    binding.timeSelectText.setText("全部日期");
                    showSelectView(binding.selectTimeLayout, binding.timeSelectImg, 300);
                    binding.swipeRefreshLayout.setRefreshing(true);
                    refreshData();
                }else if(TextUtils.isEmpty(timeStart) && !TextUtils.isEmpty(timeStop)){
                    MyToast.showText(this, "起始日期不能为空");
                }else if(!TextUtils.isEmpty(timeStart) && TextUtils.isEmpty(timeStop)){
                    MyToast.showText(this, "结束日期不能为空");
                }else {
                    binding.timeSelectText.setText("全部日期");
                    showSelectView(binding.selectTimeLayout, binding.timeSelectImg, 300);
                }
            }

        } else if (v.getId() == R.id.select_reset) {
            // Reset closes both panels, clears every filter and header label back to the
            // all-values text, and reloads page 1.
            closeSelect(binding.selectTypeLayout, binding.typeSelectImg, 300);
            closeSelect(binding.selectTimeLayout, binding.timeSelectImg, 300);
            nowType = null;
            timeStart = "";
            timeStop = "";
            binding.timeStartText.setText("");
            binding.timeStopText.setText("");
            binding.typeSelectText.setText("全部模式");
            binding.timeSelectText.setText("全部日期");
            binding.swipeRefreshLayout.setRefreshing(true);
            refreshData();
        }
    }

    /**
     * Toggles a panel. If it sits above its rest position (translationY below 0) it slides from
     * minus its height to 0, otherwise it slides from 0 up to minus its height. The backdrop is
     * shown first so that it covers the list during either direction.
     */
    private void showSelectView(View translateView, View rotateView, int durationMills) {
        binding.selectLayoutBg.setVisibility(View.VISIBLE);
        float baseHeightTransY = translateView.getHeight();  //平移动画执行到头的Y轴高度
        ValueAnimator baseMoveAnimator;
        // The direction is chosen from the current offset. A panel at 0 is treated as open and
        // closed by this call, which is how the preset and confirm handlers close the time panel.
        if (translateView.getTranslationY() < 0) {
            baseMoveAnimator = ValueAnimator.ofFloat(-baseHeightTransY, 0);
        } else {
            baseMoveAnimator = ValueAnimator.ofFloat(0, -baseHeightTransY);
        }
        baseMoveAnimator.setDuration(durationMills);
        baseMoveAnimator.setInterpolator(new LinearInterpolator());
        baseMoveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float transY = (float) animation.getAnimatedValue();
                translateView.setTranslationY(transY);
                // The arrow angle follows the offset linearly. With a height of 400, transY -400
                // gives 180 + 180 = 360, transY -200 gives 270, and transY 0 gives 180. So the
                // arrow is flipped when the panel is fully open.
                rotateView.setRotation(180 - 180 * transY / baseHeightTransY);
                MyUtil.DLog("qweqw", translateView.getTranslationY() + "  " + transY + "   " + -baseHeightTransY);

            }
        });
        baseMoveAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The backdrop is removed only when the panel ended fully hidden, that is, when
                // this animation closed it.
                if (translateView.getTranslationY() == -baseHeightTransY) {
                    binding.selectLayoutBg.setVisibility(View.GONE);
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        baseMoveAnimator.start();
    }

    /**
     * One-way close. It returns at once when the panel is already above its rest position, and
     * otherwise animates it from 0 to minus its height with the same arrow formula as
     * showSelectView.
     */
    private void closeSelect(View translateView, View rotateView, int durationMills) {
        float baseHeightTransY = translateView.getHeight();  //平移动画执行到头的Y轴高度
        if (translateView.getTranslationY() < 0) {
            return;
        }
        ValueAnimator baseMoveAnimator;

        baseMoveAnimator = ValueAnimator.ofFloat(0, -baseHeightTransY);
        baseMoveAnimator.setDuration(durationMills);
        baseMoveAnimator.setInterpolator(new LinearInterpolator());
        baseMoveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float transY = (float) animation.getAnimatedValue();
                translateView.setTranslationY(transY);
                rotateView.setRotation(180 - 180 * transY / baseHeightTransY);
            }
        });
        baseMoveAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A close that reaches minus the height also hides the backdrop. This is why the
                // backdrop tap, calling closeSelect twice, hides it after whichever panel was
                // open.
                if (translateView.getTranslationY() == -baseHeightTransY) {
                    binding.selectLayoutBg.setVisibility(View.GONE);
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        baseMoveAnimator.start();
    }


    /**
     * Opens a year-month-day picker for the start day. It starts at the current start text, or now
     * when that is empty or cannot be parsed. Its upper bound is the stop text, or now when that
     * is empty or cannot be parsed. Its lower bound is time 0.
     */
    public void showStartDate(String strStart, String strStop) {
        long start ;
        if (TextUtils.isEmpty(strStart)) {
            start = System.currentTimeMillis();
        } else {
            try {
                start = new SimpleDateFormat("yyyy-MM-dd").parse(strStart).getTime();
            } catch (ParseException e) {
                start = System.currentTimeMillis();
            }
        }
        long stop ;
        if (TextUtils.isEmpty(strStop)) {
            stop = System.currentTimeMillis();
        } else {
            try {
                stop = new SimpleDateFormat("yyyy-MM-dd").parse(strStop).getTime();
            } catch (ParseException e) {
                stop = System.currentTimeMillis();
            }
        }
        new CardDatePickerDialog.Builder(this)
                .setWrapSelectorWheel(false)
                .showBackNow(false)
                .setThemeColor(resource.getColor(R.color.si_TextColor3))
                .setDisplayType(0, 1, 2)
                .setDefaultTime(start)
                .setMinTime(0)//设置最小值时间戳
                .setMaxTime(stop)//设置最大值时间戳
                .setOnChoose("确定", millisecond -> {
                            // The chosen day is written only into the start text. It becomes the
                            // applied filter only after the confirm button copies it into
                            // timeStart.
                            binding.timeStartText.setText(DateFormat.format("yyyy-MM-dd", millisecond).toString());

                            return null;
                        }
                )
                .build()
                .show();
    }

    /**
     * Opens a picker for the stop day. Its lower bound is the start text, or 0 when that is empty,
     * or now when it cannot be parsed. The default comes from the stop text, or from now when
     * that is empty or cannot be parsed. The upper bound is now.
     */
    public void showStopDate(String strStart, String strStop) {
        long min ;

        final long max;

        if (!TextUtils.isEmpty(strStart)) {
            try {
                min = new SimpleDateFormat("yyyy-MM-dd").parse(strStart).getTime();
            } catch (ParseException e) {
                min = System.currentTimeMillis();
            }
        } else {
            min = 0;
        }
        long start ;
        long stop ;
        if (TextUtils.isEmpty(strStop)) {
            start = System.currentTimeMillis();
            stop = System.currentTimeMillis();
        } else {
            try {
                start = new SimpleDateFormat("yyyy-MM-dd").parse(strStop).getTime();
            } catch (ParseException e) {
                start = System.currentTimeMillis();
            }
            try {
                stop = new SimpleDateFormat("yyyy-MM-dd").parse(strStop).getTime();
            } catch (ParseException e) {
                stop = System.currentTimeMillis();
            }
        }
        // The upper limit is fixed in a final local so that it can be passed to the builder.
        max = System.currentTimeMillis();
        new CardDatePickerDialog.Builder(this)
                .setWrapSelectorWheel(false)
                .showBackNow(false)
                .setThemeColor(resource.getColor(R.color.si_TextColor3))
                .setDisplayType(0, 1, 2)
                .setDefaultTime(stop)
                .setMinTime(min)//设置最小值时间戳
                .setMaxTime(max)//设置最大值时间戳
                .setOnChoose("确定", millisecond -> {
                            // The chosen day is written only into the stop text. It becomes the
                            // applied filter only after the confirm button copies it into
                            // timeStop.
                            binding.timeStopText.setText(DateFormat.format("yyyy-MM-dd", millisecond).toString());

                            return null;
                        }
                )
                .build()
                .show();
    }


    /**
     * Pull-to-refresh reloads page 1 with whatever filters are currently applied.
     */
    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both adapters call this method. A result row opens its detail screen with the row's id.
        // A type cell sets nowType (null for the all entry), updates the header label, reloads,
        // and toggles the open type panel closed.
        if (adapter == this.adapter) {
            CdbResultActivity.startActivity(this, dataList.get(position).id);
        } else if (adapter == selectTypeAdapter) {
            SelectBean<Integer> selectBean = selectBeanList.get(position);
            nowType = selectBean.data;
            binding.typeSelectText.setText(selectBean.title);
            binding.swipeRefreshLayout.setRefreshing(true);
            refreshData();
            showSelectView(binding.selectTypeLayout, binding.typeSelectImg, 300);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // When no page has loaded yet, this call has nothing to page from. It just ends the
        // current load-more request and waits for a reload to set pageListBean.
        if (pageListBean == null) {
            adapter.loadMoreComplete();
            return;
        }
        // The server's hasNextPage flag from the last page decides when paging stops. loadMoreEnd
        // shows the end-of-list footer.
        if (!pageListBean.hasNextPage) {
            adapter.loadMoreEnd();
            return;
        }
        // Uses the same filters and page size as refreshData but asks for nextPage. Results are
        // appended instead of replacing the list.
        binding.swipeRefreshLayout.setEnabled(false);
        HttpTask.getCdbResultList(getSharePreferenceUtil().getUserId(),nowType, timeStart, timeStop, false,false,pageListBean.nextPage, 20, new HttpTask.OnResponseListener<PageListBean<CdbModeBean>>() {
            @Override
            public void onSuccess(PageListBean<CdbModeBean> data) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                if (data != null) {
                    // The new page replaces pageListBean, so the following request advances to its
                    // nextPage. An empty or null page ends paging.
                    pageListBean = data;
                    if (data.list != null && data.list.size() > 0) {
                        adapter.addData(data.list);
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                } else {
                    adapter.loadMoreEnd();
                }
                binding.swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                binding.swipeRefreshLayout.setRefreshing(false);
                binding.swipeRefreshLayout.setEnabled(true);
                // loadMoreFail lets the footer offer another attempt. The stored pageListBean is
                // unchanged, so the retry asks for the same page again.
                adapter.loadMoreFail();
                MyToast.showText(CdbResultListActivity.this, msg);
            }

            @Override
            public void onFailure(int state, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                binding.swipeRefreshLayout.setRefreshing(false);
                binding.swipeRefreshLayout.setEnabled(true);
                adapter.loadMoreFail();
                MyToast.showText(CdbResultListActivity.this, msg);
            }
        });
    }


}
