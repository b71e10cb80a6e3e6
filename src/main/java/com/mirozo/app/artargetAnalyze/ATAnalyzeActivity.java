/*
 * Shows a shooting-analysis screen for the signed-in user. On creation it fills the fixed
 * target-type menus and a type-to-color map, wires up the views, then starts six analysis requests
 * plus a membership lookup, and each callback fills its own chart or text view. The six analysis
 * callbacks all report to handleRefreshTagSuccess or handleRefreshTagError, which share refreshTag
 * to decide when the swipe-refresh spinner stops. Two selection dialogs store the current choices
 * in nowSelectBean and nowTrainTimeSelectBean, and changing one re-requests only the charts that
 * depend on it. Train-time results feed both a sector chart and the recycler list through
 * trainTimeBeanList, which the adapter shares.
 */
package com.mirozo.app.artargetAnalyze;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.artarget.newTarget.result.ATResultListActivity;
import com.mirozo.app.artargetAnalyze.bean.ATAbilityBean;
import com.mirozo.app.artargetAnalyze.bean.ATFiveDayScoreBean;
import com.mirozo.app.artargetAnalyze.bean.ATNowDayDataBean;
import com.mirozo.app.artargetAnalyze.bean.ATTrainDataBean;
import com.mirozo.app.artargetAnalyze.bean.ATTrainTimeAllBean;
import com.mirozo.app.artargetAnalyze.bean.ATTrainTimeBean;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.databinding.ActivityArTargetResultAnalyzeBinding;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.vip.VipPayActivity;
import com.mirozo.app.widget.CustomDialog.AbilityRuleDialog;
import com.mirozo.app.widget.CustomDialog.cusListDialog.CustomListDialog;
import com.mirozo.app.widget.CustomDialog.cusListDialog.SelectBean;
import com.mirozo.app.widget.CustomDialog.trainTimeSelectDialog.TrainTimeSelectBean;
import com.mirozo.app.widget.CustomDialog.trainTimeSelectDialog.TrainTimeSelectDialog;
import com.mirozo.app.widget.MyToast;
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
 * Implements both listener interfaces so one instance handles every tap on the header, selectors
 * and membership button, and every swipe-to-refresh gesture.
 */
