/*
 * Shows one user's shooting-training analysis in three parts: a sector chart with a colored legend
 * list of training time per target type, a line chart of the last five days of scores, and a
 * percentage view. Each part comes from its own asynchronous HttpTask request, and its callback
 * writes straight into the binding's views. Two dialogs set the filters. The target dialog sets
 * nowSelectBean and refreshes the score and percentage parts. The mode dialog sets
 * nowTrainTimeSelectBean and refreshes only the training-time part. The choice lists and the color
 * map are built before the views are wired and before the first refresh.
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

/**
 * Fragment that reads the user id from its arguments and keeps the current filters, the cached
 * dialogs and the legend rows as instance state.
 */
public class AnalyzeATFragment  extends BaseFragment implements View.OnClickListener{
    private ActivityTargetAnalyzeOneBinding binding;
    /**
     * Created on first use in showListDialog, then shown again on later clicks.
     */
    private CustomListDialog<Integer> customListDialog;
    /**
     * Created on first use in showTrainTimeSelectDialog, then reused.
     */
    private TrainTimeSelectCusDialog trainTimeSelectDialog;
    /**
     * Sent with every request; stays 0 when the arguments have no "user_id" int, since
     * Bundle.getInt defaults to 0.
     */
    private int userId;
    /**
     * Becomes true only after onCreateView has wired the views and started the first refresh; read
     * through isCreateView().
     */
    private boolean isCreateView = false;
    private RecyclerAdapter adapter;

    /**
     * The adapter holds this same list instance, and every training-time response clears and
     * refills it.
     */
    private List<TrainTimeBean> trainTimeBeanList = new ArrayList<>();
    /**
     * Maps a target type code to a color int; filled once by initTrainTimeColorList.
     */
    private Map<Integer, Integer> trainTimeColorMap = new HashMap<>();

    /**
     * Choices for the target dialog; each entry's data field is the target type code sent to the
     * score and percentage requests.
     */
    private List<SelectBean<Integer>> selectBeanList = new ArrayList<>();
    /**
     * Default target; it is a separate object from the first list entry but has the same code and
     * title, matching the label set in initView.
     */
    private SelectBean<Integer> nowSelectBean = new SelectBean<>(101, "精度胸环靶");

    /**
     * Choices for the mode dialog. Each entry carries either an array of mode codes with a null
     * type, or a single target type with a null array.
     */
    private List<TrainTimeSelectCusBean> trainTimeSelectBeanList = new ArrayList<>();
    /**
     * Default filter covering modes 1, 2 and 3 with no single type, so the first request asks for
     * every mode.
     */
    private TrainTimeSelectCusBean nowTrainTimeSelectBean = new TrainTimeSelectCusBean(new Integer[]{1, 2, 3}, null, "全部模式");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The third argument is false because the fragment returns the root itself instead of
        // attaching it to container.
        binding = ActivityTargetAnalyzeOneBinding.inflate(inflater, container, false);
        //通过arguments传过来的参数
        userId = getArguments().getInt("user_id");

        // These three must run before initView and refreshData: initView reads
        // selectBeanList.get(0), and response callbacks look colors up in the map.
        initSelectBeanList();
        initTrainTimeSelectBeanList();
        initTrainTimeColorList();

        initView();

        // Set before refreshData, so the flag is already true while the requests are still
        // pending.
        isCreateView = true;
        //刷新数据
        refreshData();

