/*
 * Shows the current user's target-shooting results as a paged list with pull-to-refresh, filtered
 * by target type and date range through two panels that slide down under a header. The filter
 * lives in nowType, timeStart and timeStop. Every filter change writes those fields, turns on the
 * refresh spinner and calls refreshData, which loads page 1 (20 rows) and replaces dataList.
 * onLoadMoreRequested then goes on from pageListBean.nextPage with the same fields, so the filter
 * must be set before refreshData for later pages to match the first. A hidden panel sits at a
 * negative translationY equal to its own height; ValueAnimators slide it in or out, rotate its
 * arrow icon, and show or hide the tap-to-close background overlay.
 */
package com.mirozo.app.artarget.resultAll;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.mirozo.app.artarget.newTarget.result.ATResultActivity;
import com.mirozo.app.artarget.newTarget.result.TargetResultAdapter;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.databinding.ViewArTargetResultListBinding;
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

/**
 * One onClick handles every header, panel and date control by view id. One onItemClick serves both
 * the result list and the type grid, telling them apart by adapter identity.
 */
public class ATResultListFragment
        extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Set in onCreateView and used by every later method, so nothing here may run before the view
     * exists.
     */
    private ViewArTargetResultListBinding binding;

    private TargetResultAdapter adapter;
    /**
     * The list handed to TargetResultAdapter. refreshData clears and refills it, then passes it to
     * setNewData, and onItemClick indexes into it by adapter position.
     */
    private List<ATResultBean> dataList = new ArrayList<>();
    /**
     * Holds the most recent page response, or null until the first successful load. Its
     * hasNextPage and nextPage decide whether and from where onLoadMoreRequested fetches.
     */
    private PageListBean pageListBean;
    /**
     * Raised by every refreshData call; a load-more response started under an older value is
     * ignored.
     */
    private int requestVersion = 0;
    private MMLoadingViewUtil loadingViewUtil;

    //记录筛选内容
    private Integer nowType = null;
    /**
     * Dates as yyyy-MM-dd text, or empty for no bound. Both are sent unchanged with every request,
     * the first page and later ones alike.
     */
    private String timeStart = "";
    private String timeStop = "";

    /**
     * Adapter for the three-column type grid; its positions map one-to-one onto selectBeanList.
     */
    private SelectTypeAdapter selectTypeAdapter;
    /**
     * Options for the type filter; each SelectBean's data becomes nowType when that cell is
     * tapped.
     */
    private List<SelectBean<Integer>> selectBeanList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = ViewArTargetResultListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The options list is filled before initSelectTypeRecyclerView builds its adapter around
        // this same list, so the grid shows all entries from the start.
        initSelectBeanList();

        initView();
        initRecyclerView();
        initSelectTypeRecyclerView();

        // The loading helper gets refreshData as its retry action. It must exist before the first
        // refreshData because every response path calls cancelLoadingDelay or loadErrorDelay on
        // it.
        loadingViewUtil = new MMLoadingViewUtil(getActivity(), binding.contentView, () -> refreshData());
        refreshData();
    }

    /**
     * Order here is grid order, since onItemClick reads selectBeanList.get(position). The first
     * entry carries null, so choosing it sends no type filter.
     */
    private void initSelectBeanList() {
        selectBeanList.add(new SelectBean<>(null, "全部成绩"));
        selectBeanList.add(new SelectBean<>(101, "精度胸环靶"));
        selectBeanList.add(new SelectBean<>(122, "10米气手枪靶"));
        selectBeanList.add(new SelectBean<>(124, "10米气步枪靶"));
        selectBeanList.add(new SelectBean<>(131, "半身环靶"));
        selectBeanList.add(new SelectBean<>(141, "侧身靶"));
        selectBeanList.add(new SelectBean<>(4, "快反钢靶"));
        selectBeanList.add(new SelectBean<>(5, "快反胸靶"));
        selectBeanList.add(new SelectBean<>(6, "几何随机靶"));
        selectBeanList.add(new SelectBean<>(8, "莫桑比克靶"));
        selectBeanList.add(new SelectBean<>(7, "人质靶"));
        selectBeanList.add(new SelectBean<>(9, "路面反劫持靶"));
        selectBeanList.add(new SelectBean<>(10, "监墙靶"));
        selectBeanList.add(new SelectBean<>(11, "菱形靶"));
    }

    @Override
    public void onDestroyView() {
        // loadingViewUtil is only assigned in onViewCreated, hence the null check before releasing
        // it.
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        super.onDestroyView();
    }

    private void initView() {

        binding.typeSelectLayout.setOnClickListener(this);
        binding.timeSelectLayout.setOnClickListener(this);
        binding.selectToday.setOnClickListener(this);
        binding.selectOneMonth.setOnClickListener(this);
        binding.selectThreeMonth.setOnClickListener(this);
        binding.selectLayoutBg.setOnClickListener(this);

        // The panel is expected to start INVISIBLE. Once it has been measured (height above 0), it
        // is moved up by its own height and only then made VISIBLE, so it never shows in its open
        // spot. The visibility check makes this run once, though the listener stays registered.
        binding.selectTypeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (binding.selectTypeLayout.getHeight() > 0) {
                    if (binding.selectTypeLayout.getVisibility() == View.INVISIBLE) {
                        binding.selectTypeLayout.setTranslationY(-binding.selectTypeLayout.getHeight());
                        binding.selectTypeLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Same one-time hide-above-then-show step for the date panel.
        binding.selectTimeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (binding.selectTimeLayout.getHeight() > 0) {
                    if (binding.selectTimeLayout.getVisibility() == View.INVISIBLE) {
                        binding.selectTimeLayout.setTranslationY(-binding.selectTimeLayout.getHeight());
                        binding.selectTimeLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // These controls live inside the date panel: the two custom date fields, cancel, confirm,
        // and the reset button that clears both filters.
        binding.timeStartText.setOnClickListener(this);
        binding.timeStopText.setOnClickListener(this);
        binding.timeSelectCancel.setOnClickListener(this);
        binding.timeSelectSure.setOnClickListener(this);
        binding.selectReset.setOnClickListener(this);
    }

    private void initRecyclerView() {

        // Horizontal inset of 12 mm2px units on each side, none at top or bottom.
        binding.recyclerView.setPadding(
                (int) MyUtil.mm2px(getResources(), 12), 0,
                (int) MyUtil.mm2px(getResources(), 12), 0
        );

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The decoration takes a 27 mm2px size and a transparent colour.
        binding.recyclerView.addItemDecoration(
                new VerticalOnlyFirstItemDecoration(
                        (int) MyUtil.mm2px(getResources(), 27),
                        resource.getColor(R.color.transparent))
        );

        // Spinner colours come from the shared ValueBean.SWIPE_COLOR setting; a pull gesture calls
        // onRefresh, which reloads page 1.
        binding.swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR); //下拉刷新颜色
        binding.swipeRefreshLayout.setOnRefreshListener(this);

        // The adapter wraps dataList directly. The load-more listener is bound to this
        // RecyclerView so that reaching the footer calls onLoadMoreRequested.
        adapter = new TargetResultAdapter(dataList);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);

    }

    private void initSelectTypeRecyclerView() {
        // The span count of 3 matches the count given to SpaceItemDecoration, which receives two
        // spacings of 28 and 24 mm2px units.
        binding.typeSelectRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.typeSelectRecycler.addItemDecoration(
                new SpaceItemDecoration(
                        (int) MyUtil.mm2px(getResources(), 28),
                        (int) MyUtil.mm2px(getResources(), 24),
                        3)
        );

        selectTypeAdapter = new SelectTypeAdapter(selectBeanList);
        binding.typeSelectRecycler.setAdapter(selectTypeAdapter);

        // Same listener as the result list; onItemClick tells the two adapters apart by identity.
        selectTypeAdapter.setOnItemClickListener(this);
    }

    /**
     * Always asks for page 1 with size 20 and the current nowType, timeStart and timeStop.
     * onLoadMoreRequested reuses the same filters with a later page number.
     */
    private void refreshData() {
        requestVersion++;
        adapter.setEnableLoadMore(false);
        HttpTask.getATResultList(
                getSharePreferenceUtil().getUserId(),
                nowType, timeStart, timeStop,
                false, 1, 20,
                new HttpTask.OnResponseListener<PageListBean<ATResultBean>>() {
                    @Override
                    public void onSuccess(PageListBean<ATResultBean> resultBean) {

                        // The response can arrive after the fragment has left its activity; in
                        // that case all UI updates are skipped.
                        if (getActivity()==null) return;

                        // Old rows are dropped before new ones are added, so a refresh never mixes
                        // results from an earlier filter. When the body or its list is empty, the
                        // adapter's empty view is set instead.
                        if (dataList.size() > 0) {
                            dataList.clear();
                        }

                        if (resultBean != null) {
                            pageListBean = resultBean;
                            if (resultBean.list != null && resultBean.list.size() > 0) {
                                dataList.addAll(resultBean.list);
                            } else {
                                adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(getActivity(), "暂无内容"));
                            }
                        } else {
                            adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(getActivity(), "暂无内容"));
                        }
                        // Hands the refilled list to the adapter and stops the spinner. Load-more
                        // is re-enabled so paging can restart after an earlier loadMoreEnd.
                        adapter.setNewData(dataList);
                        binding.swipeRefreshLayout.setRefreshing(false);
                        adapter.setEnableLoadMore(true);

                        // Success ends the loading helper's state; both failure paths below call
                        // loadErrorDelay instead.
                        loadingViewUtil.cancelLoadingDelay();
                    }

                    @Override
                    public void onError(Throwable error, String errorMsg) {

                        // Error path: leaves dataList as it was, stops the spinner, shows the
                        // message and lets the loading helper show its error state.
                        if (getActivity()==null) return;

                        binding.swipeRefreshLayout.setRefreshing(false);
                        MyToast.showText(getContext(), errorMsg);
                        adapter.setEnableLoadMore(true);

                        loadingViewUtil.loadErrorDelay();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorString) {

                        // Same handling as onError, but with the failure text.
                        if (getActivity()==null) return;

                        binding.swipeRefreshLayout.setRefreshing(false);
                        MyToast.showText(getContext(), errorString);
                        adapter.setEnableLoadMore(true);

                        loadingViewUtil.loadErrorDelay();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // The view id picks the action: header taps toggle a panel, date fields open pickers, and
        // quick-range, confirm or reset buttons write the filter and refresh.
        int id = view.getId();
        if (id == R.id.type_select_layout) {
            // A translationY of 0 means the date panel is fully open. It is snapped shut without
            // animation and its arrow reset, so opening the type panel never leaves both panels
            // shown together.
            if (binding.selectTimeLayout.getTranslationY() == 0) {
                binding.selectTimeLayout.setTranslationY(-binding.selectTimeLayout.getHeight());
                binding.timeSelectImg.setRotation(0);
            }
            // showSelectView toggles, so tapping the type header a second time closes the panel it
            // opened.
            showSelectView(binding.selectTypeLayout, binding.typeSelectImg, 300);

        } else if (id == R.id.time_select_layout) {
            // Mirror of the type-header case: an open type panel is snapped shut before the date
            // panel toggles.
            if (binding.selectTypeLayout.getTranslationY() == 0) {
                binding.selectTypeLayout.setTranslationY(-binding.selectTypeLayout.getHeight());
                binding.typeSelectImg.setRotation(0);
            }
            showSelectView(binding.selectTimeLayout, binding.timeSelectImg, 300);

        } else if (id == R.id.select_layout_bg) {
            // Tapping the overlay closes both panels; closeSelect returns early for one that is
            // already hidden.
            closeSelect(binding.selectTypeLayout, binding.typeSelectImg, 300);
            closeSelect(binding.selectTimeLayout, binding.timeSelectImg, 300);

        } else if (id == R.id.time_start_text) {
            // Both fields' current text goes to the picker, so the chosen start is capped by the
            // stop date already picked.
            showStartDate(binding.timeStartText.getText().toString(), binding.timeStopText.getText().toString());

        } else if (id == R.id.time_stop_text) {
            // As with the start picker, both fields are passed so the stop date's lower bound
            // comes from the start field.
            showStopDate(binding.timeStartText.getText().toString(), binding.timeStopText.getText().toString());

        } else if (id == R.id.select_today) {
            // Start and stop are both today's date, giving a one-day range. The custom fields are
            // cleared so the picker state matches the quick choice.
            timeStart = MyUtil.getDate(new Date(), "yyyy-MM-dd");
            timeStop = MyUtil.getDate(new Date(), "yyyy-MM-dd");
            binding.timeSelectText.setText("今日");
            binding.timeStartText.setText("");
            binding.timeStopText.setText("");

            // The panel is open when this button is tapped, so the toggle closes it.
            showSelectView(binding.selectTimeLayout, binding.timeSelectImg, 300);
            binding.swipeRefreshLayout.setRefreshing(true);
            refreshData();

        } else if (id == R.id.select_one_month) {
            // Calendar.add moves back one month and clamps the day when it doesn't exist. On the
            // 31st, when the previous month has 30 days, the start becomes that month's 30th.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.add(Calendar.MONTH, -1);

            timeStart = MyUtil.getDate(calendar.getTime(), "yyyy-MM-dd");
            timeStop = MyUtil.getDate(new Date(), "yyyy-MM-dd");
            binding.timeSelectText.setText("近一个月");
            binding.timeStartText.setText("");
            binding.timeStopText.setText("");

            showSelectView(binding.selectTimeLayout, binding.timeSelectImg, 300);
            binding.swipeRefreshLayout.setRefreshing(true);
            refreshData();

        } else if (id == R.id.select_three_month) {
            // Same as the one-month range but three months back, with the same day clamping.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.add(Calendar.MONTH, -3);

            timeStart = MyUtil.getDate(calendar.getTime(), "yyyy-MM-dd");
            timeStop = MyUtil.getDate(new Date(), "yyyy-MM-dd");
            binding.timeSelectText.setText("近三个月");
            binding.timeStartText.setText("");
            binding.timeStopText.setText("");

            showSelectView(binding.selectTimeLayout, binding.timeSelectImg, 300);
            binding.swipeRefreshLayout.setRefreshing(true);
            refreshData();

        } else if (id == R.id.time_select_cancel) {
            // Cancel only clears the two date fields; the active filter, the header label and the
            // panel position stay as they were.
            binding.timeStartText.setText("");
            binding.timeStopText.setText("");

        } else if (id == R.id.time_select_sure) {

            // The field text becomes the filter only once it passes validation.
            String start = binding.timeStartText.getText().toString();
            String stop = binding.timeStopText.getText().toString();

            // Both dates given: the label becomes "start 至 stop", the panel closes and page 1
            // reloads with that range.
            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(stop)) {
                timeStart = start;
                timeStop = stop;
                binding.timeSelectText.setText(timeStart + " 至 " + timeStop);
                showSelectView(binding.selectTimeLayout, binding.timeSelectImg, 300);

                binding.swipeRefreshLayout.setRefreshing(true);
                refreshData();

            } else {
                // Both dates empty: the date filter is cleared, the label returns to "全部日期" and
                // the list reloads with no date bounds.
                if (TextUtils.isEmpty(start) && TextUtils.isEmpty(stop)) {
                    timeStart = start;
                    timeStop = stop;
                    binding.timeSelectText.setText("全部日期");
                    showSelectView(binding.selectTimeLayout, binding.timeSelectImg, 300);

                    binding.swipeRefreshLayout.setRefreshing(true);
                    refreshData();

                } else if (TextUtils.isEmpty(start) && !TextUtils.isEmpty(stop)) {
                    MyToast.showText(getActivity(), "起始日期不能为空");

                } else if (!TextUtils.isEmpty(start) && TextUtils.isEmpty(stop)) {
                    MyToast.showText(getActivity(), "结束日期不能为空");

                } else {
                    binding.timeSelectText.setText("全部日期");
                    showSelectView(binding.selectTimeLayout, binding.timeSelectImg, 300);
                }
            }

        } else if (id == R.id.select_reset) {
            // Reset closes both panels, clears all three filter fields, the date inputs and both
            // labels, then reloads page 1.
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
     * Toggles a panel. A negative translationY means hidden, so it animates from -height to 0
     * (open); otherwise from 0 to -height (close). The overlay is shown first in both cases and
     * hidden at the end only if the panel finished closed.
     */
    private void showSelectView(View translateView, View rotateView, int duration) {
        binding.selectLayoutBg.setVisibility(View.VISIBLE);

        float height = translateView.getHeight();
        ValueAnimator animator;
        if (translateView.getTranslationY() < 0) {
            animator = ValueAnimator.ofFloat(-height, 0);
        } else {
            animator = ValueAnimator.ofFloat(0, -height);
        }
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                translateView.setTranslationY(value);
                // The arrow angle is 180 - 180 * value / height. Open (value 0) gives 180, closed
                // (value -height) gives 360, which looks like 0. For height 400 and value -200 the
                // angle is 270, halfway through the turn.
                rotateView.setRotation(180f - 180f * value / height);

                MyUtil.DLog("qweqw", translateView.getTranslationY() + "  " + value + "   " + (-height));

            }
        });

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The animator's last update sets exactly its end value, so equality with -height
                // reliably means the panel ended closed.
                if (translateView.getTranslationY() == -height) {
                    binding.selectLayoutBg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    /**
     * Close-only counterpart of showSelectView. It returns without animating when the panel is
     * already hidden (negative translationY), so it is safe to call on both panels at once. It
     * never shows the overlay.
     */
    private void closeSelect(View translateView, View rotateView, int duration) {
        float height = translateView.getHeight();

        if (translateView.getTranslationY() < 0) {
            return;
        }

        // Always animates from 0, the open position, to -height.
        ValueAnimator animator = ValueAnimator.ofFloat(0, -height);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                translateView.setTranslationY(value);
                // Same arrow formula as in showSelectView, going from 180 back to 360.
                rotateView.setRotation(180f - 180f * value / height);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Removes the overlay once this panel has finished closing.
                if (translateView.getTranslationY() == -height) {
                    binding.selectLayoutBg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    /**
     * Opens a date picker for the start field. Each field's yyyy-MM-dd text is parsed, and empty
     * or unparsable text falls back to the current time. The picker starts at the start date, its
     * minimum is 0 (the epoch), and its maximum is the stop date or now, so the start can't pass
     * the chosen end.
     */
    public void showStartDate(String startTime, String stopTime) {

        long startMillis;
        if (TextUtils.isEmpty(startTime)) {
            startMillis = System.currentTimeMillis();
        } else {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = sdf.parse(startTime);
                startMillis = date.getTime();
            } catch (ParseException e) {
                startMillis = System.currentTimeMillis();
            }
        }

        long stopMillis;
        if (TextUtils.isEmpty(stopTime)) {
            stopMillis = System.currentTimeMillis();
        } else {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = sdf.parse(stopTime);
                stopMillis = date.getTime();
            } catch (ParseException e) {
                stopMillis = System.currentTimeMillis();
            }
        }

        CardDatePickerDialog dialog = new CardDatePickerDialog.Builder(getContext())
                .setWrapSelectorWheel(false)
                .showBackNow(false)
                .setThemeColor(resource.getColor(R.color.si_TextColor3))
                .setDisplayType(0, 1, 2)
                .setDefaultTime(startMillis)//起始默认展示时间
                .setMinTime(0L)//开始时间
                .setMaxTime(stopMillis)//结束时间
                .setOnChoose("确定", millisecond -> {
                    // The choice only updates the field's text; the filter changes when the
                    // confirm button copies it into timeStart.
                    binding.timeStartText.setText(DateFormat.format("yyyy-MM-dd", millisecond).toString());
                    return null;
                })
                .build();
        dialog.show();
    }

    /**
     * Opens a date picker for the stop field. Its minimum is the parsed start date, or 0 when the
     * start is empty, or now when the start text doesn't parse. The default comes from the current
     * stop text, with now used when it is empty or unparsable; the maximum is always now.
     */
    public void showStopDate(String startTime, String stopTime) {

        long startMillis = 0L;
        if (!TextUtils.isEmpty(startTime)) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = sdf.parse(startTime);
                startMillis = date.getTime();
            } catch (ParseException e) {
                startMillis = System.currentTimeMillis();
            }
        }

        long stopMillis;
        long defauletMillis;
        if (TextUtils.isEmpty(stopTime)) {
            stopMillis = System.currentTimeMillis();
            defauletMillis = System.currentTimeMillis();
        } else {
            stopMillis = System.currentTimeMillis();
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = sdf.parse(stopTime);
                defauletMillis = date.getTime();
            } catch (ParseException e) {
                defauletMillis = System.currentTimeMillis();
            }
        }

        CardDatePickerDialog dialog = new CardDatePickerDialog.Builder(getContext())
                .setWrapSelectorWheel(false)
                .showBackNow(false)
                .setThemeColor(resource.getColor(R.color.si_TextColor3))
                .setDisplayType(0, 1, 2)
                .setDefaultTime(defauletMillis)//起始默认展示时间
                .setMinTime(startMillis)//开始时间
                .setMaxTime(stopMillis)//结束时间
                .setOnChoose("确定", millisecond -> {
                    // As with the start picker, this only fills the field; the range applies on
                    // confirm.
                    binding.timeStopText.setText(DateFormat.format("yyyy-MM-dd", millisecond).toString());
                    return null;
                })
                .build();
        dialog.show();
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == this.adapter) {
            ATResultBean taResultBean = dataList.get(position);
            ATResultActivity.startActivity(getActivity(), taResultBean.id);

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

        if (pageListBean == null) {
            adapter.loadMoreComplete();
            return;
        }

        if (!pageListBean.hasNextPage) {
            adapter.loadMoreEnd();
            return;
        }

        // Requests pageListBean.nextPage with size 20 and the same filter as refreshData, so pages
        // belong to one query.
        final int version = requestVersion;
        HttpTask.getATResultList(
                getSharePreferenceUtil().getUserId(),
                nowType, timeStart, timeStop,
                false,
                pageListBean.nextPage, 20,
                new HttpTask.OnResponseListener<PageListBean<ATResultBean>>() {
                    @Override
                    public void onSuccess(PageListBean<ATResultBean> resultBean) {

                        if (getActivity()==null || version != requestVersion) return;

                        if (resultBean != null) {
                            // Keeping the new response means the next call uses its nextPage and
                            // hasNextPage. An empty list or a null body ends paging.
                            pageListBean = resultBean;
                            if (resultBean.list != null && resultBean.list.size() > 0) {
                                adapter.addData(resultBean.list);
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            adapter.loadMoreEnd();
                        }
                        // Swipe-to-refresh is made usable again whichever way the page came back.
                        binding.swipeRefreshLayout.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable error, String errorMsg) {

                        if (getActivity()==null || version != requestVersion) return;

                        // On failure the rows already shown stay. loadMoreFail puts the footer in
                        // its failed state, and the error text is shown as a toast.
                        binding.swipeRefreshLayout.setRefreshing(false);
                        binding.swipeRefreshLayout.setEnabled(true);
                        adapter.loadMoreFail();
                        MyToast.showText(getContext(), errorMsg);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorString) {

                        if (getActivity()==null || version != requestVersion) return;

                        binding.swipeRefreshLayout.setRefreshing(false);
                        binding.swipeRefreshLayout.setEnabled(true);
                        adapter.loadMoreFail();
                        MyToast.showText(getContext(), errorString);
                    }
                });
    }


    /**
     * Grid adapter for the type options; each cell shows only the option's title.
     */
    private class SelectTypeAdapter extends BaseQuickAdapter<SelectBean<Integer>, BaseViewHolder> {

        public SelectTypeAdapter(List<SelectBean<Integer>> data) {
            // The item layout for one grid cell; the data list is the fragment's selectBeanList.
            super(R.layout.item_ar_target_type_filte, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SelectBean item) {

            // Binds the title into the cell's text view; the option's value is read in
            // onItemClick, not here.
            helper.setText(R.id.text, item.title);
        }
    }
}
