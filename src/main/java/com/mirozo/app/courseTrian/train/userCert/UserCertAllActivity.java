/*
 * Shows one user's teacher and student certificates as two tabs over a ViewPager. The user id from
 * the launching intent is passed to both fragments as their user_id argument. The fragments report
 * their counts through CertNumCallBack, and the activity rewrites the matching tab label to
 * include that count.
 */
package com.mirozo.app.courseTrian.train.userCert;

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

public class UserCertAllActivity extends MMBaseImmersiveActivity implements View.OnClickListener, CertNumCallBack {

    private ActivityCourseTrainBinding binding;

    private int userId;

    public static void startActivity(Context context, int userId) {
        Intent intent = new Intent(context, UserCertAllActivity.class);
        intent.putExtra("user_id", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        // Defaults to 0 when the extra is missing; startActivity always supplies it.
        userId = getIntent().getIntExtra("user_id", 0);
        binding = ActivityCourseTrainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    /**
     * Order matters: index 0 is the teacher fragment and index 1 the student fragment. This
     * matches tab_name and the tab indexes used by the two count callbacks.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private String[] tab_name = {"教员证书", "学员证书"};

    private void initView() {
        setImmersiveBar(binding.actionbarLayout);
        binding.actionbarTitle.setText("证书");
        binding.actionbarRight.setVisibility(View.GONE);
        binding.actionbarBack.setVisibility(View.VISIBLE);
        binding.actionbarBack.setOnClickListener(this);

        {
            UserTeacherCertFragment fragment = new UserTeacherCertFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("user_id", userId);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        {
            UserStudentCertFragment fragment = new UserStudentCertFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("user_id", userId);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        // fixed tab mode
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // behavior 1: only the current fragment is resumed
        binding.viewPager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList));
        // A limit equal to the page count keeps both fragments created from the start. Each one
        // then loads and reports its count without the user opening its tab.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size());

        // 设置自定义动画
        binding.tabLayout.setNeedSwitchAnimation(true);
        // 设置indicator的宽度根据内容的宽度
        binding.tabLayout.setIndicatorWidthWrapContent(true);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Replaces the titles that setupWithViewPager took from the adapter. getTabAt(i) is
        // non-null only while the adapter has at least tab_name.length pages.
        for (int i = 0; i < tab_name.length; ++i) {
            binding.tabLayout.getTabAt(i).setText(tab_name[i]);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        }
    }

    @Override
    public void teacherCerNum(int num) {
        // Example: num 3 gives the teacher label with （3） appended in full-width parentheses.
        // Index 0 must stay the teacher fragment's position.
        binding.tabLayout.getTabAt(0).setText("教员证书（" + num + "）");
    }

    @Override
    public void studentCerNum(int num) {
        binding.tabLayout.getTabAt(1).setText("学员证书（" + num + "）");
    }
}
