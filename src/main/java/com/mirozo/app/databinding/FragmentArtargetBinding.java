/*
 * Wraps the views of the `fragment_artarget` layout in one object. The layout has an action bar
 * made of a title, a scan image, and a notice area with an image and a round message-count text,
 * plus a `RecyclerView` and a `SwipeRefreshLayout`. `inflate` creates the tree and delegates to
 * `bind`, which resolves every required child by id in a fixed order and fails on the first one it
 * cannot find. Fields are final, so a binding always refers to the tree it was created from.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class FragmentArtargetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout actionbarLayout;

    @NonNull
    public final RoundTextView actionbarMsgCount;

    @NonNull
    public final RelativeLayout actionbarNotice;

    @NonNull
    public final ImageView actionbarNoticeImg;

    @NonNull
    public final ImageView actionbarScan;

    @NonNull
    public final TextView actionbarTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentArtargetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionbarLayout,
            @NonNull RoundTextView actionbarMsgCount, @NonNull RelativeLayout actionbarNotice,
            @NonNull ImageView actionbarNoticeImg, @NonNull ImageView actionbarScan, @NonNull TextView actionbarTitle,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.actionbarLayout = actionbarLayout;
        this.actionbarMsgCount = actionbarMsgCount;
        this.actionbarNotice = actionbarNotice;
        this.actionbarNoticeImg = actionbarNoticeImg;
        this.actionbarScan = actionbarScan;
        this.actionbarTitle = actionbarTitle;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentArtargetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout params from a container and is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentArtargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // `attachToRoot` stays false so that `root` is the fragment layout's own top view;
        // attaching is then done explicitly below when requested.
        View root = inflater.inflate(R.layout.fragment_artarget, parent, false);
        // If the caller asks to attach, a non-null `parent` is required, since `addView` is called
        // on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentArtargetBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labelled block lets every failed lookup jump to a single error path. Because `id` is
        // overwritten just before each search, it always holds the id of the view that was being
        // sought when the jump happened.
        missingId: {
            id = R.id.actionbar_layout;
            LinearLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionbarLayout == null) {
                break missingId;
            }

            id = R.id.actionbar_msg_count;
            RoundTextView actionbarMsgCount = ViewBindings.findChildViewById(rootView, id);
            if (actionbarMsgCount == null) {
                break missingId;
            }

            id = R.id.actionbar_notice;
            RelativeLayout actionbarNotice = ViewBindings.findChildViewById(rootView, id);
            if (actionbarNotice == null) {
                break missingId;
            }

            id = R.id.actionbar_notice_img;
            ImageView actionbarNoticeImg = ViewBindings.findChildViewById(rootView, id);
            if (actionbarNoticeImg == null) {
                break missingId;
            }

            id = R.id.actionbar_scan;
            ImageView actionbarScan = ViewBindings.findChildViewById(rootView, id);
            if (actionbarScan == null) {
                break missingId;
            }

            id = R.id.actionbar_title;
            TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (actionbarTitle == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a `LinearLayout`; any other root type
            // throws `ClassCastException` even when all children were found.
            return new FragmentArtargetBinding((LinearLayout) rootView, actionbarLayout, actionbarMsgCount,
                    actionbarNotice, actionbarNoticeImg, actionbarScan, actionbarTitle, recyclerView,
                    swipeRefreshLayout);
        }
        // Turns the failing id into its resource name, so the `NullPointerException` message
        // identifies which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
