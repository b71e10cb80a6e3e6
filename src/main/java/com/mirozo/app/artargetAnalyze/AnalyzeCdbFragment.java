/*
 * Shows one target type's statistics inside AnalyzeAllActivity's pager: a training-time sector
 * chart with a colour-labelled row list, a five-day score line chart and a percentage view.
 * onCreateView reads the user id from the arguments, fills the two choice lists and the colour
 * map, wires the views and calls refreshData, which starts all three requests. Two separate
 * selections drive the requests: nowSelectBean feeds the score chart and the percentage, and
 * nowTrainTimeSelectBean feeds the training-time chart. Each selection dialog replaces its own
 * selection and reloads only the requests that depend on it.
 */
package com.mirozo.app.artargetAnalyze;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.artargetAnalyze.bean.ATFiveDayScoreBean;
import com.mirozo.app.artargetAnalyze.bean.ATTrainDataBean;
import com.mirozo.app.artargetAnalyze.bean.ATTrainTimeAllBean;
import com.mirozo.app.artargetAnalyze.bean.ATTrainTimeBean;
import com.mirozo.app.artargetAnalyze.dialog.TrainTimeSelectCusBean;
import com.mirozo.app.artargetAnalyze.dialog.TrainTimeSelectCusDialog;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.databinding.ActivityTargetAnalyzeOneBinding;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.CustomDialog.cusListDialog.CustomListDialog;
import com.mirozo.app.widget.CustomDialog.cusListDialog.SelectBean;
import com.mirozo.app.widget.statisticalView.ColorLabelView;
import com.mirozo.app.widget.statisticalView.line.ChartLineDataBean;
import com.mirozo.app.widget.statisticalView.sector.SectorDataBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnalyzeCdbFragment extends BaseFragment implements View.OnClickListener {

    private ActivityTargetAnalyzeOneBinding binding;
    private int userId;
    /**
     * Set once onCreateView has built the views and started loading; read through isCreateView().
     */
    private boolean isCreateView = false;
    /**
     * Rows for the training-time list; the adapter holds this same list instance, which is
     * refilled in place on each response.
     */
    private List<TrainTimeBean> trainTimeBeanList = new ArrayList<>();
    private RecyclerAdapter adapter;
    /**
     * Maps a targetType code to the colour used for both its sector and its row; read through
     * getTrainTimeColor.
     */
    private Map<Integer, Integer> trainTimeColorMap = new HashMap<>();
    private List<SelectBean<Integer>> selectBeanList = new ArrayList<>();
    /**
     * Starts equal to the first entry of selectBeanList, matching the title initView shows, so the
     * first requests use that entry's code.
     */
    private SelectBean<Integer> nowSelectBean = new SelectBean<>(50001, "自由射击");
    private CustomListDialog<Integer> customListDialog;
    private List<TrainTimeSelectCusBean> trainTimeSelectBeanList = new ArrayList<>();
    /**
     * Starts with modeArr {10} and a null type, so the first load takes the total-time branch for
     * the chart's centre text.
     */
    private TrainTimeSelectCusBean nowTrainTimeSelectBean = new TrainTimeSelectCusBean(new Integer[]{10},
            null, "全部模式");
    private TrainTimeSelectCusDialog trainTimeSelectDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityTargetAnalyzeOneBinding.inflate(inflater, container, false);

        // Requires arguments holding "user_id"; a fragment created without arguments would throw
        // here.
        userId = getArguments().getInt("user_id");

        // These must run before initView, which reads selectBeanList.get(0), and before
        // refreshData, whose callbacks need the colour map.
        initSelectBeanList();
        initTrainTimeSelectBeanList();
        initTrainTimeColorList();

        initView();

        isCreateView = true;

        refreshData();

        return binding.getRoot();
    }

    private void initView() {
        binding.selectLayout.setOnClickListener(this);
        binding.selectTextView.setText(selectBeanList.get(0).title);
        binding.trainSelectLayout.setOnClickListener(this);

        binding.trainTimeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter shares trainTimeBeanList, so later clear and add calls on that list change
        // what it shows.
        adapter = new RecyclerAdapter(trainTimeBeanList);
        binding.trainTimeRecycler.setAdapter(adapter);
    }

    private void initSelectBeanList() {
        selectBeanList.add(new SelectBean<>(50001, "自由射击"));
        selectBeanList.add(new SelectBean<>(50002, "循环隐显"));
        selectBeanList.add(new SelectBean<>(50003, "随机隐显"));
        selectBeanList.add(new SelectBean<>(50004, "夜间射击"));
    }

    /**
     * The first entry selects by modeArr with a null type, and the others by a single type with a
     * null modeArr; getATTrainTime sends both fields and picks its centre text from which one is
     * set.
     */
    private void initTrainTimeSelectBeanList() {
        trainTimeSelectBeanList.add(new TrainTimeSelectCusBean(new Integer[]{10},
                null, "彩灯靶"));
        trainTimeSelectBeanList.add(new TrainTimeSelectCusBean(null, 50001, "自由射击"));
        trainTimeSelectBeanList.add(new TrainTimeSelectCusBean(null, 50002, "循环隐显"));
        trainTimeSelectBeanList.add(new TrainTimeSelectCusBean(null, 50003, "随机隐显"));
        trainTimeSelectBeanList.add(new TrainTimeSelectCusBean(null, 50004, "夜间射击"));
        trainTimeSelectBeanList.add(new TrainTimeSelectCusBean(null, 50005, "手雷训练"));
    }

    private void initTrainTimeColorList() {
        // resource comes from BaseFragment; codes without an entry here get white from
        // getTrainTimeColor.
        trainTimeColorMap.put(50001, resource.getColor(R.color.si_TrainTimeColor101_103));
        trainTimeColorMap.put(50002, resource.getColor(R.color.si_TrainTimeColor122_123));
        trainTimeColorMap.put(50003, resource.getColor(R.color.si_TrainTimeColor124_125));
        trainTimeColorMap.put(50004, resource.getColor(R.color.si_TrainTimeColor131_133));
        trainTimeColorMap.put(50005, resource.getColor(R.color.si_TrainTimeColor141));
        trainTimeColorMap.put(50006, resource.getColor(R.color.si_TrainTimeColor4));
    }

    /**
     * Returns the mapped colour, or white for any code not put in initTrainTimeColorList.
     */
    public Integer getTrainTimeColor(int type) {
        Integer trainTimeColor1 = trainTimeColorMap.get(type);
        return trainTimeColor1 != null ? trainTimeColor1 : resource.getColor(R.color.white);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.select_layout) {
            showListDialog();
        } else if (id == R.id.train_select_layout) {
            showTrainTimeSelectDialog();
        }
    }

    private void showTrainTimeSelectDialog() {
        // The dialog and its listener are built once and reused, so the list passed here is the
        // one used for every later show.
        if (trainTimeSelectDialog == null) {
            trainTimeSelectDialog = new TrainTimeSelectCusDialog(getContext(), R.style.dialog, trainTimeSelectBeanList);
            trainTimeSelectDialog.setCancelable(true);
            trainTimeSelectDialog.setCanceledOnTouchOutside(true);
            trainTimeSelectDialog.setTitle("选择模式");
            trainTimeSelectDialog.setOnItemClickListener(new TrainTimeSelectCusDialog.OnItemClickListener() {
                @Override
                public void onItemClick(TrainTimeSelectCusBean selectBean, int position) {
                    // Stores the choice before the request, so getATTrainTime reads the new
                    // modeArr and type.
                    nowTrainTimeSelectBean = selectBean;
                    trainTimeSelectDialog.cancel();
                    binding.trainSelectTextView.setText(selectBean.title);
                    getATTrainTime();
                }
            });
        }

        trainTimeSelectDialog.show();
    }

    private void showListDialog() {
        if (customListDialog == null) {
            customListDialog = new CustomListDialog<>(getContext(), R.style.dialog, selectBeanList);
            customListDialog.setCancelable(true);
            customListDialog.setCanceledOnTouchOutside(true);
            customListDialog.setTitle("选择模式");
            customListDialog.setOnItemClickListener(new CustomListDialog.OnItemClickListener<Integer>() {
                @Override
                public void onItemClick(CustomListDialog dialog, SelectBean<Integer> selectBean, Object tag) {
                    dialog.cancel();
                    // Only the score chart and the percentage depend on this mode; the
                    // training-time chart keeps its own selection.
                    nowSelectBean = selectBean;
                    binding.selectTextView.setText(selectBean.title);
                    getATFiveDayScore();
                    getATPercentage();
                }
            });
        }

        customListDialog.show();
    }

    /**
     * Public so the owner can reload all three charts; each request is independent and may finish
     * in any order.
     */
    public void refreshData() {
        getATTrainTime();
        getATFiveDayScore();
        getATPercentage();
    }

    private void getATTrainTime() {
        // The current selection's modeArr and type are sent as they are, and one of them is null
        // depending on the entry chosen.
        HttpTask.getATTrainTimeCus(userId, nowTrainTimeSelectBean.modeArr, nowTrainTimeSelectBean.type, new HttpTask.OnResponseListener<ATTrainTimeAllBean>() {
            @Override
            public void onSuccess(ATTrainTimeAllBean bean) {
                if (bean != null && bean.list != null) {
                    // Old rows are cleared only once a usable response arrives, so a failed
                    // request leaves the previous chart and list on screen.
                    trainTimeBeanList.clear();
                    List<SectorDataBean> list = new ArrayList<>();
                    List<ATTrainTimeBean> trainTimeList = bean.list;
                    if (trainTimeList != null) {
                        for (int i = 0; i < trainTimeList.size(); i++) {
                            ATTrainTimeBean targetTrainTimeBean = trainTimeList.get(i);
                            // Each sector gets its type's colour, its own time and the response's
                            // total time; the matching row shows the type name with its formatted
                            // time in the same colour.
                            list.add(new SectorDataBean(getTrainTimeColor(targetTrainTimeBean.targetType),
                                    targetTrainTimeBean.trainTime.floatValue(), bean.allTrainTime.floatValue()));
                            TrainTimeBean trainTimeBean = new TrainTimeBean(targetTrainTimeBean.targetTypeName + "(" +
                                    ATTrainDataBean.getTimeShow(targetTrainTimeBean.trainTime) + ")", getTrainTimeColor(targetTrainTimeBean.targetType));
                            trainTimeBeanList.add(trainTimeBean);
                        }
                    }
                    // Passes the same list instance back so the adapter redraws the refilled rows.
                    adapter.setNewData(trainTimeBeanList);

                    // A single selected mode shows its own time in the centre, otherwise the total
                    if (nowTrainTimeSelectBean.modeArr == null && nowTrainTimeSelectBean.type != null) {
                        if (trainTimeList != null && trainTimeList.size() > 0) {
                            // For a single type the first entry's time is used, and an empty list
                            // leaves the centre text blank.
                            binding.sectorView.setData(list, ATTrainDataBean.getTimeShow(trainTimeList.get(0).trainTime), false);
                        } else {
                            binding.sectorView.setData(list, "", false);
                        }

                    } else {
                        binding.sectorView.setData(list, ATTrainDataBean.getTimeShow(bean.allTrainTime), false);

                    }
                    // The title always pairs the server's mode name with the total time, whichever
                    // branch set the centre text.
                    binding.trainTimeTitle.setText(bean.targetModeName + "(" + ATTrainDataBean.getTimeShow(bean.allTrainTime) + ")");
                }
            }

            @Override
            public void onFailure(int status, String msg) {
                showError(msg);
            }

            @Override
            public void onError(Throwable e, String msg) {
                showError(msg);
            }
        });
    }

    private void getATFiveDayScore() {
        HttpTask.getATFiveDayScore(userId, nowSelectBean.data, new HttpTask.OnResponseListener<List<ATFiveDayScoreBean>>() {
            @Override
            public void onSuccess(List<ATFiveDayScoreBean> list) {
                if (list != null) {
                    // The highest score is found first so that every point can carry it next to
                    // its own score; BigDecimal.compareTo ignores scale, so 90 and 90.0 compare
                    // equal.
                    ATFiveDayScoreBean max = list.isEmpty() ? null : Collections.max(list, new Comparator<ATFiveDayScoreBean>() {
                        @Override
                        public int compare(ATFiveDayScoreBean t0, ATFiveDayScoreBean t1) {
                            return t0.score.compareTo(t1.score);
                        }
                    });

                    List<ChartLineDataBean> chartDataList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        ATFiveDayScoreBean bean = list.get(i);
                        // Dates arrive as yyyy-MM-dd and are shortened to MM-dd for the point's
                        // label.
                        chartDataList.add(new ChartLineDataBean(bean.score, max.score,
                                MyUtil.changeDateFormat(bean.playDay, "yyyy-MM-dd", "MM-dd")));
                    }

                    binding.charLineView.setData(chartDataList, "总分数", "近五日数据");
                }
            }

            @Override
            public void onFailure(int status, String msg) {
                showError(msg);
            }

            @Override
            public void onError(Throwable e, String msg) {
                showError(msg);
            }
        });
    }

    private void getATPercentage() {
        HttpTask.getATPercentage(userId, nowSelectBean.data, new HttpTask.OnResponseListener<BigDecimal>() {
            @Override
            public void onSuccess(BigDecimal bean) {
                if (bean != null) {
                    // The text shows a percentage while the view gets the raw fraction: for 0.5,
                    // multiplying by 100 gives 50.0, stripTrailingZeros gives 5E+1 and
                    // toPlainString prints "50", so the text is "50%".
                    String text = bean.multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString() + "%";
                    binding.percentageView.setData(bean.floatValue(), text, false);
                }
            }

            @Override
            public void onFailure(int status, String msg) {
                showError(msg);
            }

            @Override
            public void onError(Throwable e, String msg) {
                showError(msg);
            }
        });
    }

    /**
     * Reports whether onCreateView has run; once set it stays true.
     */
    public boolean isCreateView() {
        return isCreateView;
    }

    private void showError(String msg) {
        if (getContext() != null)
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Binds each row: its text, plus a ColorLabelView painted with the row's colour.
     */
    private class RecyclerAdapter extends BaseQuickAdapter<TrainTimeBean, BaseViewHolder> {

        public RecyclerAdapter(List<TrainTimeBean> data) {
            super(R.layout.item_traintime_type, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TrainTimeBean item) {
            helper.setText(R.id.text, item.trainTimeString);
            ((ColorLabelView) helper.getView(R.id.img)).setRankPaintInColor(item.trainTimeColor);
        }
    }

    /**
     * Row model holding the display text and the colour int returned by getTrainTimeColor.
     */
    class TrainTimeBean {
        public String trainTimeString;
        public int trainTimeColor;

        public TrainTimeBean(String trainTimeString, int trainTimeColor) {
            this.trainTimeString = trainTimeString;
            this.trainTimeColor = trainTimeColor;
        }
    }

}
