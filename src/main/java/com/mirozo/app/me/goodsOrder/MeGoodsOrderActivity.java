/*
 * Hosts the user's goods orders as five tabs over a ViewPager: all, awaiting payment, awaiting
 * use, awaiting evaluation and refunds. onCreate loads the tab titles from resources and initView
 * builds the action bar, the five fragments and the pager. The titles are applied by index after
 * setupWithViewPager, so tab_name order must match fragmentList order.
 */
package com.mirozo.app.me.goodsOrder;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mirozo.app.R;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.widget.CustomTabLayout.TabLayout;
import com.mirozo.app.widget.widgetUtils.MyFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class MeGoodsOrderActivity extends BaseActivity implements View.OnClickListener {

    private ImageView actionbarBack;
    private TextView actionbarTitle;
    private ImageView actionbarRight;
    private TextView actionbarRightText;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private MyFragmentAdapter adapter;
    private String[] tab_name;
    private List<BaseFragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_scroll_close);

        // Built before initView, which reads this array when labelling the tabs.
        tab_name = new String[]{resource.getString(R.string.all),
                resource.getString(R.string.wait_pay),
                resource.getString(R.string.wait_use),
                resource.getString(R.string.wait_evaluate),
                resource.getString(R.string.refunds)};

        initView();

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
        // Pages within three of the current one stay alive; with five tabs, from tab 0, tabs 1 to
        // 3 are kept and tab 4 is created only when approached.
        viewPager.setOffscreenPageLimit(3);
        GoodsAllFragment goodsAllFragment = new GoodsAllFragment();
        GoodsWaitPayFragment waitPayFragment = new GoodsWaitPayFragment();
        GoodsAlreadyPayFragment waitUseFragment = new GoodsAlreadyPayFragment();
        GoodsEvaluateFragment waitEvaluateFragment = new GoodsEvaluateFragment();
        GoodsRefundsFragment refundsFragment = new GoodsRefundsFragment();
        //加入viewPager
        fragmentList.add(goodsAllFragment);
        fragmentList.add(waitPayFragment);
        fragmentList.add(waitUseFragment);
        fragmentList.add(waitEvaluateFragment);
        fragmentList.add(refundsFragment);
        adapter = new MyFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList);
        viewPager.setAdapter(adapter);

        tabLayout.setNeedSwitchAnimation(true);
        tabLayout.setIndicatorWidthWrapContent(true);
        // The tabs are created from the pager's adapter here, so their texts can only be set after
        // this call.
        tabLayout.setupWithViewPager(viewPager);
        // Assumes one tab per fragment; getTabAt(i) is called for all five titles, which needs
        // five pages in the adapter.
        for(int i=0;i<tab_name.length;i++){
            tabLayout.getTabAt(i).setText(tab_name[i]);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.actionbar_back) {
            // Only the back arrow is registered with this listener, and it closes the screen.
            finish();
        }
    }
}
