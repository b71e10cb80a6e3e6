/*
 * Binds the views of layout activity_ar_target_tenannulus_result to typed final fields, so callers
 * reach each child without repeated ID lookups. Callers either inflate the layout through one of
 * the inflate methods or pass an already inflated root to bind, and both paths end in bind. bind
 * looks up every required child by ID in a fixed order and builds the object only when all of them
 * are found; otherwise it throws and names the missing ID. The layout's root view must be a
 * FrameLayout, because bind casts it. Once built, the object never changes, and its fields point
 * into a view tree that the caller owns.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.artarget.view.ResultBulletLayout;

/**
 * 10环靶结果页面的视图绑定
 */
public final class ActivityArTargetTenannulusResultBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the value getRoot returns. It is typed as FrameLayout
     * because bind casts the view it is given.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView arTargetDistance;

    @NonNull
    public final TextView arTargetGunType;

    @NonNull
    public final TextView arTargetMode;

    @NonNull
    public final TextView arTargetType;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final LinearLayout btnLayout;

    /**
     * This is the app's custom ResultBulletLayout view rather than a platform widget. It is looked
     * up under R.id.bulletLayout, the only camel-case ID among the lookups in bind.
     */
    @NonNull
    public final ResultBulletLayout bulletLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView endAverageAll;

    @NonNull
    public final LinearLayout endBottomLayout;

    @NonNull
    public final LinearLayout endCenterLayout;

    @NonNull
    public final TextView endCountAll;

    @NonNull
    public final TextView endCountAllTitle;

    /**
     * Fields, constructor parameters and bind lookups all follow the alphabetical order of the
     * names, which is why endScore10 sits between endScore1 and endScore2. Any new view must go
     * into the same slot in each of the three lists.
     */
    @NonNull
    public final TextView endScore1;

    @NonNull
    public final TextView endScore10;

    @NonNull
    public final TextView endScore2;

    @NonNull
    public final TextView endScore3;

    @NonNull
    public final TextView endScore4;

    @NonNull
    public final TextView endScore5;

    @NonNull
    public final TextView endScore6;

    @NonNull
    public final TextView endScore7;

    @NonNull
    public final TextView endScore8;

    @NonNull
    public final TextView endScore9;

    @NonNull
    public final TextView endScoreAll;

    @NonNull
    public final LinearLayout endScoreAllLayout;

    @NonNull
    public final TextView endScoreAllTitle;

    @NonNull
    public final TextView endScoreTime;

    @NonNull
    public final ImageView refreshBtn;

    @NonNull
    public final ImageView resultImg;

    @NonNull
    public final LinearLayout resultMsgLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final FrameLayout topBar;

    private ActivityArTargetTenannulusResultBinding(@NonNull FrameLayout rootView,
            @NonNull TextView arTargetDistance, @NonNull TextView arTargetGunType,
            @NonNull TextView arTargetMode, @NonNull TextView arTargetType,
            @NonNull ImageView backBtn, @NonNull LinearLayout btnLayout,
            @NonNull ResultBulletLayout bulletLayout, @NonNull LinearLayout contentLayout,
            @NonNull TextView endAverageAll, @NonNull LinearLayout endBottomLayout,
            @NonNull LinearLayout endCenterLayout, @NonNull TextView endCountAll,
            @NonNull TextView endCountAllTitle, @NonNull TextView endScore1,
            @NonNull TextView endScore10, @NonNull TextView endScore2, @NonNull TextView endScore3,
            @NonNull TextView endScore4, @NonNull TextView endScore5, @NonNull TextView endScore6,
            @NonNull TextView endScore7, @NonNull TextView endScore8, @NonNull TextView endScore9,
            @NonNull TextView endScoreAll, @NonNull LinearLayout endScoreAllLayout,
            @NonNull TextView endScoreAllTitle, @NonNull TextView endScoreTime,
            @NonNull ImageView refreshBtn, @NonNull ImageView resultImg,
            @NonNull LinearLayout resultMsgLayout, @NonNull TextView title,
            @NonNull FrameLayout topBar) {
        // Plain reference copies with no checks; validation has already happened in bind before
        // this constructor runs.
        this.rootView = rootView;
        this.arTargetDistance = arTargetDistance;
        this.arTargetGunType = arTargetGunType;
        this.arTargetMode = arTargetMode;
        this.arTargetType = arTargetType;
        this.backBtn = backBtn;
        this.btnLayout = btnLayout;
        this.bulletLayout = bulletLayout;
        this.contentLayout = contentLayout;
        this.endAverageAll = endAverageAll;
        this.endBottomLayout = endBottomLayout;
        this.endCenterLayout = endCenterLayout;
        this.endCountAll = endCountAll;
        this.endCountAllTitle = endCountAllTitle;
        this.endScore1 = endScore1;
        this.endScore10 = endScore10;
        this.endScore2 = endScore2;
        this.endScore3 = endScore3;
        this.endScore4 = endScore4;
        this.endScore5 = endScore5;
        this.endScore6 = endScore6;
        this.endScore7 = endScore7;
        this.endScore8 = endScore8;
        this.endScore9 = endScore9;
        this.endScoreAll = endScoreAll;
        this.endScoreAllLayout = endScoreAllLayout;
        this.endScoreAllTitle = endScoreAllTitle;
        this.endScoreTime = endScoreTime;
        this.refreshBtn = refreshBtn;
        this.resultImg = resultImg;
        this.resultMsgLayout = resultMsgLayout;
        this.title = title;
        this.topBar = topBar;
    }

    /**
     * Satisfies ViewBinding by returning the exact view that was passed to bind, typed as
     * FrameLayout instead of View.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching. The root is then inflated standalone, and any
     * layout_* attributes on the XML root have no parent to resolve against.
     */
    @NonNull
    public static ActivityArTargetTenannulusResultBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityArTargetTenannulusResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching, even when the caller asked to attach. With
        // true, inflate would return the parent rather than the layout root, and bind would then
        // search and cast the wrong view. The parent is still passed so the root gets layout
        // params suited to it.
        View root = inflater.inflate(R.layout.activity_ar_target_tenannulus_result, parent, false);
        // When attachToParent is true, parent must be non-null, because the next line calls
        // addView on it directly.
        if (attachToParent) {
            // Adding the root by hand afterwards attaches it to the parent while still keeping a
            // reference to the layout's own root for bind.
            parent.addView(root);
        }
        // Both inflate variants funnel into bind, so the missing-view check runs on every path.
        return bind(root);
    }

    /**
     * rootView must be the root of this layout. A view of another type fails the FrameLayout cast
     * at the end, and a view lacking any required child triggers the exception at the bottom of
     * this method.
     */
    @NonNull
    public static ActivityArTargetTenannulusResultBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup currently being tried. After a break, it still names the view
        // that was not found, and the error path uses it for the message.
        int id;
        // Labeled block: any failed lookup breaks out of it to the error path below. Only the
        // return inside the block, reached when all lookups succeed, skips that path.
        missingId: {
            id = R.id.ar_target_distance;
            // ViewBindings.findChildViewById searches the views under rootView for the ID and
            // returns null when none matches. Each result is checked before the next lookup
            // starts.
            TextView arTargetDistance = ViewBindings.findChildViewById(rootView, id);
            if (arTargetDistance == null) {
                break missingId;
            }

            id = R.id.ar_target_gun_type;
            TextView arTargetGunType = ViewBindings.findChildViewById(rootView, id);
            if (arTargetGunType == null) {
                break missingId;
            }

            id = R.id.ar_target_mode;
            TextView arTargetMode = ViewBindings.findChildViewById(rootView, id);
            if (arTargetMode == null) {
                break missingId;
            }

            id = R.id.ar_target_type;
            TextView arTargetType = ViewBindings.findChildViewById(rootView, id);
            if (arTargetType == null) {
                break missingId;
            }

            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.btn_layout;
            LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
            if (btnLayout == null) {
                break missingId;
            }

            // Lookups stop at the first missing view. For example, if end_score_3 is absent from
            // the layout, the ten lookups before it succeed, id is set to R.id.end_score_3, the
            // break fires, and the later views are never searched.
            id = R.id.bulletLayout;
            ResultBulletLayout bulletLayout = ViewBindings.findChildViewById(rootView, id);
            if (bulletLayout == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.end_average_all;
            TextView endAverageAll = ViewBindings.findChildViewById(rootView, id);
            if (endAverageAll == null) {
                break missingId;
            }

            id = R.id.end_bottom_layout;
            LinearLayout endBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (endBottomLayout == null) {
                break missingId;
            }

            id = R.id.end_center_layout;
            LinearLayout endCenterLayout = ViewBindings.findChildViewById(rootView, id);
            if (endCenterLayout == null) {
                break missingId;
            }

            id = R.id.end_count_all;
            TextView endCountAll = ViewBindings.findChildViewById(rootView, id);
            if (endCountAll == null) {
                break missingId;
            }

            id = R.id.end_count_all_title;
            TextView endCountAllTitle = ViewBindings.findChildViewById(rootView, id);
            if (endCountAllTitle == null) {
                break missingId;
            }

            id = R.id.end_score_1;
            TextView endScore1 = ViewBindings.findChildViewById(rootView, id);
            if (endScore1 == null) {
                break missingId;
            }

            id = R.id.end_score_10;
            TextView endScore10 = ViewBindings.findChildViewById(rootView, id);
            if (endScore10 == null) {
                break missingId;
            }

            id = R.id.end_score_2;
            TextView endScore2 = ViewBindings.findChildViewById(rootView, id);
            if (endScore2 == null) {
                break missingId;
            }

            id = R.id.end_score_3;
            TextView endScore3 = ViewBindings.findChildViewById(rootView, id);
            if (endScore3 == null) {
                break missingId;
            }

            id = R.id.end_score_4;
            TextView endScore4 = ViewBindings.findChildViewById(rootView, id);
            if (endScore4 == null) {
                break missingId;
            }

            id = R.id.end_score_5;
            TextView endScore5 = ViewBindings.findChildViewById(rootView, id);
            if (endScore5 == null) {
                break missingId;
            }

            id = R.id.end_score_6;
            TextView endScore6 = ViewBindings.findChildViewById(rootView, id);
            if (endScore6 == null) {
                break missingId;
            }

            id = R.id.end_score_7;
            TextView endScore7 = ViewBindings.findChildViewById(rootView, id);
            if (endScore7 == null) {
                break missingId;
            }

            id = R.id.end_score_8;
            TextView endScore8 = ViewBindings.findChildViewById(rootView, id);
            if (endScore8 == null) {
                break missingId;
            }

            id = R.id.end_score_9;
            TextView endScore9 = ViewBindings.findChildViewById(rootView, id);
            if (endScore9 == null) {
                break missingId;
            }

            id = R.id.end_score_all;
            TextView endScoreAll = ViewBindings.findChildViewById(rootView, id);
            if (endScoreAll == null) {
                break missingId;
            }

            id = R.id.end_score_all_layout;
            LinearLayout endScoreAllLayout = ViewBindings.findChildViewById(rootView, id);
            if (endScoreAllLayout == null) {
                break missingId;
            }

            id = R.id.end_score_all_title;
            TextView endScoreAllTitle = ViewBindings.findChildViewById(rootView, id);
            if (endScoreAllTitle == null) {
                break missingId;
            }

            id = R.id.end_score_time;
            TextView endScoreTime = ViewBindings.findChildViewById(rootView, id);
            if (endScoreTime == null) {
                break missingId;
            }

            id = R.id.refresh_btn;
            ImageView refreshBtn = ViewBindings.findChildViewById(rootView, id);
            if (refreshBtn == null) {
                break missingId;
            }

            id = R.id.result_img;
            ImageView resultImg = ViewBindings.findChildViewById(rootView, id);
            if (resultImg == null) {
                break missingId;
            }

            id = R.id.result_msg_layout;
            LinearLayout resultMsgLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultMsgLayout == null) {
                break missingId;
            }

            // This lookup searches for R.id.title among the views under rootView, the same way as
            // the lookups above it.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_bar;
            FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // Reached only when all lookups returned non-null views. The cast assumes the layout's
            // root element is a FrameLayout, and arguments are passed by position in the
            // constructor's order.
            return new ActivityArTargetTenannulusResultBinding((FrameLayout) rootView,
                    arTargetDistance, arTargetGunType, arTargetMode, arTargetType, backBtn,
                    btnLayout, bulletLayout, contentLayout, endAverageAll, endBottomLayout,
                    endCenterLayout, endCountAll, endCountAllTitle, endScore1, endScore10,
                    endScore2, endScore3, endScore4, endScore5, endScore6, endScore7, endScore8,
                    endScore9, endScoreAll, endScoreAllLayout, endScoreAllTitle, endScoreTime,
                    refreshBtn, resultImg, resultMsgLayout, title, topBar);
        }
        // Converts the numeric ID of the first missing view into its full resource name, so the
        // message says which view is absent instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Only that one missing view is reported. Any other absent views show up one at a time on
        // later runs, after each is added to the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
