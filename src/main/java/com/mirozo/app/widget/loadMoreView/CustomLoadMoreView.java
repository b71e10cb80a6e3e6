/*
 * The app's load-more footer: view_load_more, whose loading, fail and end containers the adapter
 * shows one at a time.
 */
package com.mirozo.app.widget.loadMoreView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.mirozo.app.R;

public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
