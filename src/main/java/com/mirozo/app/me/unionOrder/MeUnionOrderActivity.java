/*
 * Shows five order pages in a ViewPager linked to a custom TabLayout. Each page is a
 * UnionTotalFragment that gets a "union_order_type" argument from 0 to 4, and its place in the
 * list equals that number. The launching intent's "union_order_type" extra chooses which page
 * opens first. onCreate reads that extra and builds the tab titles before initView, because
 * initView uses both. If MainActivity is not tracked by ActivityCollector, a back press first
 * launches the app's launch activity.
 */
package com.mirozo.app.me.unionOrder;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mirozo.app.MainActivity;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.widget.CustomTabLayout.TabLayout;
import com.mirozo.app.widget.widgetUtils.MyFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 联盟订单界面
 */

public class MeUnionOrderActivity extends BaseActivity implements View.OnClickListener {

    private ImageView actionbarBack;
    private TextView actionbarTitle;
    private ImageView actionbarRight;
    private TextView actionbarRightText;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private List<BaseFragment> fragmentList = new ArrayList<>();
    private MyFragmentAdapter adapter;

    private int type;
    private String[] tab_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_scroll_close);
        // Defaults to 0, so the first page opens when the extra is missing; this value later
        // becomes the starting page index.
        type = getIntent().getIntExtra("union_order_type", 0);
        // Tab titles in the same order as the fragments' type arguments 0 to 4; the title loop in
        // initView indexes tabs by this array, so its length must match the fragment count.
        tab_name = new String[]{resource.getString(R.string.all), resource.getString(R.string.wait_pay),
                resource.getString(R.string.already_pay), resource.getString(R.string.wait_evaluate), resource.getString(R.string.refunds)};
        initView();
    }

    @Override
    public void onBackPressed() {
        // Without a live MainActivity, pressing back would simply leave this screen; starting the
        // package's launch intent first sends the user into the app instead.
        if (!ActivityCollector.isActivityExist(MainActivity.class)) {
            startActivity(getPackageManager().getLaunchIntentForPackage("com.mirozo.app"));
        }
        super.onBackPressed();
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarRight = findViewById(R.id.actionbar_right);
        actionbarRightText = findViewById(R.id.actionbar_right_text);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);

        actionbarTitle.setText(resource.getString(R.string.my_order_manage));
        actionbarBack.setVisibility(View.VISIBLE);
        actionbarBack.setOnClickListener(this);

        actionbarRight.setVisibility(View.GONE);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Keeps pages within three of the current one alive; from page 0 that means pages 1 to 3
        // stay loaded while page 4 is built when reached.
        viewPager.setOffscreenPageLimit(3);

        // Every page is the same fragment class, told apart only by the type in its arguments
        // bundle.
        UnionTotalFragment fragment = new UnionTotalFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("union_order_type", 0);
        fragment.setArguments(bundle);

        UnionTotalFragment fragment1 = new UnionTotalFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("union_order_type", 1);
        fragment1.setArguments(bundle1);

        UnionTotalFragment fragment2 = new UnionTotalFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("union_order_type", 2);
        fragment2.setArguments(bundle2);

        UnionTotalFragment fragment3 = new UnionTotalFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("union_order_type", 3);
        fragment3.setArguments(bundle3);

        UnionTotalFragment fragment4 = new UnionTotalFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putInt("union_order_type", 4);
        fragment4.setArguments(bundle4);

        fragmentList.add(fragment);
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);
        fragmentList.add(fragment4);

        // The adapter shows fragments in list order, which fixes both the page order and the tab
        // order.
        adapter = new MyFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList);
        viewPager.setAdapter(adapter);
        tabLayout.setNeedSwitchAnimation(true);
        tabLayout.setIndicatorWidthWrapContent(true);
        // Tabs exist only once the layout is linked to the pager, so the titles are set after this
        // call.
        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < tab_name.length; i++) {
            tabLayout.getTabAt(i).setText(tab_name[i]);
        }
        // Chosen after the tabs are linked, so the tab indicator follows the starting page.
        viewPager.setCurrentItem(type);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.actionbar_back) {
            finish();
        }
    }
}