public class ATAnalyzeActivity extends MMBaseImmersiveActivity implements
        View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Assigned in onCreate before anything else touches a view; every network callback writes
     * through it.
     */
    private ActivityArTargetResultAnalyzeBinding binding;
    /**
     * Read once in onCreate and reused by the six analysis requests, while getVip reads the id
     * from preferences again.
     */
    private int userId;
    private RecyclerAdapter adapter;
    /**
     * Created on the first tap and then reused, so its item listener is attached only once.
     */
    private CustomListDialog<Integer> customListDialog;
    private AbilityRuleDialog abilityRuleDialog;
    private TrainTimeSelectDialog trainTimeSelectDialog;
    /**
     * Counts finished analysis responses, successes and failures alike, since the last reset;
     * compared against MAX_REFRESH_NUM.
     */
    private int refreshTag;//刷新标识
    /**
     * Backing list handed to the adapter in initView; getATTrainTime clears and refills this same
     * instance instead of replacing it.
     */
    private List<TrainTimeBean> trainTimeBeanList = new ArrayList<>();

    /**
     * Static helper that builds an explicit intent for AnalyzeAllActivity and starts it from the
     * given context.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AnalyzeAllActivity.class);
        context.startActivity(intent);
    }

    /**
     * Maps a target type code to a color int; filled by initTrainTimeColorList and read only
     * through getTrainTimeColor.
     */
    private Map<Integer, Integer> trainTimeColorMap = new HashMap<>();

    /**
     * 选择模式
     */
    private List<SelectBean<Integer>> selectBeanList = new ArrayList<>();
    /**
     * Default selection; its code and title duplicate the first entry of selectBeanList, which
     * initView shows as the label, so the two must stay in step.
     */
    private SelectBean<Integer> nowSelectBean = new SelectBean<>(101, "精度胸环靶");

    /**
     * 训练时长的选择模式
     */
    private List<TrainTimeSelectBean> trainTimeSelectBeanList = new ArrayList<>();
    /**
     * Default with both values null, mirroring the first entry of trainTimeSelectBeanList, so the
     * first train-time request asks for all modes.
     */
    private TrainTimeSelectBean nowTrainTimeSelectBean = new TrainTimeSelectBean(null, null, "全部模式");

    /**
     * Must equal the number of counted requests started per cycle, which is six in both onCreate
     * and onRefresh; getVip is not counted.
     */
    private int MAX_REFRESH_NUM = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityArTargetResultAnalyzeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The id must be loaded before any request below, because each request sends it.
        userId = getSharePreferenceUtil().getUserId();
        // The menus are built before initView, which reads selectBeanList.get(0) for the initial
        // label.
        initSelectBeanList();
        initTrainTimeSelectBeanList();
        // The color map must exist before the train-time response arrives, since its callback
        // looks colors up per item.
        initTrainTimeColorList();
        // initView creates the adapter that the train-time callback later refreshes, so it runs
        // before the requests.
        initView();
        getATAbility();
        getATNowDayData();
        getATTrainData();
        getATTrainTime();
        getATFiveDayScore();
        getATPercentage();
        // Membership lookup only toggles the join button and does not touch refreshTag.
        getVip();
    }

    /**
     * Each code is later sent as the target type for the five-day score and percentage requests;
     * list order is the dialog's row order, and index 0 is the initial label.
     */
    private void initSelectBeanList() {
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
        selectBeanList.add(new SelectBean(12, "菱形限制靶"));
        selectBeanList.add(new SelectBean(13, "动态展示靶"));

    }

    /**
     * Entries with only the first value set act as group rows and are followed by their
     * single-target rows, which carry only the second value using the same codes as
     * selectBeanList; the list goes to the dialog as is.
     */
    private void initTrainTimeSelectBeanList() {
        trainTimeSelectBeanList.add(new TrainTimeSelectBean(null, null, "全部模式"));

        trainTimeSelectBeanList.add(new TrainTimeSelectBean(1, null, "精度射击"));
        trainTimeSelectBeanList.add(new TrainTimeSelectBean(null, 101, "精度胸环靶"));
        trainTimeSelectBeanList.add(new TrainTimeSelectBean(null, 122, "10米气手枪靶"));
        trainTimeSelectBeanList.add(new TrainTimeSelectBean(null, 124, "10米气步枪靶"));
        trainTimeSelectBeanList.add(new TrainTimeSelectBean(null, 131, "半身环靶"));
        trainTimeSelectBeanList.add(new TrainTimeSelectBean(null, 141, "侧身靶"));

        trainTimeSelectBeanList.add(new TrainTimeSelectBean(2, null, "快反射击"));
        trainTimeSelectBeanList.add(new TrainTimeSelectBean(null, 4, "快反钢靶"));
        trainTimeSelectBeanList.add(new TrainTimeSelectBean(null, 5, "快反胸靶"));
        trainTimeSelectBeanList.add(new TrainTimeSelectBean(null, 6, "几何随机靶"));
        trainTimeSelectBeanList.add(new TrainTimeSelectBean(null, 8, "莫桑比克靶"));
        trainTimeSelectBeanList.add(new TrainTimeSelectBean(null, 11, "菱形靶"));
        trainTimeSelectBeanList.add(new TrainTimeSelectBean(null, 12, "菱形限制靶"));

        trainTimeSelectBeanList.add(new TrainTimeSelectBean(3, null, "场景射击"));
        trainTimeSelectBeanList.add(new TrainTimeSelectBean(null, 7, "人质靶"));
        trainTimeSelectBeanList.add(new TrainTimeSelectBean(null, 9, "路面反劫持靶"));
        trainTimeSelectBeanList.add(new TrainTimeSelectBean(null, 10, "监墙靶"));
        trainTimeSelectBeanList.add(new TrainTimeSelectBean(null, 13, "动态展示靶"));
    }

    /**
     * 初始化训练颜色
     */
    private void initTrainTimeColorList() {
        // Any code missing from this map falls back to white in getTrainTimeColor.
        trainTimeColorMap.put(101, resource.getColor(R.color.si_TrainTimeColor101_103));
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

    }

    /**
     * Never returns null: a mapped code such as 101 yields its resource color, and any code absent
     * from trainTimeColorMap yields the white color resource.
     */
    public Integer getTrainTimeColor(int type) {
        Integer integer = trainTimeColorMap.get(type);
        if (integer != null) {
            return integer;
        } else {
            return resource.getColor(R.color.white);
        }
    }

    private void initView() {
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);
        binding.actionbarRight.setOnClickListener(this);
        binding.joinVip.setOnClickListener(this);
        binding.question.setOnClickListener(this);

        binding.selectLayout.setOnClickListener(this);
        // Label comes from the first menu entry, matching the default nowSelectBean.
        binding.selectTextView.setText(selectBeanList.get(0).title);

        binding.trainSelectLayout.setOnClickListener(this);
        binding.trainTimeRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds trainTimeBeanList by reference, so later refills of that list are what
        // it displays.
        adapter = new RecyclerAdapter(trainTimeBeanList);
        binding.trainTimeRecycler.setAdapter(adapter);

        binding.swipeRefreshLayout.setColorSchemeResources(ValueBean.SWIPE_COLOR);
        // Pulling down triggers onRefresh, which restarts the six counted requests.
        binding.swipeRefreshLayout.setOnRefreshListener(this);
    }


    @Override
    public void onClick(View v) {
        // Views not matched below are ignored.
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.actionbar_right) {
            ATResultListActivity.startActivity(this);
        } else if (id == R.id.select_layout) {
            showListDialog();
        } else if (id == R.id.train_select_layout) {
            showTrainTimeSelectDialog();
        } else if (id == R.id.question) {
            showRuleDialog();
        } else if (id == R.id.join_vip) {
            VipPayActivity.startActivity(this);
        }
    }


    /**
     * Built once; each show reapplies the cancel flags before displaying.
     */
    private void showRuleDialog() {
        if (abilityRuleDialog == null) {
            abilityRuleDialog = new AbilityRuleDialog(this, R.style.dialog);
        }
        abilityRuleDialog.setCancel(true).setCancelOutside(true).show();
    }

    private void showTrainTimeSelectDialog() {
        if (trainTimeSelectDialog == null) {
            // Dialog width is 787 converted through MyUtil.mm2px with the current resources.
            trainTimeSelectDialog = new TrainTimeSelectDialog(this, R.style.dialog, (int) MyUtil.mm2px(getResources(), 787), trainTimeSelectBeanList);
            trainTimeSelectDialog.setCancelable(true);
            trainTimeSelectDialog.setCanceledOnTouchOutside(true);
            trainTimeSelectDialog.setTitle("选择模式");
            trainTimeSelectDialog.setOnItemClickListener(new TrainTimeSelectDialog.OnItemClickListener() {
                @Override
                public void onItemClick(TrainTimeSelectBean selectBean, int position) {
                    // Stored before the request because getATTrainTime reads both values from
                    // nowTrainTimeSelectBean.
                    nowTrainTimeSelectBean = selectBean;
                    trainTimeSelectDialog.cancel();
                    binding.trainSelectTextView.setText(selectBean.title);
                    // Reloads only the train-time chart and list; its response still passes
                    // through the refresh-tag handlers.
                    getATTrainTime();
                }
            });
        }
        trainTimeSelectDialog.show();
    }

    private void showListDialog() {
        if (customListDialog == null) {
            customListDialog = new CustomListDialog<Integer>(this, R.style.dialog, (int) MyUtil.mm2px(getResources(), 787), selectBeanList);
            customListDialog.setCancelable(true);
            customListDialog.setCanceledOnTouchOutside(true);
            customListDialog.setTitle("选择模式");
            customListDialog.setOnItemClickListener(new CustomListDialog.OnItemClickListener<Integer>() {
                @Override
                public void onItemClick(CustomListDialog dialog, SelectBean<Integer> selectBean, Object tag) {
                    // Only the five-day chart and percentage depend on nowSelectBean.data, so only
                    // those two are re-requested.
                    dialog.cancel();
                    nowSelectBean = selectBean;
                    binding.selectTextView.setText(selectBean.title);
                    getATFiveDayScore();
                    getATPercentage();
                }
            });
        }
        customListDialog.show();
    }

    private void getVip() {
        //获取个人所有数据
        HttpTask.getDetailMeData(getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken(), new HttpTask.OnResponseListener<ResultUserBean>() {
            @Override
            public void onSuccess(ResultUserBean result) {
                // The expiry is saved to preferences before judging, even if the result leaves the
                // button unchanged.
                getSharePreferenceUtil().setVipExpTime(result.vipExpTime);
                // judgeVip compares the expiry with the server time; only a result of 2 hides the
                // join button, 0 and 1 show it, and any other value leaves it as it was.
                int vipValue = MyUtil.judgeVip(result.vipExpTime, result.serverTime);
                switch (vipValue) {
                    case 0:
                        binding.joinVip.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        binding.joinVip.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        binding.joinVip.setVisibility(View.GONE);
                        break;
                }
            }

            // Failures and errors are silently ignored, leaving the button in its layout state.
            @Override
            public void onFailure(int status, String msg) {

            }

            @Override
            public void onError(Throwable e, String msg) {

            }
        });
    }

    private void getATAbility() {
        // A null bean leaves the ability view unchanged, but the response still counts toward the
        // refresh total.
        HttpTask.getATAbility(userId, new HttpTask.OnResponseListener<ATAbilityBean>() {
            @Override
            public void onSuccess(ATAbilityBean bean) {
                if (bean != null) {
                    binding.abilityView.setData(bean.getAbilitys());
                }
                handleRefreshTagSuccess();
            }

            @Override
            public void onFailure(int status, String msg) {
                handleRefreshTagError(msg);
            }

            @Override
            public void onError(Throwable e, String msg) {
                handleRefreshTagError(msg);
            }
        });
    }

    private void getATNowDayData() {
        HttpTask.getATNowDayData(userId, new HttpTask.OnResponseListener<ATNowDayDataBean>() {
            @Override
            public void onSuccess(ATNowDayDataBean bean) {
                if (bean != null) {
                    // stripTrailingZeros plus toPlainString drops trailing decimals without
                    // scientific notation, so a value of 120.00 shows as 120.
                    binding.nowShoot.setText(bean.sumBullets.stripTrailingZeros().toPlainString());
                    binding.nowCount.setText(bean.sumHits.stripTrailingZeros().toPlainString());
                    // The same time formatter from ATTrainDataBean is used for every duration on
                    // the screen.
                    binding.nowTrainTime.setText(ATTrainDataBean.getTimeShow(bean.allTrainTime));
                }
                handleRefreshTagSuccess();
            }

            @Override
            public void onFailure(int status, String msg) {
                handleRefreshTagError(msg);
            }

            @Override
            public void onError(Throwable e, String msg) {
                handleRefreshTagError(msg);
            }
        });
    }

    private void getATTrainData() {
        HttpTask.getATTrainData(userId, new HttpTask.OnResponseListener<ATTrainDataBean>() {
            @Override
            public void onSuccess(ATTrainDataBean bean) {
                if (bean != null) {
                    binding.gunAge.setText("枪龄：" + bean.gunAge + "天");
                    binding.avgShootSpeed.setText("平均射速：" + bean.avgShootSpeed.stripTrailingZeros().toPlainString() + "s");
                    // Totals go through MyUtil.formatNumber, while the average shooting speed
                    // keeps its BigDecimal digits with trailing zeros removed.
                    binding.allGames.setText("总场数：" + MyUtil.formatNumber(bean.allGames));
                    binding.allCount.setText("上靶数：" + MyUtil.formatNumber(bean.sumHits));
                    binding.allShoot.setText("击发数：" + MyUtil.formatNumber(bean.sumBullets));
                    binding.allTrainTime.setText("训练总时：" + ATTrainDataBean.getTimeShow(bean.allTrainTime));
                    MyUtil.DLog("ASDAD", binding.gunAge.getText().toString());
                }
                handleRefreshTagSuccess();
            }

            @Override
            public void onFailure(int status, String msg) {
                handleRefreshTagError(msg);
            }

            @Override
            public void onError(Throwable e, String msg) {
                handleRefreshTagError(msg);
            }
        });
    }

    private void getATTrainTime() {
        // Sends both values of the current selection, either of which may be null; for the default
        // all-modes entry both are null.
        HttpTask.getATTrainTime(userId, nowTrainTimeSelectBean.mode, nowTrainTimeSelectBean.type, new HttpTask.OnResponseListener<ATTrainTimeAllBean>() {
            @Override
            public void onSuccess(ATTrainTimeAllBean bean) {
                if (bean != null && bean.list != null) {
                    // Cleared only when a list arrives, so a null result keeps the previous rows.
                    trainTimeBeanList.clear();
                    List<SectorDataBean> list = new ArrayList<SectorDataBean>();
                    List<ATTrainTimeBean> trainTimeList = bean.list;
                    if (trainTimeList != null) {
                        for (int i = 0; i < trainTimeList.size(); i++) {
                            ATTrainTimeBean targetTrainTimeBean = trainTimeList.get(i);
                            // Each slice gets the item's time and the overall total, so the sector
                            // view can size slices relative to the total.
                            list.add(new SectorDataBean(getTrainTimeColor(targetTrainTimeBean.targetType), targetTrainTimeBean.trainTime.floatValue(), bean.allTrainTime.floatValue()));

                            TrainTimeBean trainTimeBean = new TrainTimeBean(targetTrainTimeBean.targetTypeName + "(" + ATTrainDataBean.getTimeShow(targetTrainTimeBean.trainTime) + ")", getTrainTimeColor(targetTrainTimeBean.targetType));
                            trainTimeBeanList.add(trainTimeBean);
                        }
                    }
                    // Passes the same list object the adapter already holds, refilled above.
                    adapter.setNewData(trainTimeBeanList);

                    // For all modes or a group row the center label is the overall total; for a
                    // single target, such as the row with second value 101, it is the first item's
                    // time, or an empty string when the list is empty.
                    if (nowTrainTimeSelectBean.mode != null || nowTrainTimeSelectBean.type == null) {
                        binding.sectorView.setData(list, ATTrainDataBean.getTimeShow(bean.allTrainTime), false);
                    } else {
                        if (trainTimeList != null && trainTimeList.size() > 0) {
                            binding.sectorView.setData(list, ATTrainDataBean.getTimeShow(trainTimeList.get(0).trainTime), false);
                        } else {
                            binding.sectorView.setData(list, "", false);
                        }
                    }

                    // Title combines the mode name from the response with the formatted overall
                    // time.
                    binding.trainTimeTitle.setText(bean.targetModeName + "(" + ATTrainDataBean.getTimeShow(bean.allTrainTime) + ")");

                }
                handleRefreshTagSuccess();
            }

            @Override
            public void onFailure(int status, String msg) {
                handleRefreshTagError(msg);
            }

            @Override
            public void onError(Throwable e, String msg) {
                handleRefreshTagError(msg);
            }
        });
    }

    private void getATFiveDayScore() {
        // Requests scores for the target code chosen in the list dialog.
        HttpTask.getATFiveDayScore(userId, nowSelectBean.data, new HttpTask.OnResponseListener<List<ATFiveDayScoreBean>>() {
            @Override
            public void onSuccess(List<ATFiveDayScoreBean> list) {
                if (list != null) {
                    // Finds the highest score so every point can be drawn against the same
                    // maximum.
                    ATFiveDayScoreBean max = list.isEmpty() ? null : Collections.max(list, new Comparator<ATFiveDayScoreBean>() {
                        @Override
                        public int compare(ATFiveDayScoreBean o1, ATFiveDayScoreBean o2) {
                            return o1.score.compareTo(o2.score);
                        }
                    });

                    List<ChartLineDataBean> chartDataList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        ATFiveDayScoreBean fiveDayBean = list.get(i);
                        // Each playDay in yyyy-MM-dd form is shortened to MM-dd for the axis
                        // label.
                        chartDataList.add(new ChartLineDataBean(fiveDayBean.score, max.score, MyUtil.changeDateFormat(fiveDayBean.playDay, "yyyy-MM-dd", "MM-dd")));
                    }
                    // 环靶类模式按环数统计，其余按分数统计
                    if (nowSelectBean.data == 101 || nowSelectBean.data == 102 || nowSelectBean.data == 103 || nowSelectBean.data == 122
                            || nowSelectBean.data == 124 || nowSelectBean.data == 131 || nowSelectBean.data == 132 || nowSelectBean.data == 133) {
                        binding.charLineView.setData(chartDataList, "总环数", "近五日数据");
                    } else {
                        binding.charLineView.setData(chartDataList, "总分数", "近五日数据");
                    }
                }
                handleRefreshTagSuccess();
            }

            @Override
            public void onFailure(int status, String msg) {
                handleRefreshTagError(msg);
            }

            @Override
            public void onError(Throwable e, String msg) {
                handleRefreshTagError(msg);
            }
        });
    }

    private void getATPercentage() {
        // Shares nowSelectBean.data with the five-day request, so both views always describe the
        // same target.
        HttpTask.getATPercentage(userId, nowSelectBean.data, new HttpTask.OnResponseListener<BigDecimal>() {
            @Override
            public void onSuccess(BigDecimal bean) {
                if (bean != null) {
                    // The response is a fraction scaled to percent; for example 0.5 times 100
                    // gives 50.0, and stripping zeros then printing plainly yields "50%".
                    String percentText = bean.multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString() + "%";
                    // The raw fraction, not the scaled value, drives the drawn proportion.
                    binding.percentageView.setData(bean.floatValue(), percentText, false);
                }
                handleRefreshTagSuccess();
            }

            @Override
            public void onFailure(int status, String msg) {
                handleRefreshTagError(msg);
            }

            @Override
            public void onError(Throwable e, String msg) {
                handleRefreshTagError(msg);
            }
        });
    }

    /**
     * 处理刷新标志 成功
     */
    private void handleRefreshTagSuccess() {
        // Once the count reaches six the spinner stops and the counter starts again from zero for
        // the next cycle.
        refreshTag++;
        if (refreshTag == MAX_REFRESH_NUM) {
            binding.swipeRefreshLayout.setRefreshing(false);
            refreshTag = 0;
        }
    }

    /**
     * A toast appears only when the response that reaches the count is itself a failure, and it
     * shows that response's message; earlier failure messages in the cycle are dropped.
     */
    private void handleRefreshTagError(String msg) {
        refreshTag++;
        if (refreshTag == MAX_REFRESH_NUM) {
            binding.swipeRefreshLayout.setRefreshing(false);
            refreshTag = 0;
            MyToast.showText(this, msg);
        }
    }

    @Override
    public void onRefresh() {
        refreshTag = 0;
        getATAbility();
        getATNowDayData();
        getATTrainData();
        getATTrainTime();
        getATFiveDayScore();
        getATPercentage();

    }


    /**
     * Non-static inner adapter that renders each TrainTimeBean as one row of the
     * item_traintime_type layout.
     */
    private class RecyclerAdapter extends BaseQuickAdapter<TrainTimeBean, BaseViewHolder> {

        public RecyclerAdapter(List<TrainTimeBean> data) {
            super(R.layout.item_traintime_type, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TrainTimeBean item) {
            helper.setText(R.id.text, item.trainTimeString);
            ColorLabelView img = helper.getView(R.id.img);
            // The colored label uses the same color as the matching sector slice, since both come
            // from getTrainTimeColor.
            img.setRankPaintInColor(item.trainTimeColor);
        }
    }

    /**
     * Row model pairing the display text, the name plus the formatted time in brackets, with its
     * slice color.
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
