/*
 * Shows one game's result as tabbed pages: a summary page first, then one page per device. The
 * activity asks the shared MDResultPresenter for the game named by the intent's id. Only when that
 * request succeeds does it build the fragments and tab labels from the returned device list. Each
 * page gets at most a device id and reads the game itself back from the same presenter instance.
 */
package com.mirozo.app.artargetMore.result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mirozo.app.R;
import com.mirozo.app.artargetMore.bean.MDGameBean;
import com.mirozo.app.artargetMore.bean.MDGameDeviceBean;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.databinding.ActivityMdResultBinding;
import com.mirozo.app.http.newHttp.HttpTask;
import com.mirozo.app.widget.widgetUtils.MyFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class MDResultActivity extends MMBaseImmersiveActivity implements View.OnClickListener {

    /**
     * Intent extra key for the game id; startActivity writes it and onCreate reads it back as a
     * long.
     */
    public static final String MD_GAME_ID = "game_id";

    private MDResultPresenter presenter;

    private ActivityMdResultBinding binding;

    private long gameId;

    private List<BaseFragment> fragmentList = new ArrayList<>();
    private String[] tabNames;

    public static void startActivity(Context context, long gameId) {
        Intent intent = new Intent(context, MDResultActivity.class);
        intent.putExtra(MD_GAME_ID, gameId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        // A missing extra yields 0, which is still sent to getMDResult.
        gameId = getIntent().getLongExtra(MD_GAME_ID, 0);
        presenter = MDResultPresenter.getInstance();
        binding = ActivityMdResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        presenter.getMDResult(getSharePreferenceUtil().getToken(), getSharePreferenceUtil().getUserId(), gameId, new HttpTask.OnResponseListener<MDGameBean>() {
            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onSuccess(MDGameBean gameBean) {
                // Slot 0 holds "总计" (total) and device i goes to slot i + 1. With two devices the
                // labels are total, first device, second device. This matches fragmentList, where
                // the summary fragment is added first and each device fragment follows in list
                // order.
                tabNames = new String[gameBean.list.size() + 1];
                tabNames[0] = "总计";
                for (int i = 0; i < gameBean.list.size(); i++) {
                    tabNames[i + 1] = gameBean.list.get(i).deviceName;
                }
                MDResultAllFragment allFragment = new MDResultAllFragment();
                fragmentList.add(allFragment);
                for (MDGameDeviceBean deviceBean : gameBean.list) {
                    MDResultFragment fragment = new MDResultFragment();
                    Bundle bundle = new Bundle();
                    // A device page receives only its id and looks the device up in the
                    // presenter's game bean itself.
                    bundle.putString(MDResultFragment.MD_DEVICE_ID, deviceBean.deviceId);
                    fragment.setArguments(bundle);
                    fragmentList.add(fragment);
                }
                // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the
                // resumed state.
                binding.viewPager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList));
                binding.tabLayout.setupWithViewPager(binding.viewPager);
                // Labels are applied after setupWithViewPager has made one tab per adapter page,
                // so tabNames.length equals the tab count.
                for (int i = 0; i < tabNames.length; i++) {
                    binding.tabLayout.getTabAt(i).setText(tabNames[i]);
                }

            }

            @Override
            public void onError(Throwable e, String msg) {
            }
        });
    }

    private void initView() {
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarBack.setOnClickListener(this);
        binding.tabLayout.setNeedSwitchAnimation(true);
        binding.tabLayout.setIndicatorWidthWrapContent(true);
        // Keeps up to three pages on each side of the current one alive, so nearby device pages
        // are not rebuilt when switching tabs.
        binding.viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.actionbar_back) {
            finish();
        }
    }

}
