/*
 * Shows a user's overall training analysis: an ability chart, today's totals and lifetime training
 * figures from the server, plus a tabbed pager holding two per-target analysis fragments. onCreate
 * binds the layout, reads the stored user id, builds the pager and then starts four independent
 * requests. Their callbacks write straight into the binding and may finish in any order. onRefresh
 * repeats three of those requests; the membership lookup runs only at creation. Clicks on the back
 * and right action-bar buttons, the help icon and the membership button all go through the single
 * onClick.
 */
package com.mirozo.app.artargetAnalyze;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mirozo.app.R;
import com.mirozo.app.artarget.resultAll.ResultAllActivity;
import com.mirozo.app.artargetAnalyze.bean.ATAbilityBean;
import com.mirozo.app.artargetAnalyze.bean.ATNowDayDataBean;
import com.mirozo.app.artargetAnalyze.bean.ATTrainDataBean;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.databinding.ActivityTargetAnalyzeAllBinding;
import com.mirozo.app.http.HttpResultData.ResultUserBean;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.vip.VipPayActivity;
import com.mirozo.app.widget.CustomDialog.AbilityRuleDialog;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.widgetUtils.MyFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class AnalyzeAllActivity extends MMBaseImmersiveActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Static launcher with no extras, because the screen reads the user id from shared preferences
     * itself.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AnalyzeAllActivity.class);
        context.startActivity(intent);
    }

    private ActivityTargetAnalyzeAllBinding binding;
    private int userId;
    /**
     * Pager pages in tab order; the page at index i is labelled with tab_name[i] in initView.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private String[] tab_name = new String[]{"AI靶", "彩灯靶"};
    /**
     * Created on the first help tap and reused afterwards.
     */
    private AbilityRuleDialog abilityRuleDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityTargetAnalyzeAllBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must be read before initView, which copies it into each fragment's arguments, and before
        // the requests, which send it.
        userId = getSharePreferenceUtil().getUserId();
        // initView runs first so the pager and click listeners exist; the four requests below are
        // asynchronous and each fills only its own views.
        initView();
        getATAbility();
        getATNowDayData();
        getATTrainData();
        getVip();
    }

    private void initView() {
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);
        binding.actionbarRight.setOnClickListener(this);
        binding.joinVip.setOnClickListener(this);
        binding.question.setOnClickListener(this);

        // A limit of 3 exceeds the two pages, so both fragments stay alive and keep their loaded
        // data while the user swipes.
        binding.viewPager.setOffscreenPageLimit(3);
        AnalyzeATFragment atFragment = new AnalyzeATFragment();
        Bundle bundle = new Bundle();
        // Each fragment gets its own Bundle with the id under "user_id", the key
        // AnalyzeCdbFragment reads in onCreateView.
        bundle.putInt("user_id", userId);
        atFragment.setArguments(bundle);
        fragmentList.add(atFragment);

        AnalyzeCdbFragment cdbFragment = new AnalyzeCdbFragment();
        Bundle cdbBundle = new Bundle();
        cdbBundle.putInt("user_id", userId);
        cdbFragment.setArguments(cdbBundle);
        fragmentList.add(cdbFragment);

        MyFragmentAdapter fragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), 1, fragmentList);
        binding.viewPager.setAdapter(fragmentAdapter);

        // setupWithViewPager creates one tab per adapter page and the loop then overwrites the
        // titles, so tab_name must not be longer than fragmentList or getTabAt returns null and
        // setText throws.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        for (int i = 0; i < tab_name.length; i++) {
            binding.tabLayout.getTabAt(i).setText(tab_name[i]);
        }
        binding.tabLayout.setNeedSwitchAnimation(true);
        binding.tabLayout.setIndicatorWidthWrapContent(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.actionbar_right) {
            // Opens the full results screen and hands it its own pair of tab titles.
            ResultAllActivity.startActivity(this, new String[]{"单机位靶", "彩灯靶"});
        } else if (id == R.id.question) {
            showRuleDialog();
        } else if (id == R.id.join_vip) {
            VipPayActivity.startActivity(this);
        }
    }

    private void showRuleDialog() {
        if (abilityRuleDialog == null) {
            abilityRuleDialog = new AbilityRuleDialog(this, R.style.dialog);
        }
        // The cancel flags are set again on every show, so the reused dialog always has them.
        abilityRuleDialog.setCancel(true)
                .setCancelOutside(true)
                .show();
    }

    private void getVip() {
        // Uses the id and token from preferences rather than the userId field; on success the
        // expiry time is also saved back to preferences.
        HttpTask.getDetailMeData(getSharePreferenceUtil().getUserId(), getSharePreferenceUtil().getToken(), new HttpTask.OnResponseListener<ResultUserBean>() {
            @Override
            public void onSuccess(ResultUserBean result) {
                getSharePreferenceUtil().setVipExpTime(result.vipExpTime);
                // Only code 2 hides the membership button and codes 0 and 1 show it; any other
                // value leaves its visibility unchanged.
                int vipTypeCode = MyUtil.judgeVip(result.vipExpTime, result.serverTime);
                switch (vipTypeCode) {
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

            @Override
            public void onFailure(int status, String msg) {

            }

            @Override
            public void onError(Throwable e, String msg) {

            }
        });
    }

    private void getATAbility() {
        HttpTask.getATAbility(userId, new HttpTask.OnResponseListener<ATAbilityBean>() {
            @Override
            public void onSuccess(ATAbilityBean bean) {
                // The ability list from the response goes to the chart view unchanged.
                binding.abilityView.setData(bean.getAbilitys());
            }

            @Override
            public void onFailure(int status, String msg) {
                // Both failure paths show the message as a toast, and the views keep their
                // previous content.
                MyToast.showText(AnalyzeAllActivity.this, msg);
            }

            @Override
            public void onError(Throwable e, String msg) {
                MyToast.showText(AnalyzeAllActivity.this, msg);
            }
        });
    }

    private void getATNowDayData() {
        HttpTask.getATNowDayData(userId, new HttpTask.OnResponseListener<ATNowDayDataBean>() {
            @Override
            public void onSuccess(ATNowDayDataBean bean) {
                if (bean != null) {
                    // stripTrailingZeros plus toPlainString drops decimal padding without
                    // scientific notation: 120.0 becomes 1.2E+2 and prints "120", and 3.50 prints
                    // "3.5".
                    binding.nowGame.setText(bean.games.stripTrailingZeros().toPlainString());
                    binding.nowShoot.setText(bean.sumBullets.stripTrailingZeros().toPlainString());
                    binding.nowCount.setText(bean.sumHits.stripTrailingZeros().toPlainString());
                    // Uses the same ATTrainDataBean.getTimeShow formatting as the lifetime total
                    // below.
                    binding.nowTrainTime.setText(ATTrainDataBean.getTimeShow(bean.allTrainTime));
                }
            }

            @Override
            public void onFailure(int status, String msg) {
                MyToast.showText(AnalyzeAllActivity.this, msg);
            }

            @Override
            public void onError(Throwable e, String msg) {
                MyToast.showText(AnalyzeAllActivity.this, msg);
            }
        });
    }

    private void getATTrainData() {
        HttpTask.getATTrainData(userId, new HttpTask.OnResponseListener<ATTrainDataBean>() {
            @Override
            public void onSuccess(ATTrainDataBean bean) {
                if (bean != null) {
                    // Each figure is shown after its label; counts go through MyUtil.formatNumber,
                    // while the average speed uses the zero-stripped BigDecimal form with an "s"
                    // suffix.
                    binding.gunAge.setText("枪龄：" + bean.gunAge + "天");
                    binding.avgShootSpeed.setText("平均射速：" + bean.avgShootSpeed.stripTrailingZeros().toPlainString() + "s");
                    binding.allGames.setText("总场数：" + MyUtil.formatNumber(bean.allGames));
                    binding.allCount.setText("上靶数：" + MyUtil.formatNumber(bean.sumHits));
                    binding.allShoot.setText("击发数：" + MyUtil.formatNumber(bean.sumBullets));
                    binding.allTrainTime.setText("训练总时：" + ATTrainDataBean.getTimeShow(bean.allTrainTime));
                    MyUtil.DLog("ASDAD", binding.gunAge.getText().toString());
                }
            }

            @Override
            public void onFailure(int status, String msg) {
                MyToast.showText(AnalyzeAllActivity.this, msg);
            }

            @Override
            public void onError(Throwable e, String msg) {
                MyToast.showText(AnalyzeAllActivity.this, msg);
            }
        });
    }

    /**
     * Reloads only the three statistics blocks; the membership state and the fragments' own charts
     * are not refreshed here.
     */
    @Override
    public void onRefresh() {
        getATAbility();
        getATNowDayData();
        getATTrainData();
    }
}
