/*
 * Order-management screen that pages between five order-status lists in a ViewPager with a tab
 * strip. initView builds the fragments in a fixed order, attaches them to the pager, links the
 * tabs, and then sets each tab's label by index from tab_name. The back button closes the screen,
 * and the scan button opens the order QR-code scanner.
 */
package com.mirozo.app.referee.me.goods.goodsOrder;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mirozo.app.R;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.widget.CustomTabLayout.TabLayout;
import com.mirozo.app.widget.QRcode.ScanOrderQRcodeActivity;
import com.mirozo.app.widget.widgetUtils.MyFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单列表
 * 装有 待付款 ， 已付款 , 待评价，退款和已完成
 */
public class RefereeGoodsOrderActivity extends BaseActivity implements View.OnClickListener {

    private ImageView actionbarBack;
    private TextView actionbarTitle;
    private ImageView actionbarRight;
    private TextView actionbarRightText;
    private RelativeLayout scanOrderBtn;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private MyFragmentAdapter adapter;

    private List<BaseFragment> fragmentList = new ArrayList<>();

    private String[] tab_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_scroll_close);
        // The order of the labels must match the order the fragments are added to fragmentList,
        // because labels are applied by index.
        tab_name = new String[]{resource.getString(R.string.wait_pay), resource.getString(R.string.wait_account), resource.getString(R.string.wait_evaluate), resource.getString(R.string.refunds), resource.getString(R.string.already_complete)};
        initView();
    }

    private void initView() {

        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarRight = findViewById(R.id.actionbar_right);
        actionbarRightText = findViewById(R.id.actionbar_right_text);

        scanOrderBtn = findViewById(R.id.scan_order_btn);
        scanOrderBtn.setOnClickListener(this);
        // The scan button starts out visible on this screen.
        scanOrderBtn.setVisibility(View.VISIBLE);

        tabLayout = findViewById(R.id.tab_layout);
        viewPager =findViewById(R.id.view_pager);

        actionbarTitle.setText(resource.getString(R.string.my_order_manage));

        actionbarBack.setVisibility(View.VISIBLE);
        actionbarBack.setOnClickListener(this);

        actionbarRight.setVisibility(View.GONE);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // Pages up to three positions from the current one stay created. From the first tab, only
        // the last of the five is destroyed.
        viewPager.setOffscreenPageLimit(3);
        RGoodsWaitPayFragment waitPayFragment = new RGoodsWaitPayFragment();
        RGoodsAlreadyPayFragment alreadyPayFragment = new RGoodsAlreadyPayFragment();
        RGoodsEvaluateFragment waitEvaluateFragment = new RGoodsEvaluateFragment();
        RGoodsRefundsFragment refundsFragment = new RGoodsRefundsFragment();
        RGoodsCompletedFragment completedFragment = new RGoodsCompletedFragment();
        fragmentList.add(waitPayFragment);
        fragmentList.add(alreadyPayFragment);
        fragmentList.add(waitEvaluateFragment);
        fragmentList.add(refundsFragment);
        fragmentList.add(completedFragment);
        // With this behaviour only the visible fragment is resumed, and the other created
        // fragments stay at most started.
        adapter = new MyFragmentAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList);
        viewPager.setAdapter(adapter);
        tabLayout.setNeedSwitchAnimation(true);
        tabLayout.setIndicatorWidthWrapContent(true);
        // The tabs are created from the adapter here, so their labels can only be set after this
        // call.
        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < tab_name.length; i++) {
            // Assumes one tab per name. Five fragments and five names keep getTabAt from returning
            // null.
            tabLayout.getTabAt(i).setText(tab_name[i]);
        }
    }


    @Override
    public void onClick(View v) {
        // Both clickable views share this listener, so the action is chosen by view id.
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.scan_order_btn) {
            ActivityStartUtil.startActivity(this, ScanOrderQRcodeActivity.class);
        }
    }
}
