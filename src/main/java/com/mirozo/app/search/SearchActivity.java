/*
 * Hosts the combined search screen: a two-page pager holding the user search fragment and the
 * article search fragment, with tabs bound to it. Callers enter through startActivity with a page
 * index, and onCreate reads that index and slides the screen in from the bottom. initView then
 * builds the pages and tabs. Tapping the action bar title calls finish, which plays the matching
 * exit animation.
 */
package com.mirozo.app.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mirozo.app.R;
import com.mirozo.app.base.BaseFragment;
import com.mirozo.app.base.MMBase.MMBaseImmersiveActivity;
import com.mirozo.app.utils.ValueBean;
import com.mirozo.app.widget.CustomTabLayout.TabLayout;
import com.mirozo.app.widget.widgetUtils.MyFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 综合搜索界面
 */

public class SearchActivity extends MMBaseImmersiveActivity implements View.OnClickListener {

    private LinearLayout actionbarLayout;
    private TextView actionbarTitle;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private String[] tab_name;
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private int searchType;

    /**
     * searchType is used directly as the pager index: 0 opens user search and 1 opens article
     * search.
     */
    public static void startActivity(Activity activity, int searchType) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("search_type", searchType);
        activity.startActivity(intent);
    }

    //设置进场动画
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set here so this screen slides in from the bottom instead of using the default
        // transition.
        overridePendingTransition(R.anim.bottom_enter_anim, R.anim.bottom_exitnull_anim);
        super.onCreate(savedInstanceState);
        setStatusBarDarkTheme(true);
        setContentView(R.layout.activity_search_all);

        // Titles must stay in the same order as fragmentList, because the loop in initView labels
        // tab i with tab_name[i].
        tab_name = new String[]{
                resource.getString(R.string.user),
                resource.getString(R.string.article)
        };

        // Without the extra, the pager opens at index 1, the article page.
        searchType = getIntent().getIntExtra("search_type", ValueBean.SEARCH_ARTICLE_TYPE);

        initView();
    }

    private void initView() {
        actionbarLayout = findViewById(R.id.actionbar_layout);
        setImmersiveBar(actionbarLayout);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarTitle.setOnClickListener(this);

        tabLayout = findViewById(R.id.search_tab);
        viewPager = findViewById(R.id.view_pager);


        SearchUserFragment searchUserFragment = new SearchUserFragment();
        SearchArticleFragment searchArticleFragment = new SearchArticleFragment();
        fragmentList.add(searchUserFragment);
        fragmentList.add(searchArticleFragment);

        // With only two pages, this limit keeps both fragments alive, so switching tabs does not
        // rebuild either page or drop its results.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList));
        // Taken from the intent extra; the ViewPager clamps an index outside 0 to 1 to the nearest
        // page.
        viewPager.setCurrentItem(searchType);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setNeedSwitchAnimation(true);
        tabLayout.setIndicatorWidthWrapContent(true);

        // Titles are applied after setupWithViewPager, since the tabs it creates are the ones
        // getTabAt returns.
        for (int i = 0; i < tab_name.length; i++) {
            tabLayout.getTabAt(i).setText(tab_name[i]);
        }
    }

    @Override
    public void onClick(View v) {
        // The action bar title serves as the close control.
        if (v.getId() == R.id.actionbar_title) {
            finish();
        }
    }

    //退出界面时设置退场动画
    @Override
    public void finish() {
        // The exit animation is set after super.finish so it replaces the default closing
        // transition.
        super.finish();
        overridePendingTransition(0, R.anim.bottom_exit_anim);
    }
}
