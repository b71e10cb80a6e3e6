/*
 * Hosts the goods-management screen: a ViewPager holding an on-sale fragment and an off-shelf
 * fragment, linked to a custom TabLayout. The tab titles are then written from tab_name by index,
 * so the order of tab_name must match the order of fragmentList. The back button closes the
 * screen.
 */
package com.mirozo.app.referee.me.goods.manage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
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

public class ModifyGoodsActivity extends BaseActivity implements View.OnClickListener {
    private ImageView actionbarBack;
    private TextView actionbarTitle;
    private ImageView actionbarRight;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private MyFragmentAdapter adapter;
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private String[] tab_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_scroll_close);
        tab_name = new String[]{resource.getString(R.string.goods_sale), resource.getString(R.string.goods_off)};
        initView();
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarRight = findViewById(R.id.actionbar_right);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);

        actionbarTitle.setText(resource.getString(R.string.my_manage_goods));
        actionbarBack.setVisibility(View.VISIBLE);
        actionbarBack.setOnClickListener(this);
        actionbarRight.setVisibility(View.GONE);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // A limit of 2 keeps both pages alive, so switching tabs never recreates a fragment.
        viewPager.setOffscreenPageLimit(2);
        ModifyGoodsSaleFragment modifySaleFragment = new ModifyGoodsSaleFragment();
        ModifyGoodsOffFragment modifyOffFragment = new ModifyGoodsOffFragment();
        fragmentList.add(modifySaleFragment);
        fragmentList.add(modifyOffFragment);
        // With this behaviour, only the fragment on screen reaches the resumed state. The other
        // page stays at most started.
        adapter = new MyFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList);
        viewPager.setAdapter(adapter);
        tabLayout.setNeedSwitchAnimation(true);
        tabLayout.setIndicatorWidthWrapContent(true);
        // setupWithViewPager creates the tabs from the adapter, so the titles can only be set
        // after it. getTabAt assumes that there are at least as many tabs as titles.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tab_name.length; i++) {
            tabLayout.getTabAt(i).setText(tab_name[i]);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.scan_order_btn) {
            ActivityStartUtil.startActivity(this, ScanOrderQRcodeActivity.class);
        }
    }
}
