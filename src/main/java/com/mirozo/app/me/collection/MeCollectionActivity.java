/*
 * Screen for the user's collections: an action bar with a back button, and a tab bar linked to a
 * ViewPager holding an article-collection page and a course-collection page. initView creates both
 * fragments in tab order, gives the article fragment its type argument, and attaches them through
 * MyFragmentAdapter. The tabs are linked to the pager afterwards and then labelled from tab_name
 * by index.
 */
package com.mirozo.app.me.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mirozo.app.R;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.CustomTabLayout.TabLayout;
import com.mirozo.app.widget.widgetUtils.MyFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class MeCollectionActivity extends MMBaseImmersiveActivity implements View.OnClickListener {

    private FrameLayout actionbarLayout;
    private ImageView actionbarBack;
    private TextView actionbarTitle;
    private ImageView actionbarRight;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles by position; the entries must line up with fragmentList's order, and there must
     * be no more of them than pages, because getTabAt is read for every index.
     */
    private String[] tab_name = {"文章", "教学"};

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MeCollectionActivity.class));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarDarkTheme(true);
        setContentView(R.layout.activity_me_collect);

        initView();
    }

    private void initView() {
        actionbarLayout = findViewById(R.id.actionbar_layout);
        setImmersiveBar(actionbarLayout);
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarRight = findViewById(R.id.actionbar_right);
        actionbarRight.setVisibility(View.GONE);

        actionbarBack.setVisibility(View.VISIBLE);
        actionbarBack.setOnClickListener(this);
        actionbarTitle.setText(resource.getString(R.string.my_collection));

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);

        CollectArticleFragment articleFragment = new CollectArticleFragment();
        Bundle bundle = new Bundle();
        // Tells the shared article fragment to show collected articles.
        bundle.putInt("article_type", ValueBean.COLLECTION_ARTICLE);
        articleFragment.setArguments(bundle);
        fragmentList.add(articleFragment);

        CollectCourseFragment courseFragment = new CollectCourseFragment();
        fragmentList.add(courseFragment);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        viewPager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter
                .BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList));
        // The limit equals the page count, so neither page is destroyed when the user switches
        // tabs and each keeps its loaded list.
        viewPager.setOffscreenPageLimit(fragmentList.size());

        tabLayout.setNeedSwitchAnimation(true);
        tabLayout.setIndicatorWidthWrapContent(true);
        tabLayout.setupWithViewPager(viewPager);
        // Titles are set after setupWithViewPager, because that call creates the tabs that
        // getTabAt returns.
        for (int i = 0; i < tab_name.length; i++) {
            tabLayout.getTabAt(i).setText(tab_name[i]);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is wired to this listener; it closes the screen.
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
        }
    }
}