        return binding.getRoot();
    }


    private void initView() {
        binding.selectLayout.setOnClickListener(this);
        // Shows the first entry's title, which agrees with the default nowSelectBean.
        binding.selectTextView.setText(selectBeanList.get(0).title);

        binding.trainSelectLayout.setOnClickListener(this);

        binding.trainTimeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Passing the shared list means later clear/add calls change the adapter's data directly.
        adapter = new RecyclerAdapter(trainTimeBeanList);
        binding.trainTimeRecycler.setAdapter(adapter);
    }


    /**
     * Insertion order is the dialog's display order; codes are not sorted, so 8 comes before 7.
     */
    private void initSelectBeanList() {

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
        selectBeanList.add(new SelectBean<>(12, "菱形限制靶"));

        selectBeanList.add(new SelectBean<>(13, "动态展示靶"));
        selectBeanList.add(new SelectBean<>(14, "劫持套靶"));
        selectBeanList.add(new SelectBean<>(15, "斩倭奴靶"));

    }

    /**
     * Each mode header (modes 1, 2, 3) is followed by its single-target entries, so a user can
     * filter by a whole mode or by one target type.
     */
    private void initTrainTimeSelectBeanList() {


        trainTimeSelectBeanList.add(new TrainTimeSelectCusBean(new Integer[]{
                1, 2, 3
        }, null, "全部模式"));

        trainTimeSelectBeanList.add(new TrainTimeSelectCusBean(new Integer[]{
                1
        }, null, "精度射击"));
        trainTimeSelectBeanList.add(new TrainTimeSelectCusBean(null, 101, "精度胸环靶"));
        trainTimeSelectBeanList.add(new TrainTimeSelectCusBean(null,122,"10米气手枪靶"));
        trainTimeSelectBeanList.add(new TrainTimeSelectCusBean(null, 124, "10米气步枪靶"));
        trainTimeSelectBeanList.add(new TrainTimeSelectCusBean(null, 131, "半身环靶"));
        trainTimeSelectBeanList.add(new TrainTimeSelectCusBean(null, 141, "侧身靶"));

        trainTimeSelectBeanList.add(new TrainTimeSelectCusBean(new Integer[]{
                2
        }, null, "快反射击"));
        trainTimeSelectBeanList.add(new TrainTimeSelectCusBean(null, 4, "快反钢靶"));
        trainTimeSelectBeanList.add(new TrainTimeSelectCusBean(null, 5, "快反胸靶"));
        trainTimeSelectBeanList.add(new TrainTimeSelectCusBean(null, 6, "几何随机靶"));
        trainTimeSelectBeanList.add(new TrainTimeSelectCusBean(null, 8, "莫桑比克靶"));
        trainTimeSelectBeanList.add(new TrainTimeSelectCusBean(null, 11, "菱形靶"));
        trainTimeSelectBeanList.add(new TrainTimeSelectCusBean(null, 12, "菱形限制靶"));

        trainTimeSelectBeanList.add(new TrainTimeSelectCusBean(new Integer[]{
                3
        }, null, "场景射击"));
        trainTimeSelectBeanList.add(new TrainTimeSelectCusBean(null, 7, "人质靶"));
        trainTimeSelectBeanList.add(new TrainTimeSelectCusBean(null, 9, "路面反劫持靶"));
        trainTimeSelectBeanList.add(new TrainTimeSelectCusBean(null, 10, "监墙靶"));
        trainTimeSelectBeanList.add(new TrainTimeSelectCusBean(null, 13, "动态展示靶"));
        trainTimeSelectBeanList.add(new TrainTimeSelectCusBean(null, 14, "劫持套靶"));
        trainTimeSelectBeanList.add(new TrainTimeSelectCusBean(null, 15, "斩倭奴靶"));

    }

    private void initTrainTimeColorList() {
        //目标类型
        //1:精度射击 2:快反射击 3：场景射击
        //101:精度胸环靶 122 10米气手枪靶 124 10米气步枪靶  131 半身环靶 141 侧身靶
        //4:快反钢靶 5:快反胸靶 6:几何随机靶 7:人质靶 8:莫桑比克靶 9:路面反劫持靶 10:监墙靶 11:菱形靶 12：菱形限制靶 13：动态展示靶  14：劫持套靶  15：斩倭奴靶

        trainTimeColorMap.put(101, resource.getColor(R.color.si_TrainTimeColor101_103));
        // Only one code per color resource gets a key here, so codes such as 102, 123 or 132 have
        // no entry and fall back to white in getTrainTimeColor.
        trainTimeColorMap.put(122, resource.getColor(R.color.si_TrainTimeColor122_123));
        trainTimeColorMap.put(124, resource.getColor(R.color.si_TrainTimeColor124_125));
        trainTimeColorMap.put(131, resource.getColor(R.color.si_TrainTimeColor131_133));
        trainTimeColorMap.put(141, resource.getColor(R.color.si_TrainTimeColor141));

        trainTimeColorMap.put(4, resource.getColor(R.color.si_TrainTimeColor4));
        trainTimeColorMap.put(5, resource.getColor(R.color.si_TrainTimeColor5));
        trainTimeColorMap.put(6, resource.getColor(R.color.si_TrainTimeColor6));
        trainTimeColorMap.put(8, resource.getColor(R.color.si_TrainTimeColor8));
        trainTimeColorMap.put(7, resource.getColor(R.color.si_TrainTimeColor7));
        trainTimeColorMap.put(9, resource.getColor(R.color.si_TrainTimeColor9));
        trainTimeColorMap.put(10, resource.getColor(R.color.si_TrainTimeColor10));
        trainTimeColorMap.put(11, resource.getColor(R.color.si_TrainTimeColor11));
        trainTimeColorMap.put(12, resource.getColor(R.color.si_TrainTimeColor12));
        trainTimeColorMap.put(13, resource.getColor(R.color.si_TrainTimeColor13));
        trainTimeColorMap.put(14, resource.getColor(R.color.si_TrainTimeColor14));
        trainTimeColorMap.put(15, resource.getColor(R.color.si_TrainTimeColor15));


    }

    /**
     * Looks the code up in the map and returns white when it is absent; for example 7 returns the
     * si_TrainTimeColor7 color and 102 returns white.
     */
    public Integer getTrainTimeColor(int key){
        Integer color = trainTimeColorMap.get(key);
        if (color != null)
            return color;
        else
            return resource.getColor(R.color.white);
    }


    @Override
    public void onClick(View v) {
        // Picks the dialog by the clicked view's id; clicks from any other view do nothing.
        int id = v.getId();
        if (id == R.id.select_layout) {
            showListDialog();
        } else if (id == R.id.train_select_layout) {
            showTrainTimeSelectDialog();
        }

    }

    /**
     * Builds the mode dialog once, with its click handler, and shows it on every call.
     */
    private void showTrainTimeSelectDialog() {
        if (trainTimeSelectDialog == null) {
            trainTimeSelectDialog = new TrainTimeSelectCusDialog(getContext(), R.style.dialog, (int) MyUtil.mm2px(getResources(), 787), trainTimeSelectBeanList);
            trainTimeSelectDialog.setCancelable(true);
            trainTimeSelectDialog.setCanceledOnTouchOutside(true);
            trainTimeSelectDialog.setTitle("选择模式");
            trainTimeSelectDialog.setOnItemClickListener(new TrainTimeSelectCusDialog.OnItemClickListener() {
                @Override
                public void onItemClick(TrainTimeSelectCusBean selectBean, int position) {
                    // The new filter is stored before getATTrainTime runs, because that method
                    // reads modeArr and type from this field.
                    nowTrainTimeSelectBean = selectBean;
                    trainTimeSelectDialog.cancel();

                    binding.trainSelectTextView.setText(nowTrainTimeSelectBean.title);
                    // Refreshes only the training-time part; the score chart and percentage keep
                    // the target chosen in the other dialog.
                    getATTrainTime();
                }
            });
        }
        trainTimeSelectDialog.show();
    }


    /**
     * Builds the target dialog once and shows it on every call.
     */
    private void showListDialog() {
        if (customListDialog == null) {
            customListDialog = new CustomListDialog<Integer>(getContext(), R.style.dialog, (int) MyUtil.mm2px(getResources(), 787), selectBeanList);
            customListDialog.setCancelable(true);
            customListDialog.setCanceledOnTouchOutside(true);
            customListDialog.setTitle("选择模式");
            customListDialog.setOnItemClickListener(new CustomListDialog.OnItemClickListener<Integer>() {
                @Override
                public void onItemClick(CustomListDialog listDialog, SelectBean<Integer> selectBean, Object tag) {
                    listDialog.cancel();
                    // Both requests below read nowSelectBean.data, so the field is updated before
                    // they start.
                    nowSelectBean = selectBean;
                    binding.selectTextView.setText(nowSelectBean.title);
                    //刷新数据
                    getATFiveDayScore();
                    getATPercentage();
                }
            });
        }
        customListDialog.show();
    }

    /**
     * Starts three independent requests; their responses may arrive in any order, and each updates
     * only its own views.
     */
    public void refreshData() {
        //获取训练时长分布
        getATTrainTime();
        //获得当前环靶的近五日成绩
        getATFiveDayScore();
        //获得当前环靶的提升百分比
        getATPercentage();
    }

    /**
     * 获取训练时长分布
     */
    private void getATTrainTime() {
        // Sends both filter fields as they are; for each entry one of them is null.
        HttpTask.getATTrainTimeCus(userId, nowTrainTimeSelectBean.modeArr, nowTrainTimeSelectBean.type, new HttpTask.OnResponseListener<ATTrainTimeAllBean>() {
            @Override
            public void onSuccess(ATTrainTimeAllBean bean) {
                // A null bean or list skips the whole update, so the previous chart, legend and
                // title stay on screen.
                if (bean != null && bean.list != null) {

                    // Clears the rows before rebuilding, so rows from an earlier filter never
                    // remain; rows keep the server's order.
                    trainTimeBeanList.clear();
                    List<SectorDataBean> sectorDataBeans = new ArrayList<>();
                    List<ATTrainTimeBean> list = bean.list;

                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            ATTrainTimeBean item = list.get(i);
                            // Each slice receives its own training time together with the overall
                            // allTrainTime, and its color comes from the item's targetType.
                            sectorDataBeans.add(new SectorDataBean(getTrainTimeColor(item.targetType), item.trainTime.floatValue(), bean.allTrainTime.floatValue()));
                            // Legend text is the type name followed by its formatted time in
                            // parentheses, with the same color as its slice.
                            TrainTimeBean trainTimeBean = new TrainTimeBean(item.targetTypeName + "(" + ATTrainDataBean.getTimeShow(item.trainTime) + ")", getTrainTimeColor(item.targetType));
                            trainTimeBeanList.add(trainTimeBean);
                        }
                    }

                    // Hands the adapter the same refilled list so it redraws the rows.
                    adapter.setNewData(trainTimeBeanList);

                    // Center text choice: a mode group or a null type shows the overall total,
                    // while a single target type (for example 7) shows the first item's time, or
                    // an empty string when the list is empty.
                    if (nowTrainTimeSelectBean.modeArr != null || nowTrainTimeSelectBean.type == null) {
                        binding.sectorView.setData(sectorDataBeans, ATTrainDataBean.getTimeShow(bean.allTrainTime), false);
                    } else {
                        if (list != null && list.size() > 0)
                            binding.sectorView.setData(sectorDataBeans, ATTrainDataBean.getTimeShow(list.get(0).trainTime), false);
                        else
                            binding.sectorView.setData(sectorDataBeans, "", false);
                    }

                    // Title combines the mode name returned by the server with the overall
                    // formatted time.
                    binding.trainTimeTitle.setText(bean.targetModeName + "(" + ATTrainDataBean.getTimeShow(bean.allTrainTime) + ")");
                }
            }

            // Failures and errors show a message; the views keep whatever they showed before.
            @Override
            public void onFailure(int code, String errorMsg) {
                showError(errorMsg);
            }

            @Override
            public void onError(Throwable e, String msg) {
                showError(msg);
            }
        });
    }


    /**
     * 当前环靶的近五日成绩
     */
    private void getATFiveDayScore() {
        // Requests scores for the target code chosen in the target dialog.
        HttpTask.getATFiveDayScore(userId, nowSelectBean.data, new HttpTask.OnResponseListener<List<ATFiveDayScoreBean>>() {
            @Override
            public void onSuccess(List<ATFiveDayScoreBean> list) {
                // A null list leaves the line chart unchanged; an empty one clears it.
                if (list != null) {
                    //找出最大元素
                    ATFiveDayScoreBean max = list.isEmpty() ? null : Collections.max(list, new Comparator<ATFiveDayScoreBean>() {
                        @Override
                        public int compare(ATFiveDayScoreBean t1, ATFiveDayScoreBean t2) {
                            // Uses the score type's own compareTo to find the highest score of the
                            // period.
                            return t1.score.compareTo(t2.score);
                        }
                    });

                    // Every point receives its own score and the period maximum; with scores 80,
                    // 95 and 90, each point gets 95 as its maximum.
                    List<ChartLineDataBean> chartLineDataBeans = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        ATFiveDayScoreBean item = list.get(i);
                        // The day label is reformatted from yyyy-MM-dd to MM-dd for the axis.
                        chartLineDataBeans.add(new ChartLineDataBean(item.score, max.score, MyUtil.changeDateFormat(item.playDay, "yyyy-MM-dd", "MM-dd")));
                    }

                    //环靶类型(101-103, 122, 124, 131-133)显示总环数，其余显示总分数
                    if (nowSelectBean.data != 101 && nowSelectBean.data != 102 && nowSelectBean.data != 103
                            && nowSelectBean.data != 122 && nowSelectBean.data != 124
                            && nowSelectBean.data != 131 && nowSelectBean.data != 132 && nowSelectBean.data != 133
                    )
                        binding.charLineView.setData(chartLineDataBeans, "总分数", "近五日数据");
                    else
                        binding.charLineView.setData(chartLineDataBeans, "总环数", "近五日数据");

                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                showError(errorMsg);
            }

            @Override
            public void onError(Throwable e, String msg) {
                showError(msg);
            }
        });
    }

    /**
     * 当前环靶的提升百分比
     */
    private void getATPercentage() {
        // Requests the percentage for the same target code as the score chart.
        HttpTask.getATPercentage(userId, nowSelectBean.data, new HttpTask.OnResponseListener<BigDecimal>() {
            @Override
            public void onSuccess(BigDecimal bean) {
                if (bean != null) {
                    // The value is a fraction scaled by 100 for display: 0.125 gives 12.500, which
                    // strips to "12.5%"; 0.5 gives 50.0, which strips to 5E+1, and toPlainString
                    // turns it into "50%".
                    String text = bean.multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString();
                    text = text + "%";
                    // The view receives the unscaled fraction as a float along with the formatted
                    // text.
                    binding.percentageView.setData(bean.floatValue(), text, false);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                showError(errorMsg);
            }

            @Override
            public void onError(Throwable e, String msg) {
                showError(msg);
            }
        });
    }


    /**
     * Tells callers whether onCreateView has finished wiring the views.
     */
    public boolean isCreateView() {
        return isCreateView;
    }

    private void showError(String msg) {
        if (getContext() != null)
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * One legend row: the label text and the color shared with its sector slice.
     */
    class TrainTimeBean {
        public String trainTimeString;
        public int trainTimeColor;

        public TrainTimeBean(String trainTimeString, int trainTimeColor) {
            this.trainTimeString = trainTimeString;
            this.trainTimeColor = trainTimeColor;
        }
    }

    /**
     * Binds TrainTimeBean rows to the item_traintime_type layout for the legend list.
     */
    private class RecyclerAdapter extends BaseQuickAdapter<TrainTimeBean, BaseViewHolder>{

        public RecyclerAdapter(List<TrainTimeBean> data) {
            super(R.layout.item_traintime_type, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TrainTimeBean item) {
            // The row's color goes to the ColorLabelView, so each legend mark matches its slice in
            // the sector chart.
            helper.setText(R.id.text, item.trainTimeString);
            ((ColorLabelView)helper.getView(R.id.img)).setRankPaintInColor(item.trainTimeColor);
        }
    }

}
