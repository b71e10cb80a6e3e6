/*
 * Hosts two training tabs in a ViewPager. The first page is CourseTypeFragment and the second is
 * TrainTypeFragment, and tab_name labels them in the same order. onCreate inflates the view
 * binding and calls initView. initView builds the fragment list, attaches the pager adapter, links
 * the tab layout to the pager and then writes the tab titles. The back button finishes the
 * activity.
 */
package com.mirozo.app.courseTrian;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;

import com.mirozo.app.R;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.databinding.ActivityCourseTrainBinding;
import com.mirozo.app.widget.CustomTabLayout.TabLayout;
import com.mirozo.app.widget.widgetUtils.MyFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：课程培训页
 */
public class CourseTrainActivity extends MMBaseImmersiveActivity implements View.OnClickListener {
    private ActivityCourseTrainBinding binding;
    private List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * Labels are matched by index to fragmentList. This array must not have more entries than
     * there are fragments, or getTabAt in initView finds no tab for the extra label.
     */
    private String[] tab_name = new String[]{"线上培训", "线下培训"};

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CourseTrainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        binding = ActivityCourseTrainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarRight.setVisibility(View.GONE);
        binding.actionbarBack.setVisibility(View.VISIBLE);
        binding.actionbarBack.setOnClickListener(this);

        // The order in which fragments are added sets the page order and so decides which label
        // each page gets.
        CourseTypeFragment courseTypeFragment = new CourseTypeFragment();
        fragmentList.add(courseTypeFragment);
        TrainTypeFragment trainTypeFragment = new TrainTypeFragment();
        fragmentList.add(trainTypeFragment);

        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);

        MyFragmentAdapter adapter = new MyFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList);
        binding.viewPager.setAdapter(adapter);
        // The limit equals the page count, so both fragments are kept alive when the user switches
        // tabs.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size());
        binding.tabLayout.setNeedSwitchAnimation(true);
        binding.tabLayout.setIndicatorWidthWrapContent(true);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // The loop runs after setupWithViewPager so the tabs exist when it reads them; tab i gets
        // the label for fragment i.
        for (int i = 0; i < tab_name.length; i++) {
            binding.tabLayout.getTabAt(i).setText(tab_name[i]);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
        }
    }
}
