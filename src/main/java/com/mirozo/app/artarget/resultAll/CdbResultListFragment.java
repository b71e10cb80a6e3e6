/*
 * Shows a paged, filterable list of shooting results for the current user, with a drop-down panel
 * for mode and another for date range. Every filter change writes the shared fields nowType,
 * timeStart and timeStop and then calls refreshData, which fetches page 1 and replaces the list.
 * onLoadMoreRequested reuses the same fields and follows pageListBean.nextPage, so later pages
 * keep the active filters. The two panels start hidden above their own height, and showSelectView
 * and closeSelect slide them with a ValueAnimator while rotating an arrow icon and showing or
 * hiding a dimmed backdrop. Tapping a row opens CdbResultActivity for that result.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loper7.date_time_picker.dialog.CardDatePickerDialog;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.cdbTarget.bean.CdbModeBean;
import com.mirozo.app.cdbTarget.result.CdbResultAdapter;
import com.mirozo.app.cdbTarget.result.detail.CdbResultActivity;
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

public class CdbResultListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    private ViewArTargetResultListBinding binding;
    /**
     * Holds the rows shown by the result adapter; refreshData clears and refills it, and
     * onItemClick reads rows from it by position.
     */
    private List<CdbModeBean> dataList = new ArrayList<>();
    private CdbResultAdapter adapter;
    private MMLoadingViewUtil loadingViewUtil;
    /**
     * Last page returned by the server; onLoadMoreRequested reads hasNextPage and nextPage from
     * it, and it stays null until a page has loaded.
     */
    private PageListBean pageListBean;
    /**
     * Raised by every refreshData call; a load-more response started under an older value is
     * ignored.
     */
    private int requestVersion = 0;
    /**
     * Mode filter sent with every request; null means the "all" entry, otherwise one of the ids
     * from selectBeanList.
     */
    private Integer nowType = null;
    /**
     * Date bounds as yyyy-MM-dd strings, sent with every request; both stay empty when no date
     * range is chosen.
     */
    private String timeStart = "";
    private String timeStop = "";
    /**
     * Options for the mode grid; its index order matches the grid position used in onItemClick.
     */
    private List<SelectBean<Integer>> selectBeanList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ViewArTargetResultListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The option list is filled before initSelectTypeRecyclerView builds the adapter over it.
        initSelectBeanList();
        initView();
        initRecyclerView();
        initSelectTypeRecyclerView();

        // The retry callback of the loading view reloads page 1, and the request callbacks call
        // cancelLoadingDelay or loadErrorDelay on this object.
        loadingViewUtil = new MMLoadingViewUtil(getActivity(), binding.contentView, () -> {
            refreshData();
        });

        refreshData();
    }

    private void initSelectBeanList(){
        // A null data value stands for no mode filter, and picking it sets nowType back to null.
        selectBeanList.add(new SelectBean(null,"全部成绩"));
        selectBeanList.add(new SelectBean(50001,"自由射击"));
        selectBeanList.add(new SelectBean(50002,"循环隐显"));
        selectBeanList.add(new SelectBean(50003,"随机隐显"));
        selectBeanList.add(new SelectBean(50004,"夜间射击"));

    }


    @Override
    public void onDestroyView() {
        // The loading helper is released before the view goes away.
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
        // The panel waits for its first layout with a real height; it is then moved up by that
        // height and made visible, so it starts fully hidden. Once it is VISIBLE, the check fails
        // on later layouts and the listener does nothing.
        binding.selectTypeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (binding.selectTypeLayout.getHeight() > 0 && binding.selectTypeLayout.getVisibility() == View.INVISIBLE) {
                    binding.selectTypeLayout.setTranslationY(-binding.selectTypeLayout.getHeight());
                    binding.selectTypeLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Same first-layout step for the date panel, so translationY equals -height while it is
        // closed.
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
        // The 12 mm side padding is turned into pixels for the current screen by MyUtil.mm2px.
        binding.recyclerView.setPadding((int) MyUtil.mm2px(getResources(), 12), 0, (int) MyUtil.mm2px(getResources(), 12), 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new VerticalOnlyFirstItemDecoration((int) MyUtil.mm2px(getResources(), 27), resource.getColor(R.color.transparent)));

        binding.swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        binding.swipeRefreshLayout.setOnRefreshListener(this);

        adapter = new CdbResultAdapter(dataList);
        adapter.setLoadMoreView(new CustomLoadMoreView());

        // Binding load-more to the RecyclerView makes the adapter call onLoadMoreRequested when
        // the user scrolls to the end.
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

    }


    private void initSelectTypeRecyclerView() {
        // Mode options are laid out three per row, and the spacing decoration is also told to use
        // three columns.
        binding.typeSelectRecycler.setLayoutManager(new GridLayoutManager(getContext(),3));
        binding.typeSelectRecycler.addItemDecoration(new SpaceItemDecoration(((int) MyUtil.mm2px(getResources(), 28)),((int) MyUtil.mm2px(getResources(), 24)),3));
        selectTypeAdapter = new SelectTypeAdapter(selectBeanList);
        binding.typeSelectRecycler.setAdapter(selectTypeAdapter);
        // The fragment also listens to this adapter, and onItemClick tells the two adapters apart
        // by identity.
        selectTypeAdapter.setOnItemClickListener(this);
    }


    /**
     * Always asks for page 1 with 20 rows using the current filters, and replaces the whole list
     * with the result.
     */
    private void refreshData() {
        requestVersion++;
        adapter.setEnableLoadMore(false);
        // The two false arguments and the page size of 20 are the same as in onLoadMoreRequested,
        // so both paths query the same way.
        HttpTask.getCdbResultList(getSharePreferenceUtil().getUserId(), nowType, timeStart, timeStop, false,false,1, 20, new HttpTask.OnResponseListener<PageListBean<CdbModeBean>>() {
            @Override
            public void onSuccess(PageListBean<CdbModeBean> page) {
                // A response can arrive after the fragment has been detached; returning early
                // keeps it from touching views or the loading helper.
                if (getActivity() == null) {
                    return;
                }
                // Old rows are dropped even when the new page is empty or null, so an empty result
                // shows the empty view rather than stale rows.
                if (dataList.size() > 0) {
                    dataList.clear();
                }
                if (page != null) {
                    // pageListBean is only replaced when a page came back, so a null response
                    // leaves the last paging state in place.
                    pageListBean = page;
                    if (page.list != null && page.list.size() > 0) {
                        dataList.addAll(page.list);
                    } else {
                        adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(getActivity(), "暂无内容"));
                    }
                } else {
                    adapter.setEmptyView(MyUtil.getMMDefaultEmptyView(getActivity(), "暂无内容"));
                }
                adapter.setNewData(dataList);
                binding.swipeRefreshLayout.setRefreshing(false);
                // Load-more is switched back on after each refresh, whether it worked or failed,
                // so a new page 1 can be followed by scrolling.
                adapter.setEnableLoadMore(true);
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (getActivity() == null) {
                    return;
                }
                binding.swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(getContext(), msg);
                adapter.setEnableLoadMore(true);
                // The loading helper shows its error state, and its retry calls refreshData again.
                loadingViewUtil.loadErrorDelay();
            }

            @Override
            public void onFailure(int status, String msg) {
                if (getActivity() == null) {
                    return;
                }
                binding.swipeRefreshLayout.setRefreshing(false);
                MyToast.showText(getContext(), msg);
                adapter.setEnableLoadMore(true);
                loadingViewUtil.loadErrorDelay();
            }
        });
    }


    @Override
    public void onClick(View v) {
        // All header, preset, picker and panel-button clicks arrive here and are told apart by
        // view id.
        int i = v.getId();
        if (i == R.id.type_select_layout) {
            // Only one panel is open at a time: if the date panel is fully open (translationY 0)
            // it snaps shut with no animation and its arrow resets, then the mode panel toggles.
            if(binding.selectTimeLayout.getTranslationY() == 0){
                binding.selectTimeLayout.setTranslationY(-binding.selectTimeLayout.getHeight());
                binding.timeSelectImg.setRotation(0);
            }
            showSelectView(binding.selectTypeLayout, binding.typeSelectImg, 300);
        } else if (i == R.id.time_select_layout) {
            // Same rule the other way round: an open mode panel snaps shut before the date panel
            // toggles.
            if(binding.selectTypeLayout.getTranslationY() == 0){
                binding.selectTypeLayout.setTranslationY(-binding.selectTypeLayout.getHeight());
                binding.typeSelectImg.setRotation(0);
            }
            showSelectView(binding.selectTimeLayout, binding.timeSelectImg, 300);
        } else if (i == R.id.select_layout_bg) {
            // Tapping the backdrop closes whichever panel is open; closeSelect returns at once for
            // a panel that is already up.
            closeSelect(binding.selectTypeLayout, binding.typeSelectImg, 300);
            closeSelect(binding.selectTimeLayout, binding.timeSelectImg, 300);
        } else if (i == R.id.time_start_text) {
            showStartDate(binding.timeStartText.getText().toString(),binding.timeStopText.getText().toString());
        } else if (i == R.id.time_stop_text) {
            showStopDate(binding.timeStartText.getText().toString(),binding.timeStopText.getText().toString());
        } else if (i == R.id.select_today) {
            // Start and end are both today's date, so the range covers one day.
            timeStart = MyUtil.getDate(new Date(), "yyyy-MM-dd");
            timeStop = MyUtil.getDate(new Date(), "yyyy-MM-dd");
            binding.timeSelectText.setText("今日");
            // Presets clear the custom picker fields, so a later confirm does not mix a preset
            // with old custom dates.
            binding.timeStartText.setText("");
            binding.timeStopText.setText("");
            // The date panel is open when a preset is tapped, so this toggle slides it closed.
            showSelectView(binding.selectTimeLayout, binding.timeSelectImg, 300);
            binding.swipeRefreshLayout.setRefreshing(true);
            refreshData();
        } else if (i == R.id.select_one_month) {
            Calendar c = Calendar.getInstance();
            c.setTime(new Date());
            // Calendar.add moves back one calendar month and clamps the day to the last day of the
            // target month when it does not exist there.
            c.add(Calendar.MONTH, -1);
            timeStart = MyUtil.getDate(c.getTime(), "yyyy-MM-dd");
            timeStop = MyUtil.getDate(new Date(), "yyyy-MM-dd");
            binding.timeSelectText.setText("近一个月");
            binding.timeStartText.setText("");
            binding.timeStopText.setText("");
            showSelectView(binding.selectTimeLayout, binding.timeSelectImg, 300);
            binding.swipeRefreshLayout.setRefreshing(true);
            refreshData();
        } else if (i == R.id.select_three_month) {
            Calendar c = Calendar.getInstance();
            c.setTime(new Date());
            // Three months back, with the same day-of-month clamping.
            c.add(Calendar.MONTH, -3);
            timeStart = MyUtil.getDate(c.getTime(), "yyyy-MM-dd");
            timeStop = MyUtil.getDate(new Date(), "yyyy-MM-dd");
            binding.timeSelectText.setText("近三个月");
            binding.timeStartText.setText("");
            binding.timeStopText.setText("");
            showSelectView(binding.selectTimeLayout, binding.timeSelectImg, 300);
            binding.swipeRefreshLayout.setRefreshing(true);
            refreshData();
        } else if (i == R.id.time_select_cancel) {
            // Cancel only clears the two picker fields; the active timeStart and timeStop and the
            // header label stay as they were, and the panel stays open.
            binding.timeStartText.setText("");
            binding.timeStopText.setText("");
        } else if (i == R.id.time_select_sure) {
            // The fields are assigned before the checks, and the previous values are put back
            // when one of the two toasts below rejects the pair.
            String oldStart = timeStart, oldStop = timeStop;
            timeStart = binding.timeStartText.getText().toString();
            timeStop = binding.timeStopText.getText().toString();
            // Both dates set gives a custom range, both empty gives the all-dates label and a
            // request with empty bounds, and only one date set shows a toast and keeps the panel
            // open.
            if(!TextUtils.isEmpty(timeStart) && !TextUtils.isEmpty(timeStop)){
                binding.timeSelectText.setText(timeStart + " 至 " + timeStop);
                showSelectView(binding.selectTimeLayout, binding.timeSelectImg, 300);
                binding.swipeRefreshLayout.setRefreshing(true);
                refreshData();
            }else if(TextUtils.isEmpty(timeStart) && TextUtils.isEmpty(timeStop)){
                binding.timeSelectText.setText("全部日期");
                showSelectView(binding.selectTimeLayout, binding.timeSelectImg, 300);
                binding.swipeRefreshLayout.setRefreshing(true);
                refreshData();
            }else if(TextUtils.isEmpty(timeStart) && !TextUtils.isEmpty(timeStop)){
                timeStart = oldStart;
                timeStop = oldStop;
                MyToast.showText(getActivity(),"起始日期不能为空");
            }else if(!TextUtils.isEmpty(timeStart) && TextUtils.isEmpty(timeStop)){
                timeStart = oldStart;
                timeStop = oldStop;
                MyToast.showText(getActivity(),"结束日期不能为空");
            }else {
                binding.timeSelectText.setText("全部日期");
                showSelectView(binding.selectTimeLayout, binding.timeSelectImg, 300);
            }

        }else if(i == R.id.select_reset){
            closeSelect(binding.selectTypeLayout, binding.typeSelectImg, 300);
            closeSelect(binding.selectTimeLayout, binding.timeSelectImg, 300);
            // Reset returns every filter to its default, closes both panels and reloads page 1.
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
     * Toggles a panel instead of only opening it: a panel above its resting place (translationY
     * below 0) slides from -h to 0, any other slides from 0 to -h. view2 is the arrow rotated with
     * it.
     */
    private void showSelectView(View view1, View view2, int time) {
        // The backdrop appears at the start of both directions and is hidden again in
        // onAnimationEnd once the panel is closed.
        binding.selectLayoutBg.setVisibility(View.VISIBLE);
        float h = view1.getHeight();
        ValueAnimator valueAnimator;
        if (view1.getTranslationY() < 0) {
            valueAnimator = ValueAnimator.ofFloat(-h, 0);
        } else {
            valueAnimator = ValueAnimator.ofFloat(0, -h);
        }
        valueAnimator.setDuration(time);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                view1.setTranslationY(value);
                // The arrow angle follows the offset: value -h gives 360, value 0 gives 180. For h
                // = 300 and value -150, 180 - 180 * -150 / 300 = 270, halfway through the turn.
                view2.setRotation(180 - 180 * value / h);
                MyUtil.DLog("qweqw", view1.getTranslationY() + "  " + value + "   " + -h);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // At the end the animated value equals the end value exactly, so the float compare
                // is true only after a closing slide, and the backdrop is hidden then.
                if (view1.getTranslationY() == -h) {
                    binding.selectLayoutBg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
        valueAnimator.start();
    }

    /**
     * Closes a panel with the same slide and arrow turn as showSelectView, but only from 0 to -h.
     * A panel with negative translationY is treated as closed and left alone.
     */
    private void closeSelect(View view1, View view2, int time) {
        float h = view1.getHeight();
        if (view1.getTranslationY() < 0) {
            return;
        } else {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, -h);
            valueAnimator.setDuration(time);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    view1.setTranslationY(value);
                    view2.setRotation(180 - 180 * value / h);
                }
            });
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@NonNull Animator animation) {

                }

                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                    // Hides the backdrop once this panel is fully up.
                    if (view1.getTranslationY() == -h) {
                        binding.selectLayoutBg.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationCancel(@NonNull Animator animation) {

                }

                @Override
                public void onAnimationRepeat(@NonNull Animator animation) {

                }
            });
            valueAnimator.start();
        }
    }

    /**
     * Opens a year, month and day picker for the start date and writes the choice as yyyy-MM-dd
     * into timeStartText. The filter fields change only on confirm.
     */
    public void showStartDate(String startDate,String stopDate){
        long startTime;
        // An empty field opens the picker on today; a field that cannot be read as yyyy-MM-dd also
        // falls back to now.
        if (TextUtils.isEmpty(startDate)) {
            startTime = System.currentTimeMillis();
        } else {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                startTime = simpleDateFormat.parse(startDate).getTime();
            } catch (ParseException e) {
                startTime = System.currentTimeMillis();
            }
        }
        // The upper limit is the chosen stop date or, when none is set, now, so the start can
        // never be later than the stop.
        long stopTime;
        if (TextUtils.isEmpty(stopDate)) {
            stopTime = System.currentTimeMillis();
        } else {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                stopTime = simpleDateFormat.parse(stopDate).getTime();
            } catch (ParseException e) {
                stopTime = System.currentTimeMillis();
            }
        }
        // display year, month and day columns
        new CardDatePickerDialog.Builder(getContext())
                .setWrapSelectorWheel(false)
                .showBackNow(false)
                .setThemeColor(resource.getColor(R.color.si_TextColor3))
                .setDisplayType(0, 1, 2)
                .setDefaultTime(startTime)
                .setMinTime(0)
                .setMaxTime(stopTime)
                .setOnChoose("确定", millisecond -> {
                    // Only the text field changes here; time_select_sure later copies it into
                    // timeStart.
                    binding.timeStartText.setText(DateFormat.format("yyyy-MM-dd", millisecond).toString());
                    return null;
                })
                .build()
                .show();
    }


    /**
     * Opens the picker for the stop date, bounded below by the start date, and writes the choice
     * as yyyy-MM-dd into timeStopText.
     */
    public void showStopDate(String startDate,String stopDate){
        long startTime = 0;
        // With no start date the lower bound stays 0, so there is no lower bound; a start date
        // that cannot be read puts the bound at now.
        if (TextUtils.isEmpty(startDate)) {
        } else {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                startTime = simpleDateFormat.parse(startDate).getTime();
            } catch (ParseException e) {
                startTime = System.currentTimeMillis();
            }
        }
        long stopTime;
        long stopMax;
        // The upper limit is always now. With no stop date set, the default is now; once a stop
        // date is set, the default is that date.
        if (TextUtils.isEmpty(stopDate)) {
            stopMax = System.currentTimeMillis();
            stopTime = System.currentTimeMillis();
        } else {
            stopMax = System.currentTimeMillis();
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                stopTime = simpleDateFormat.parse(stopDate).getTime();
            } catch (ParseException e) {
                stopTime = System.currentTimeMillis();
            }
        }
        // display year, month and day columns
        new CardDatePickerDialog.Builder(getContext())
                .setWrapSelectorWheel(false)
                .showBackNow(false)
                .setThemeColor(resource.getColor(R.color.si_TextColor3))
                .setDisplayType(0, 1, 2)
                .setDefaultTime(stopTime)
                .setMinTime(startTime)
                .setMaxTime(stopMax)
                .setOnChoose("确定", millisecond -> {
                    binding.timeStopText.setText(DateFormat.format("yyyy-MM-dd", millisecond).toString());
                    return null;
                })
                .build()
                .show();
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads page 1 with the current filters.
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // One listener serves both adapters and tells them apart by identity. A result row opens
        // its detail screen by the row's id.
        if (adapter == this.adapter) {
            CdbModeBean cdbMode = dataList.get(position);
            CdbResultActivity.startActivity(getActivity(),cdbMode.id);
        }else if(adapter == selectTypeAdapter){
            SelectBean bean = selectBeanList.get(position);
            // The "all" option holds null, so choosing it clears the mode filter.
            nowType = (Integer) bean.data;
            binding.typeSelectText.setText(bean.title);
            binding.swipeRefreshLayout.setRefreshing(true);
            refreshData();
            // The mode panel is open when an option is tapped, so this toggle closes it after the
            // reload has started.
            showSelectView(binding.selectTypeLayout, binding.typeSelectImg, 300);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Nothing has loaded yet, so the footer is set back to idle and no request is sent.
        if (pageListBean == null) {
            adapter.loadMoreComplete();
            return;
        }
        // After the last page the footer is switched to its end state and no request is sent.
        if (!pageListBean.hasNextPage) {
            adapter.loadMoreEnd();
            return;
        }
        // Asks for pageListBean.nextPage with the same filters and page size as refreshData, so
        // the pages join into one list.
        final int version = requestVersion;
        HttpTask.getCdbResultList(getSharePreferenceUtil().getUserId(), nowType, timeStart, timeStop, false,false, pageListBean.nextPage, 20, new HttpTask.OnResponseListener<PageListBean<CdbModeBean>>() {
            @Override
            public void onSuccess(PageListBean<CdbModeBean> page) {
                if (getActivity() == null || version != requestVersion) {
                    return;
                }
                if (page != null) {
                    // The returned page becomes the new paging state, so the next scroll asks for
                    // the page after it.
                    pageListBean = page;
                    if (page.list != null && page.list.size() > 0) {
                        adapter.addData(page.list);
                        adapter.loadMoreComplete();
                    } else {
                        // An empty or null page ends paging even though hasNextPage may have said
                        // more existed.
                        adapter.loadMoreEnd();
                    }
                } else {
                    adapter.loadMoreEnd();
                }
                binding.swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (getActivity() == null || version != requestVersion) {
                    return;
                }
                binding.swipeRefreshLayout.setRefreshing(false);
                binding.swipeRefreshLayout.setEnabled(true);
                // loadMoreFail puts the footer in its failed state, and the adapter can ask for
                // the same page again because pageListBean was not changed.
                adapter.loadMoreFail();
                MyToast.showText(getContext(), msg);
            }

            @Override
            public void onFailure(int status, String msg) {
                if (getActivity() == null || version != requestVersion) {
                    return;
                }
                binding.swipeRefreshLayout.setRefreshing(false);
                binding.swipeRefreshLayout.setEnabled(true);
                adapter.loadMoreFail();
                MyToast.showText(getContext(), msg);
            }
        });
    }


    /**
     * Shows each mode option as one cell in the three-column grid, with the option title in
     * R.id.text.
     */
    private class SelectTypeAdapter extends BaseQuickAdapter<SelectBean<Integer>, BaseViewHolder> {

        public SelectTypeAdapter(@Nullable List<SelectBean<Integer>> data) {
            super(R.layout.item_ar_target_type_filte, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SelectBean item) {
            helper.setText(R.id.text,item.title);
        }
    }


    /**
     * Set in initSelectTypeRecyclerView and compared by identity in onItemClick to route mode
     * selections.
     */
    private SelectTypeAdapter selectTypeAdapter;
}
