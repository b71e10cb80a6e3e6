/*
 * Detail screen for one shooting result, loaded from the server by the id passed through
 * startActivity. onCreate builds the summary list and a loading view whose retry calls refreshData
 * again. refreshData fetches a CdbModeBean through HttpTask.getCdbResult and, on success, fills
 * three headline fields and the parameter list according to targetType, then builds the two pager
 * tabs. The shot and target fragments receive the raw shootData and targetData strings plus
 * targetType as arguments and do their own parsing. Error and failure callbacks show the message
 * and switch the loading view to its error state.
 */
package com.mirozo.app.cdbTarget.result.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.cdbTarget.bean.CdbModeBean;
import com.mirozo.app.databinding.ActivityCdbResultBinding;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.widgetUtils.MMLoadingViewUtil;
import com.mirozo.app.widget.widgetUtils.MyFragmentAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CdbResultActivity extends MMBaseImmersiveActivity  implements View.OnClickListener{
    /**
     * Intent extra key for the result id; startActivity and onCreate both use it.
     */
    public static String CDB_RESULT_ID = "cdb_result_id";

    private ActivityCdbResultBinding binding;

    /**
     * Id sent to getCdbResult; it is 0 when the intent has no id.
     */
    private long resultId;

    /**
     * Null until the first successful fetch; initTabLayout reads it, so it runs only after data
     * arrives.
     */
    private  CdbModeBean cdbModeBean;

    private CdbResultShootFragment shootFragment;
    private CdbResultTargetFragment targetFragment;
    private List<BaseFragment> fragmentList = new ArrayList<>();
    //列表
    private List<ParamBean> paramList = new ArrayList<>();
    /**
     * Shares paramList with the activity: refreshData clears and refills that list, then hands it
     * back through setNewData.
     */
    private ParamRecyclerAdapter paramAdapter;

    private MMLoadingViewUtil loadingViewUtil;

    /**
     * Tab captions are applied by index, so their order must match fragmentList, with shots first
     * and targets second.
     */
    private String[] tab_name = new String[] {"射击列表", "靶机列表"};

    public static void startActivity(Context context,long resultId) {
        Intent intent = new Intent(context, CdbResultActivity.class);
        intent.putExtra(CDB_RESULT_ID,resultId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityCdbResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        resultId = getIntent().getLongExtra(CDB_RESULT_ID,0);

        initView();

        //初始化loadView
        loadingViewUtil = new MMLoadingViewUtil(this, binding.contentView, () -> {
            refreshData();
        });

        // First load; the loading view's retry callback repeats the same call.
        refreshData();
    }

    private void initView() {
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);

        binding.actionbarTitle.setText("打靶成绩");

        binding.paramRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        paramAdapter = new ParamRecyclerAdapter(paramList);
        binding.paramRecyclerView.setAdapter(paramAdapter);
    }

    private void initTabLayout() {
        // A limit of 2 keeps both pages alive when switching tabs.
        binding.viewPager.setOffscreenPageLimit(2);

        shootFragment = new CdbResultShootFragment();
        Bundle bundle = new Bundle();
        // The shot fragment's keys come from its constants; the target fragment below uses literal
        // strings with the same text.
        bundle.putString(CdbResultShootFragment.DATA_STRING, cdbModeBean.shootData);
        bundle.putInt(CdbResultShootFragment.TARGET_TYPE, cdbModeBean.targetType);
        shootFragment.setArguments(bundle);
        fragmentList.add(shootFragment);

        targetFragment = new CdbResultTargetFragment();
        Bundle targetBundle = new Bundle();
        targetBundle.putString("DATA_STRING", cdbModeBean.targetData);
        targetBundle.putInt("TARGET_TYPE", cdbModeBean.targetType);
        targetFragment.setArguments(targetBundle);
        fragmentList.add(targetFragment);

        // behavior 1: only the current fragment is resumed
        binding.viewPager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), 1, fragmentList));

        //tab setup viewPager
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Runs after setupWithViewPager so that one tab exists per fragment at each index.
        for(int i=0; i < tab_name.length; i++)
            binding.tabLayout.getTabAt(i).setText(tab_name[i]);

        //设置按下和漂浮的动效
        binding.tabLayout.setNeedSwitchAnimation(true);
        //设置指示器长度为wrap_content
        binding.tabLayout.setIndicatorWidthWrapContent(true);
    }

    private void refreshData() {
        HttpTask.getCdbResult(resultId, new HttpTask.OnResponseListener<CdbModeBean>() {
            @Override
            public void onSuccess(CdbModeBean data) {
                // Every callback bails out when ActivityCollector no longer lists nowClass, so a
                // late response does not touch the views of a closed screen.
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }

                if (data != null) {
                    cdbModeBean = data;

                    binding.title1.setText("模式：" + cdbModeBean.targetTypeName);

                    // The list is cleared first so a repeated refresh does not stack old rows.
                    paramList.clear();
                    // targetType picks the layout. 50005 shows hits, damage and time, with only a
                    // target count row. 50006 shows a pass or fail result, where a score above
                    // zero is success. Any other type shows the total score. The last two types
                    // add an average-speed row before the target count.
                    if (cdbModeBean.targetType == 50005) {
                        binding.paramTitle1.setText("总击中");
                        binding.paramTitle2.setText("总毁伤");
                        binding.paramTitle3.setText("射击时间");
                        binding.paramContent1.setText( "" + cdbModeBean.shootAllCount);
                        binding.paramContent2.setText("" + cdbModeBean.grenadeAllCount);
                        // A null time shows 0s. Otherwise trailing zeros are dropped, so 3.50
                        // shows as 3.5s, and 100 stays 100s because toPlainString avoids exponent
                        // form.
                        binding.paramContent3.setText(cdbModeBean.shootAllTime == null ? "0s" :
                                cdbModeBean.shootAllTime.stripTrailingZeros().toPlainString() + "s");

                        // A null targetList counts as 0 targets.
                        paramList.add(new ParamBean("靶机数", "" + (cdbModeBean.targetList == null ? "0" : cdbModeBean.targetList.size())));
                    }else if (cdbModeBean.targetType == 50006) {
                        binding.paramTitle1.setText("任务结果");
                        binding.paramTitle2.setText("总击中");
                        binding.paramTitle3.setText("射击时间");
                        if (cdbModeBean.shootScore != null && cdbModeBean.shootScore.compareTo(BigDecimal.ZERO) > 0) {
                            binding.paramContent1.setText("成功");
                        } else {
                            binding.paramContent1.setText("失败");
                        }
                        binding.paramContent2.setText( "" + cdbModeBean.shootAllCount);
                        binding.paramContent3.setText(cdbModeBean.shootAllTime == null ? "0s" : cdbModeBean.shootAllTime.stripTrailingZeros().toPlainString() + "s");

                        paramList.add(new ParamBean("平均射速",cdbModeBean.avgShootSpeed == null ? "0s" : cdbModeBean.avgShootSpeed.stripTrailingZeros().toPlainString() + "s"));
                        paramList.add(new ParamBean("靶机数", "" + (cdbModeBean.targetList == null ? "0" : cdbModeBean.targetList.size())));
                    } else {
                        binding.paramTitle1.setText("总分数");
                        binding.paramTitle2.setText("总击中");
                        binding.paramTitle3.setText("射击时间");
                        binding.paramContent1.setText(cdbModeBean.shootScore == null ? "0" : cdbModeBean.shootScore.stripTrailingZeros().toPlainString());
                        binding.paramContent2.setText( "" + cdbModeBean.shootAllCount);
                        binding.paramContent3.setText(cdbModeBean.shootAllTime == null ? "0s" : cdbModeBean.shootAllTime.stripTrailingZeros().toPlainString() + "s");

                        paramList.add(new ParamBean("平均射速",cdbModeBean.avgShootSpeed == null ? "0s" : cdbModeBean.avgShootSpeed.stripTrailingZeros().toPlainString() + "s"));
                        paramList.add(new ParamBean("靶机数", "" + (cdbModeBean.targetList == null ? "0" : cdbModeBean.targetList.size())));
                    }

                    paramAdapter.setNewData(paramList);

                    // Tabs are built from the fresh bean here because the fragments need its
                    // shootData and targetData strings.
                    initTabLayout();
                }

                // The loading view is dismissed even when data is null, which leaves the empty
                // summary visible.
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }

                // Errors show the server or exception message. The loading view then switches to
                // its error state, so retry can call refreshData.
                MyToast.showText(CdbResultActivity.this, msg);

                loadingViewUtil.loadErrorDelay();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }

                MyToast.showText(CdbResultActivity.this, msg);

                loadingViewUtil.loadErrorDelay();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.actionbar_back) {
            finish();
        }
    }

    /**
     * recylcerView适配器
     */
    private class ParamRecyclerAdapter extends BaseQuickAdapter<ParamBean, BaseViewHolder> {
        public ParamRecyclerAdapter(@Nullable List<ParamBean> data) {
            super(R.layout.item_ar_target_result_param, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ParamBean item) {
            // Each row is a title and value pair taken from ParamBean.
            helper.setText(R.id.title, item.title);
            helper.setText(R.id.content, item.content);
        }
    }

    /**
     * 列表 bean
     */
    class ParamBean {
        public String title;
        public String content;

        public ParamBean(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }
}
