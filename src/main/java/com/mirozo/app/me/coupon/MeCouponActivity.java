/*
 * Shows the user's coupons on one screen with three swipeable pages under a tab strip. onCreate
 * builds the tab titles first, then initView creates one fragment per page, hands them to the
 * ViewPager through MyFragmentAdapter, links the TabLayout to the pager and finally labels each
 * tab. Page i shows fragmentList.get(i) while tab i is labelled tab_name[i], so the two must stay
 * in the same order and have the same length.
 */
package com.mirozo.app.me.coupon;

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

public class MeCouponActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * 左边返回
     **/
    private ImageView actionbarBack;
    /**
     * 标题
     **/
    private TextView actionbarTitle;
    /**
     * 右边
     **/
    private ImageView actionbarRight;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Pages in display order: index 0 is MemberCardFragment, 1 PreferentialFragment, 2
     * QzqTicketFragment.
     */
    private List<BaseFragment>fragmentList =new ArrayList<BaseFragment>();

    private  String[] tab_name;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_scroll_close);
        // Built before initView because the tab-labelling loop at the end of initView reads this
        // array.
        tab_name= new String[]{
                resource.getString(R.string.order_member_card),
                resource.getString(R.string.order_preferential),
                resource.getString(R.string.ticket),
        };
        initView();
    }
    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarRight = findViewById(R.id.actionbar_right);
        tabLayout=findViewById(R.id.tab_layout);
        viewPager=findViewById(R.id.view_pager);

        actionbarTitle.setText(resource.getString(R.string.my_coupon));
        actionbarBack.setVisibility(View.VISIBLE);
        actionbarBack.setOnClickListener(this);
        actionbarRight.setVisibility(View.GONE);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // There are only three pages, so a limit of 3 keeps every page's fragment alive and
        // switching tabs does not tear down and re-inflate their lists.
        viewPager.setOffscreenPageLimit(3);

        MemberCardFragment memberCardFragment = new MemberCardFragment();
        PreferentialFragment preferentialFragment = new PreferentialFragment();
        QzqTicketFragment qzqTicketFragment = new QzqTicketFragment();
        fragmentList.add(memberCardFragment);
        fragmentList.add(preferentialFragment);
        fragmentList.add(qzqTicketFragment);

        // With this behavior flag only the page on screen is moved to the resumed state; the other
        // pages stay started.
        viewPager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList));

        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setNeedSwitchAnimation(true);
        tabLayout.setIndicatorWidthWrapContent(true);

        //注意是在设置完适配器之后
        for (int i=0; i<tab_name.length; i++) {
            // getTabAt gives null for an index past the last tab, so tab_name must never hold more
            // entries than fragmentList.
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setText(tab_name[i]);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.actionbar_back:{
                // Only the back arrow is given this listener, so closing the screen is the only
                // action.
                finish();
                break;
            }
            default:{
                break;
            }
        }
    }
}
