/*
 * Hosts a tabbed pager of result-list fragments, one per label passed in through the start intent.
 * Each label that matches AT_TARGET, MD_TARGET or CDB_TARGET creates its fragment, in the order
 * the labels appear. The tabs are then relabeled by position from the same array, and the back
 * button closes the screen.
 */
package com.mirozo.app.artarget.resultAll;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.mirozo.app.R;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.databinding.ActivityMeCollectBinding;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.widgetUtils.MyFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class ResultAllActivity extends MMBaseImmersiveActivity implements View.OnClickListener {

    private ActivityMeCollectBinding binding;
    private List<BaseFragment> fragmentList = new ArrayList<>();// Fragment 列表

    /**
     * These defaults are overwritten in onCreate by the intent extra, which may be null.
     */
    private String[] tab_name = new String[]{AT_TARGET, MD_TARGET, CDB_TARGET};// 下标 文字显示

    public static final String SHOW_TYPE_ARRAY = "show_type_array";
    public static final String AT_TARGET = "单机位靶";
    public static final String MD_TARGET = "多机位靶";
    public static final String CDB_TARGET = "彩灯靶";

    /**
     * Entries in showType should be the constants below. Any other string adds no fragment.
     */
    public static void startActivity(Context context,String[] showType) {
        Intent starter = new Intent(context, ResultAllActivity.class);
        starter.putExtra(SHOW_TYPE_ARRAY,showType);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        tab_name = getIntent().getStringArrayExtra(SHOW_TYPE_ARRAY);
        binding = ActivityMeCollectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();

    }

    private void initView() {
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarRight.setVisibility(View.GONE);
        binding.actionbarBack.setVisibility(View.VISIBLE);
        binding.actionbarBack.setOnClickListener(this);
        binding.actionbarTitle.setText("我的成绩");
        // Unmatched labels are skipped, so fragmentList can hold fewer pages than tab_name has
        // labels.
        if (tab_name != null) {
            for (String s : tab_name) {
                if (TextUtils.equals(s, AT_TARGET)) {
                    ATResultListFragment fragment = new ATResultListFragment();
                    fragmentList.add(fragment);
                } else if (TextUtils.equals(s, MD_TARGET)) {
                    MDResultListFragment fragment = new MDResultListFragment();
                    fragmentList.add(fragment);
                } else if (TextUtils.equals(s, CDB_TARGET)) {
                    CdbResultListFragment fragment = new CdbResultListFragment();
                    fragmentList.add(fragment);
                }
            }
        }

        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayoutOut.setPadding(0, 0, 0, (int) MyUtil.mm2px(getResources(), 15));
        binding.viewPager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList));
        // Keeping every page in memory means each fragment runs its initial load once and keeps
        // its list while the user swipes between tabs.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size());
        binding.tabLayout.setNeedSwitchAnimation(true);
        binding.tabLayout.setIndicatorWidthWrapContent(true);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // setupWithViewPager builds the tabs from the adapter, so their text is set afterwards,
        // giving each tab the label that created its fragment.
        int tab = 0;
        for (int i = 0; tab_name != null && i < tab_name.length; i++) {
            if (TextUtils.equals(tab_name[i], AT_TARGET) || TextUtils.equals(tab_name[i], MD_TARGET)
                    || TextUtils.equals(tab_name[i], CDB_TARGET)) {
                binding.tabLayout.getTabAt(tab++).setText(tab_name[i]);
            }
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the back button is registered with this listener, and it simply finishes the
        // activity.
        if (id == R.id.actionbar_back) {
            finish();
        }
    }
}
