/*
 * Shows the user's results from HttpTask.getATResultList as a paged, pull-to-refresh list,
 * filtered by a type chosen from a three-column grid and by a date range taken from quick picks or
 * from two date pickers. The filter state lives in nowType, timeStart and timeStop. Every filter
 * change writes those fields and then calls refreshData, which loads page 1 and replaces the list.
 * onLoadMoreRequested reads the same fields plus pageListBean.nextPage to append later pages. The
 * two filter panels slide down from above a shared dim background, and tapping a row opens
 * ATResultActivity with that row's id.
 */
package com.mirozo.app.artarget.newTarget.result;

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
import com.mirozo.app.artarget.newTarget.bean.ATResultBean;
import com.mirozo.app.artarget.oldTarget.ArTargetResultListActivity;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.databinding.ActivityArTargetResultListBinding;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.http.newHttp.bean.PageListBean;
import com.mirozo.app.utils.ActivityStartUtil;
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

/**
 * One instance serves as the listener for pull-to-refresh, load-more, item clicks from both
 * adapters and every clickable view, so onItemClick and onClick each branch on where the event
 * came from.
 */
public class ATResultListActivity extends MMBaseImmersiveActivity
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    private ActivityArTargetResultListBinding binding;
    /**
     * Rows shown in the result list. refreshData clears and refills it for page 1, and onItemClick
     * reads the tapped row's id from it by position.
     */
    private List<ATResultBean> dataList = new ArrayList<>();
    private TargetResultAdapter adapter;
    private MMLoadingViewUtil loadingViewUtil;
    /**
     * Last page response received. It stays null until the first successful load, and
     * onLoadMoreRequested uses it to decide whether another page exists and which page number to
     * request.
     */
    private PageListBean pageListBean;
    private int listGeneration;
    /**
     * Type filter sent with every request; null means no type filter and matches the first entry
     * of selectBeanList.
     */
    private Integer nowType = null;
    /**
     * Date-range bounds as yyyy-MM-dd strings, where empty strings mean no range. Quick picks, the
     * confirm button and reset always write both bounds together.
     */
    private String timeStart = "";
    private String timeStop = "";
    private SelectTypeAdapter selectTypeAdapter;
    /**
     * Entries of the type grid in display order. onItemClick indexes this list by grid position,
     * so reordering it changes both what is shown and which code is sent.
     */
    private List<SelectBean<Integer>> selectBeanList = new ArrayList<>();

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ATResultListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityArTargetResultListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Order matters here: the adapters must exist before refreshData runs, because its
        // callbacks call adapter methods.
        initSelectBeanList();
        initView();
        initRecyclerView();
        initSelectTypeRecyclerView();

        // The retry callback reloads page 1 with the current filters. loadingViewUtil must be
        // created before the first refreshData, because every response path calls it.
        loadingViewUtil = new MMLoadingViewUtil(this, binding.contentView, () -> {
            refreshData();
        });
        refreshData();
    }

    private void initSelectBeanList() {
        // A null data value makes the request carry no type. The numeric codes are passed to the
        // request unchanged.
        selectBeanList.add(new SelectBean(null, "全部成绩"));
        selectBeanList.add(new SelectBean(101, "精度胸环靶"));
        selectBeanList.add(new SelectBean(122, "10米气手枪靶"));
        selectBeanList.add(new SelectBean(124, "10米气步枪靶"));
        selectBeanList.add(new SelectBean(131, "半身环靶"));
        selectBeanList.add(new SelectBean(141, "侧身靶"));
        selectBeanList.add(new SelectBean(4, "快反钢靶"));
        selectBeanList.add(new SelectBean(5, "快反胸靶"));
        selectBeanList.add(new SelectBean(6, "几何随机靶"));
        selectBeanList.add(new SelectBean(8, "莫桑比克靶"));
        selectBeanList.add(new SelectBean(7, "人质靶"));
        selectBeanList.add(new SelectBean(9, "路面反劫持靶"));
        selectBeanList.add(new SelectBean(10, "监墙靶"));
        selectBeanList.add(new SelectBean(11, "菱形靶"));
    }

    @Override
    protected void onDestroy() {
        // Guarded because onCreate can fail before the field is assigned. The helper is released
        // before the base class tears down.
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
        binding.actionbarRight.setOnClickListener(this);
        binding.typeSelectLayout.setOnClickListener(this);
        binding.timeSelectLayout.setOnClickListener(this);
        binding.selectToday.setOnClickListener(this);
        binding.selectOneMonth.setOnClickListener(this);
        binding.selectThreeMonth.setOnClickListener(this);
        binding.selectLayoutBg.setOnClickListener(this);
        // Panels start INVISIBLE so they take up no visible space before they are measured. Once a
        // panel has a height, it is shifted up by that height (closed) and made VISIBLE. The
        // visibility check then stops the shift from repeating, since nothing here sets INVISIBLE
        // again.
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

    private void initRecyclerView() {
        binding.recyclerView.setPadding((int) MyUtil.mm2px(getResources(), 12), 0, (int) MyUtil.mm2px(getResources(), 12), 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new VerticalOnlyFirstItemDecoration((int) MyUtil.mm2px(getResources(), 27), resource.getColor(R.color.transparent)));
        binding.swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new TargetResultAdapter(dataList);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more is tied to the list's RecyclerView and calls onLoadMoreRequested when the end
        // of the list comes into view.
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void initSelectTypeRecyclerView() {
        // Three columns; the 3 passed to SpaceItemDecoration matches this span count.
        binding.typeSelectRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        binding.typeSelectRecycler.addItemDecoration(new SpaceItemDecoration((int) MyUtil.mm2px(getResources(), 28), (int) MyUtil.mm2px(getResources(), 24), 3));
        selectTypeAdapter = new SelectTypeAdapter(selectBeanList);
        binding.typeSelectRecycler.setAdapter(selectTypeAdapter);
        selectTypeAdapter.setOnItemClickListener(this);
    }

    /**
     * Always requests page 1 with 20 items and replaces the list. Pull-to-refresh, the retry view,
     * every filter change and onCreate all come through here.
     */
    private void refreshData() {
        listGeneration++;
        HttpTask.getATResultList(getSharePreferenceUtil().getUserId(), nowType, timeStart, timeStop, false, 1, 20, new HttpTask.OnResponseListener<PageListBean<ATResultBean>>() {
            @Override
            public void onSuccess(PageListBean<ATResultBean> bean) {
                // When the screen is no longer reported as existing, the late response is dropped
                // without touching any views.
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                // The list is cleared before the response is checked, so a null or empty response
                // shows the empty view rather than rows left over from the previous filter.
                if (dataList.size() > 0) {
                    dataList.clear();
                }
                if (bean != null) {
                    pageListBean = bean;
                    if (bean.list != null && bean.list.size() > 0) {
                        dataList.addAll(bean.list);
                    } else {
                        adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(ATResultListActivity.this, "暂无内容"));
                    }
                } else {
                    adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(ATResultListActivity.this, "暂无内容"));
                }

                // Re-enabling load-more on every outcome makes paging available again after an
                // earlier loadMoreEnd from a previous filter.
                adapter.setNewData(dataList);
                binding.swipeRefreshLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable throwable, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                binding.swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(ATResultListActivity.this, errorMsg);
                adapter.setEnableLoadMore(true);
                // The error state shows only on first loads. Load-more failures are reported
                // through the adapter instead.
                loadingViewUtil.loadErrorDelay();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                binding.swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(ATResultListActivity.this, errorMsg);
                adapter.setEnableLoadMore(true);
                loadingViewUtil.loadErrorDelay();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.actionbar_title) {

        } else if (id == R.id.actionbar_right) {
            // Opens the other result list screen without passing any filters.
            ActivityStartUtil.startActivity(this, ArTargetResultListActivity.class);
        } else if (id == R.id.type_select_layout) {
            // A translationY of 0 means a panel is fully open. The other panel is snapped closed
            // without animation so only one is down at a time, and its arrow is reset to 0
            // degrees, the closed angle.
            if (binding.selectTimeLayout.getTranslationY() == 0) {
                binding.selectTimeLayout.setTranslationY(-binding.selectTimeLayout.getHeight());
                binding.timeSelectImg.setRotation(0);
            }
            // showSelectView toggles, so tapping the same header a second time closes the panel.
            showSelectView(binding.selectTypeLayout, binding.typeSelectImg, 300);
        } else if (id == R.id.time_select_layout) {
            if (binding.selectTypeLayout.getTranslationY() == 0) {
                binding.selectTypeLayout.setTranslationY(-binding.selectTypeLayout.getHeight());
                binding.typeSelectImg.setRotation(0);
            }
            showSelectView(binding.selectTimeLayout, binding.timeSelectImg, 300);
        } else if (id == R.id.select_layout_bg) {
            // Tapping the dim background closes whichever panel is open; closeSelect does nothing
            // for a panel that is already hidden.
            closeSelect(binding.selectTypeLayout, binding.typeSelectImg, 300);
            closeSelect(binding.selectTimeLayout, binding.timeSelectImg, 300);
        } else if (id == R.id.time_start_text) {
            // The current texts are passed so each picker is limited by the other bound, which
            // keeps start from falling after stop.
            showStartDate(binding.timeStartText.getText().toString(), binding.timeStopText.getText().toString());
        } else if (id == R.id.time_stop_text) {
            showStopDate(binding.timeStartText.getText().toString(), binding.timeStopText.getText().toString());
        } else if (id == R.id.select_today) {
            // Both bounds are today's date, so the range is a single day.
            timeStart = MyUtil.getDate(new Date(), "yyyy-MM-dd");
            timeStop = MyUtil.getDate(new Date(), "yyyy-MM-dd");
            binding.timeSelectText.setText("今日");
            // The custom fields are cleared so the panel does not show a range that is no longer
            // in effect.
            binding.timeStartText.setText("");
            binding.timeStopText.setText("");
            // The time panel is open when this button is tapped, so the toggle closes it.
            showSelectView(binding.selectTimeLayout, binding.timeSelectImg, 300);
            // The spinner is started by hand because refreshData does not start it; its callbacks
            // stop it.
            binding.swipeRefreshLayout.setRefreshing(true);
            refreshData();
        } else if (id == R.id.select_one_month) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date()); // 设置为当前系统时间
            // Calendar clamps the day to the length of the target month, so the 31st goes back to
            // the last day of a shorter month instead of spilling into the next one.
            calendar.add(Calendar.MONTH, -1); // 日期减1个月
            timeStart = MyUtil.getDate(calendar.getTime(), "yyyy-MM-dd");
            timeStop = MyUtil.getDate(new Date(), "yyyy-MM-dd");
            binding.timeSelectText.setText("近一个月");
            binding.timeStartText.setText("");
            binding.timeStopText.setText("");
            showSelectView(binding.selectTimeLayout, binding.timeSelectImg, 300);
            binding.swipeRefreshLayout.setRefreshing(true);
            refreshData();
        } else if (id == R.id.select_three_month) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date()); // 设置为当前系统时间
            calendar.add(Calendar.MONTH, -3); // 日期减3个月
            timeStart = MyUtil.getDate(calendar.getTime(), "yyyy-MM-dd");
            timeStop = MyUtil.getDate(new Date(), "yyyy-MM-dd");
            binding.timeSelectText.setText("近三个月");
            binding.timeStartText.setText("");
            binding.timeStopText.setText("");
            showSelectView(binding.selectTimeLayout, binding.timeSelectImg, 300);
            binding.swipeRefreshLayout.setRefreshing(true);
            refreshData();
        } else if (id == R.id.time_select_cancel) {
            // Only the two input texts are cleared. timeStart and timeStop keep the filter in
            // effect, and the panel stays open.
            binding.timeStartText.setText("");
            binding.timeStopText.setText("");
        } else if (id == R.id.time_select_sure) {
            // Both fields are assigned before the checks below. If a half-filled range is
            // rejected, they are put back to the range that was in effect before.
            String lastStart = timeStart, lastStop = timeStop;
            timeStart = binding.timeStartText.getText().toString();
            timeStop = binding.timeStopText.getText().toString();
            // A complete range, e.g. both pickers set, becomes the header label joined by the
            // separator text and reloads the list.
            if (!TextUtils.isEmpty(timeStart) && !TextUtils.isEmpty(timeStop)) {
                binding.timeSelectText.setText(timeStart + " 至 " + timeStop);
                showSelectView(binding.selectTimeLayout, binding.timeSelectImg, 300);
                binding.swipeRefreshLayout.setRefreshing(true);
                refreshData();
            } else {
                // Both bounds empty means the custom range was cleared, so the list reloads with
                // no date filter.
                if (TextUtils.isEmpty(timeStart) && TextUtils.isEmpty(timeStop)) {
                    binding.timeSelectText.setText("全部日期");
                    showSelectView(binding.selectTimeLayout, binding.timeSelectImg, 300);
                    binding.swipeRefreshLayout.setRefreshing(true);
                    refreshData();
                } else if (TextUtils.isEmpty(timeStart) && !TextUtils.isEmpty(timeStop)) {
                    // A half-filled range only shows a toast. Nothing reloads and the panel stays
                    // open for correction.
                    timeStart = lastStart;
                    timeStop = lastStop;
                    MyToast.showText(this, "起始日期不能为空");
                } else if (!TextUtils.isEmpty(timeStart) && TextUtils.isEmpty(timeStop)) {
                    timeStart = lastStart;
                    timeStop = lastStop;
                    MyToast.showText(this, "结束日期不能为空");
                } else {
                    binding.timeSelectText.setText("全部日期");
                    showSelectView(binding.selectTimeLayout, binding.timeSelectImg, 300);
                }
            }
        } else if (id == R.id.select_reset) {
            // Both panels close and all three filter fields return to their no-filter values
            // before page 1 is reloaded.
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
     * Toggles a panel. If it is hidden (negative translation), it animates from -height to 0
     * (open); otherwise it animates from 0 to -height (closed). The dim background is shown at the
     * start in both cases and hidden only when a close finishes.
     */
    private void showSelectView(View translateView, View rotateView, int duration) {
        binding.selectLayoutBg.setVisibility(View.VISIBLE);
        float y = translateView.getHeight();
        ValueAnimator animator;
        // Only the sign is checked, so a panel caught partway through a slide counts as hidden and
        // opens from the fully closed position.
        if (translateView.getTranslationY() < 0) {
            animator = ValueAnimator.ofFloat(-y, 0);
        } else {
            animator = ValueAnimator.ofFloat(0, -y);
        }
        //设置动画时间
        animator.setDuration(duration);
        //动画特效
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                translateView.setTranslationY(v);
                // The arrow angle follows the slide. With a height of 400 and v of -200 (half
                // open), it is 180 - (-200*180/400) = 270. Fully open (v 0) gives 180, and fully
                // closed (v -400) gives 360, which looks the same as 0.
                rotateView.setRotation(180 - v * 180 / y);
                MyUtil.DLog("qweqw", translateView.getTranslationY() + "  " + v + "   " + (-y));
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only a close ends at exactly -height. After an open, the background stays
                // visible so outside taps reach the select_layout_bg handler.
                if (translateView.getTranslationY() == -y) {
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
        animator.start();
    }

    /**
     * Closes a panel with the same slide and arrow rotation as showSelectView but never opens one.
     * It returns early for a panel that is already hidden, so it is safe to call for both panels
     * at once.
     */
    private void closeSelect(View translateView, View rotateView, int duration) {
        float y = translateView.getHeight();
        ValueAnimator animator;
        if (translateView.getTranslationY() < 0) {
            return;
        } else {
            animator = ValueAnimator.ofFloat(0, -y);
        }
        //设置动画时间
        animator.setDuration(duration);
        //动画特效
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                translateView.setTranslationY(v);
                rotateView.setRotation(180 - v * 180 / y);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (translateView.getTranslationY() == -y) {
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
        animator.start();
    }

    /**
     * Opens a year-month-day picker for the start bound. It defaults to the current start text or
     * now and is capped at the stop text or now. The minimum of 0 leaves the earliest date open.
     */
    public void showStartDate(String start, String stop) {
        long defaultDate;
        if (TextUtils.isEmpty(start)) {
            defaultDate = System.currentTimeMillis();
        } else {
            try {
                // Non-empty text is written only by the pickers in this same yyyy-MM-dd format, so
                // parsing normally succeeds. On failure, the current time is used instead.
                defaultDate = new SimpleDateFormat("yyyy-MM-dd").parse(start).getTime();
            } catch (ParseException e) {
                defaultDate = System.currentTimeMillis();
            }
        }
        long maxDate;
        if (TextUtils.isEmpty(stop)) {
            maxDate = System.currentTimeMillis();
        } else {
            try {
                maxDate = new SimpleDateFormat("yyyy-MM-dd").parse(stop).getTime();
            } catch (ParseException e) {
                maxDate = System.currentTimeMillis();
            }
        }
        new CardDatePickerDialog.Builder(ATResultListActivity.this)
                .setWrapSelectorWheel(false)
                .showBackNow(false)
                .setThemeColor(resource.getColor(R.color.si_TextColor3))
                .setDisplayType(0, 1, 2)
                .setDefaultTime(defaultDate)
                .setMinTime(0)
                .setMaxTime(maxDate)
                .setOnChoose("确定", millisecond -> {
                    // Only the text changes here. The filter takes effect when the confirm button
                    // copies the text into timeStart.
                    binding.timeStartText.setText(DateFormat.format("yyyy-MM-dd", millisecond).toString());
                    // The listener expects a return value, so null is returned.
                    return null;
                })
                .build()
                .show();
    }

    /**
     * Opens the picker for the stop bound. The earliest selectable date is the start text (or 0
     * when empty), and the latest is now.
     */
    public void showStopDate(String start, String stop) {
        long minDate = 0;
        if (!TextUtils.isEmpty(start)) {
            try {
                minDate = new SimpleDateFormat("yyyy-MM-dd").parse(start).getTime();
            } catch (ParseException e) {
                // An unparseable start falls back to now as the minimum. With an empty stop, which
                // also caps at now, only today can be picked.
                minDate = System.currentTimeMillis();
            }
        }

        long maxDate;
        long defaultMaxDate;
        if (TextUtils.isEmpty(stop)) {
            maxDate = System.currentTimeMillis();
            defaultMaxDate = System.currentTimeMillis();
        } else {
            try {
                maxDate = Math.max(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd").parse(stop).getTime());
            } catch (ParseException e) {
                maxDate = System.currentTimeMillis();
            }
            try {
                // The picker opens on the current stop date, and later dates up to now stay
                // selectable.
                defaultMaxDate = new SimpleDateFormat("yyyy-MM-dd").parse(stop).getTime();
            } catch (ParseException e) {
                defaultMaxDate = System.currentTimeMillis();
            }
        }

        new CardDatePickerDialog.Builder(ATResultListActivity.this)
                .setWrapSelectorWheel(false)
                .showBackNow(false)
                .setThemeColor(resource.getColor(R.color.si_TextColor3))
                .setDisplayType(0, 1, 2)
                .setDefaultTime(defaultMaxDate)
                .setMinTime(minDate)
                .setMaxTime(maxDate)
                .setOnChoose("确定", millisecond -> {
                    // As with the start picker, timeStop is not touched until the confirm button
                    // reads this text.
                    binding.timeStopText.setText(DateFormat.format("yyyy-MM-dd", millisecond).toString());
                    return null;
                })
                .build()
                .show();
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both adapters report clicks here; comparing the adapter reference with each field
        // decides the branch.
        if (adapter == this.adapter) {
            ATResultActivity.startActivity(this, dataList.get(position).id);
        } else if (adapter == selectTypeAdapter) {
            // The grid position maps straight into selectBeanList. For example, position 0 gives
            // the entry with null data and clears the type filter.
            SelectBean<Integer> bean = selectBeanList.get(position);
            nowType = bean.data;
            binding.typeSelectText.setText(bean.title);
            binding.swipeRefreshLayout.setRefreshing(true);
            refreshData();
            // The type panel is open while its grid is being tapped, so this toggle closes it.
            showSelectView(binding.selectTypeLayout, binding.typeSelectImg, 300);
        }
    }

    /**
     * Appends the next page after the first load. No response yet only finishes the load-more
     * state, and hasNextPage false ends paging.
     */
    @Override
    public void onLoadMoreRequested() {
        if (pageListBean == null) {
            adapter.loadMoreComplete();
        } else if (!pageListBean.hasNextPage) {
            adapter.loadMoreEnd();
        } else {
            // Uses the same user, filters and page size as refreshData, so appended pages continue
            // the same query from pageListBean.nextPage.
            final int generation = listGeneration;
            HttpTask.getATResultList(getSharePreferenceUtil().getUserId(), nowType, timeStart, timeStop, false, pageListBean.nextPage, 20, new HttpTask.OnResponseListener<PageListBean<ATResultBean>>() {
                @Override
                public void onSuccess(PageListBean<ATResultBean> bean) {
                    if (!ActivityCollector.isActivityExist(nowClass) || generation != listGeneration) {
                        return;
                    }
                    if (bean != null) {
                        // The new response replaces pageListBean, so its nextPage and hasNextPage
                        // drive the next request.
                        pageListBean = bean;
                        if (bean.list != null && bean.list.size() > 0) {
                            adapter.addData(bean.list);
                            adapter.loadMoreComplete();
                        } else {
                            // An empty or null page ends paging even if the previous response
                            // reported more pages.
                            adapter.loadMoreEnd();
                        }
                    } else {
                        adapter.loadMoreEnd();
                    }
                    binding.swipeRefreshLayout.setEnabled(true);
                }

                @Override
                public void onError(Throwable throwable, String errorMsg) {
                    if (!ActivityCollector.isActivityExist(nowClass)) {
                        return;
                    }
                    binding.swipeRefreshLayout.setRefreshing(false);
                    binding.swipeRefreshLayout.setEnabled(true);
                    // pageListBean is left unchanged on failure, so tapping retry asks for the
                    // same nextPage again.
                    adapter.loadMoreFail();
                    MyToast.showText(ATResultListActivity.this, errorMsg);
                }

                @Override
                public void onFailure(int code, String errorMsg) {
                    if (!ActivityCollector.isActivityExist(nowClass)) {
                        return;
                    }
                    binding.swipeRefreshLayout.setRefreshing(false);
                    binding.swipeRefreshLayout.setEnabled(true);
                    adapter.loadMoreFail();
                    MyToast.showText(ATResultListActivity.this, errorMsg);
                }
            });
        }
    }

    /**
     * Grid adapter for the type filter. It shows each entry's title, and clicks go to onItemClick
     * on the activity.
     */
    private class SelectTypeAdapter extends BaseQuickAdapter<SelectBean<Integer>, BaseViewHolder> {

        public SelectTypeAdapter(List<SelectBean<Integer>> data) {
            super(R.layout.item_ar_target_type_filte, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SelectBean item) {
            helper.setText(R.id.text, item.title);
        }
    }
}
