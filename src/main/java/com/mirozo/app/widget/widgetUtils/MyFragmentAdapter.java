/*
 * Pager adapter over a fixed list of fragments, one page each, in list order.
 */
package com.mirozo.app.widget.widgetUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages map one to one onto list entries, in list order.
 */
public class MyFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Holds the list reference as passed in; a null list gives zero pages.
     */
    private List<? extends Fragment> fragmentList;

    /**
     * behavior is one of FragmentPagerAdapter's BEHAVIOR_ constants and is passed through
     * unchanged.
     */
    public MyFragmentAdapter(@NonNull FragmentManager fm, int behavior, List<? extends Fragment> fragmentList) {
        super(fm, behavior);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // position indexes the list directly, so page 0 is the first fragment.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
