/*
 * Hosts five campaign-order status tabs in a ViewPager linked to a TabLayout. Each page is an
 * RCampaignTotalFragment whose "r_campaign_order_type" argument, 0 to 4, chooses the statuses it
 * lists. onCreate sets the layout and builds the tab titles, then initView wires the action bar
 * and builds the pager. Titles are set by position after the tabs are linked, so the title order
 * must match the order in which fragments are added. Only the back button has a click action, and
 * it closes the screen.
 */
package com.mirozo.app.referee.me.campaign.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mirozo.app.R;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.CustomTabLayout.TabLayout;
import com.mirozo.app.widget.widgetUtils.MyFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class RefereeCampaignOrderActivity extends BaseActivity implements View.OnClickListener {

    private ImageView actionbarBack, actionbarRight;
    private TextView actionbarTitle, actionbarRightText;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * The order of fragments here sets each page's index, and so which title it gets.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private MyFragmentAdapter adapter;
    /**
     * Title i labels tab i; built in onCreate before initView reads it.
     */
    private String[] tab_name;
    private RelativeLayout scanOrderBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_scroll_close);
        // Must be filled before initView, whose title loop reads it.
        tab_name = new String[]{
                resource.getString(R.string.wait_pay), resource.getString(R.string.wait_account), resource.getString(R.string.wait_evaluate), resource.getString(R.string.refunds), resource.getString(R.string.already_complete)};
        initView();
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarRight = findViewById(R.id.actionbar_right);
        actionbarRightText = findViewById(R.id.actionbar_right_text);
        scanOrderBtn = findViewById(R.id.scan_order_btn);
        scanOrderBtn.setOnClickListener(this);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        actionbarTitle.setText(resource.getString(R.string.my_order_manage));
        actionbarBack.setVisibility(View.VISIBLE);
        actionbarBack.setOnClickListener(this);
        actionbarRight.setVisibility(View.GONE);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Keeps up to three pages on each side of the current one alive, so switching among the
        // five tabs recreates fewer fragments.
        viewPager.setOffscreenPageLimit(3);
        // The argument value, not the variable name, selects the list: 0 wait-pay, 1 wait-accept,
        // 2 wait-evaluate, 3 refunding, 4 history.
        RCampaignTotalFragment waitPayFragment = new RCampaignTotalFragment();
        Bundle bundleWP = new Bundle();
        bundleWP.putInt("r_campaign_order_type", ValueBean.R_CAMPAIGN_ORDER_PAY);
        waitPayFragment.setArguments(bundleWP);

        RCampaignTotalFragment waitAccountFragment = new RCampaignTotalFragment();
        Bundle bundleWA = new Bundle();
        bundleWA.putInt("r_campaign_order_type", ValueBean.R_CAMPAIGN_ORDER_ALREADY_PAY);
        waitAccountFragment.setArguments(bundleWA);

        RCampaignTotalFragment waitEvaluateFragment = new RCampaignTotalFragment();
        Bundle bundleWE = new Bundle();
        bundleWE.putInt("r_campaign_order_type", ValueBean.R_CAMPAIGN_ORDER_EVALUATE);
        waitEvaluateFragment.setArguments(bundleWE);

        RCampaignTotalFragment refundsFragment = new RCampaignTotalFragment();
        Bundle bundleRef = new Bundle();
        bundleRef.putInt("r_campaign_order_type", ValueBean.R_CAMPAIGN_ORDER_REFUND);
        refundsFragment.setArguments(bundleRef);

        RCampaignTotalFragment completedFragment = new RCampaignTotalFragment();
        Bundle bundleWC = new Bundle();
        bundleWC.putInt("r_campaign_order_type", ValueBean.R_CAMPAIGN_ORDER_COMPLETE);
        completedFragment.setArguments(bundleWC);

        fragmentList.add(waitPayFragment);
        fragmentList.add(waitAccountFragment);
        fragmentList.add(waitEvaluateFragment);
        fragmentList.add(refundsFragment);
        fragmentList.add(completedFragment);
        adapter = new MyFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList);
        viewPager.setAdapter(adapter);
        tabLayout.setNeedSwitchAnimation(true);
        tabLayout.setIndicatorWidthWrapContent(true);
        // Creates one tab per adapter page; the loop below relies on exactly five pages existing
        // before it sets titles.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tab_name.length; i++) {
            tabLayout.getTabAt(i).setText(tab_name[i]);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button has an action here; other clicks fall through to the default case
        // and do nothing.
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            default:
                break;
        }
    }

}
