/*
 * Binds the views of the activity_ar_target_cs_annulus_result layout to typed, non-null fields, so
 * callers reach them without repeated findViewById calls. A caller either inflates the layout
 * through one of the inflate methods, which both end in bind, or passes an already inflated root
 * straight to bind. bind looks up every required id under the root in a fixed order. It builds an
 * instance only when all of them are found; otherwise it throws, naming the first id it could not
 * find. The resulting object holds only the root and the child references and keeps no other
 * state.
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
 * Immutable holder: every field is assigned once in the private constructor, so the only way to
 * get an instance is through bind, which checks each view first.
 */
public final class ActivityArTargetCsAnnulusResultBinding implements ViewBinding {
    /**
     * Top of the inflated hierarchy, private and exposed through getRoot. bind casts it to
     * FrameLayout, so the layout's top element must be one.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The fields below mirror the layout ids one to one; for example, ar_target_distance becomes
     * arTargetDistance. Each is non-null because bind refuses to construct the binding when any of
     * them is absent.
     */
    @NonNull
    public final TextView arTargetDistance;

    @NonNull
    public final TextView arTargetGunType;

    @NonNull
    public final TextView arTargetMode;

    @NonNull
    public final TextView arTargetPaperType;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final LinearLayout btnLayout;

    /**
     * Typed as ResultBulletLayout, so the view with id bulletLayout must be that class or a
     * subclass, or the assignment inside bind fails with a ClassCastException.
     */
    @NonNull
    public final ResultBulletLayout bulletLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout endCenterLayout3;

    @NonNull
    public final TextView endRingAllTitle;

    @NonNull
    public final TextView endScoreAllTitle;

    @NonNull
    public final ImageView refreshBtn;

    @NonNull
    public final ImageView resultImg;

    @NonNull
    public final LinearLayout resultMsgLayout;

    @NonNull
    public final LinearLayout scoreLayout;

    @NonNull
    public final TextView targetAverageAll;

    @NonNull
    public final TextView targetCountAll;

    @NonNull
    public final TextView targetRingAll;

    /**
     * Six text fields for target_score_10 and target_score_5 through target_score_9, declared in
     * the same order bind looks them up, with 10 ahead of 5.
     */
    @NonNull
    public final TextView targetScore10;

    @NonNull
    public final TextView targetScore5;

    @NonNull
    public final TextView targetScore6;

    @NonNull
    public final TextView targetScore7;

    @NonNull
    public final TextView targetScore8;

    @NonNull
    public final TextView targetScore9;

    @NonNull
    public final TextView targetScoreAll;

    @NonNull
    public final TextView targetTime;

    @NonNull
    public final TextView title;

    @NonNull
    public final FrameLayout topBar;

    /**
     * Only stores references and performs no checks, so every argument must already have been
     * verified by bind; it is private to keep that true.
     */
    private ActivityArTargetCsAnnulusResultBinding(@NonNull FrameLayout rootView, @NonNull TextView arTargetDistance,
            @NonNull TextView arTargetGunType, @NonNull TextView arTargetMode, @NonNull TextView arTargetPaperType,
            @NonNull ImageView backBtn, @NonNull LinearLayout btnLayout, @NonNull ResultBulletLayout bulletLayout,
            @NonNull LinearLayout contentLayout, @NonNull LinearLayout endCenterLayout3,
            @NonNull TextView endRingAllTitle, @NonNull TextView endScoreAllTitle, @NonNull ImageView refreshBtn,
            @NonNull ImageView resultImg, @NonNull LinearLayout resultMsgLayout, @NonNull LinearLayout scoreLayout,
            @NonNull TextView targetAverageAll, @NonNull TextView targetCountAll, @NonNull TextView targetRingAll,
            @NonNull TextView targetScore10, @NonNull TextView targetScore5, @NonNull TextView targetScore6,
            @NonNull TextView targetScore7, @NonNull TextView targetScore8, @NonNull TextView targetScore9,
            @NonNull TextView targetScoreAll, @NonNull TextView targetTime, @NonNull TextView title,
            @NonNull FrameLayout topBar) {
        this.rootView = rootView;
        this.arTargetDistance = arTargetDistance;
        this.arTargetGunType = arTargetGunType;
        this.arTargetMode = arTargetMode;
        this.arTargetPaperType = arTargetPaperType;
        this.backBtn = backBtn;
        this.btnLayout = btnLayout;
        this.bulletLayout = bulletLayout;
        this.contentLayout = contentLayout;
        this.endCenterLayout3 = endCenterLayout3;
        this.endRingAllTitle = endRingAllTitle;
        this.endScoreAllTitle = endScoreAllTitle;
        this.refreshBtn = refreshBtn;
        this.resultImg = resultImg;
        this.resultMsgLayout = resultMsgLayout;
        this.scoreLayout = scoreLayout;
        this.targetAverageAll = targetAverageAll;
        this.targetCountAll = targetCountAll;
        this.targetRingAll = targetRingAll;
        this.targetScore10 = targetScore10;
        this.targetScore5 = targetScore5;
        this.targetScore6 = targetScore6;
        this.targetScore7 = targetScore7;
        this.targetScore8 = targetScore8;
        this.targetScore9 = targetScore9;
        this.targetScoreAll = targetScoreAll;
        this.targetTime = targetTime;
        this.title = title;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityArTargetCsAnnulusResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityArTargetCsAnnulusResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ar_target_cs_annulus_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityArTargetCsAnnulusResultBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so after a break it still names the
        // view that was missing and the error path can report it.
        int id;
        // Labeled block used as a single failure exit. Every failed lookup breaks out of it and
        // falls through to the throw below, while a complete set of views returns from inside the
        // block.
        missingId: {
            id = R.id.ar_target_distance;
            TextView arTargetDistance = ViewBindings.findChildViewById(rootView, id);
            if (arTargetDistance == null) {
                break missingId;
            }

            // Lookups run in the constructor's argument order. For example, if ar_target_distance
            // is found but ar_target_gun_type is not, bind breaks here with id set to
            // ar_target_gun_type and searches nothing after it.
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

            id = R.id.ar_target_paper_type;
            TextView arTargetPaperType = ViewBindings.findChildViewById(rootView, id);
            if (arTargetPaperType == null) {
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

            // This id is written in camel case, unlike the underscored ids around it, so the R.id
            // constant is bulletLayout.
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

            id = R.id.end_center_layout3;
            LinearLayout endCenterLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (endCenterLayout3 == null) {
                break missingId;
            }

            id = R.id.end_ring_all_title;
            TextView endRingAllTitle = ViewBindings.findChildViewById(rootView, id);
            if (endRingAllTitle == null) {
                break missingId;
            }

            id = R.id.end_score_all_title;
            TextView endScoreAllTitle = ViewBindings.findChildViewById(rootView, id);
            if (endScoreAllTitle == null) {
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

            id = R.id.score_layout;
            LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (scoreLayout == null) {
                break missingId;
            }

            id = R.id.target_average_all;
            TextView targetAverageAll = ViewBindings.findChildViewById(rootView, id);
            if (targetAverageAll == null) {
                break missingId;
            }

            id = R.id.target_count_all;
            TextView targetCountAll = ViewBindings.findChildViewById(rootView, id);
            if (targetCountAll == null) {
                break missingId;
            }

            id = R.id.target_ring_all;
            TextView targetRingAll = ViewBindings.findChildViewById(rootView, id);
            if (targetRingAll == null) {
                break missingId;
            }

            id = R.id.target_score_10;
            TextView targetScore10 = ViewBindings.findChildViewById(rootView, id);
            if (targetScore10 == null) {
                break missingId;
            }

            id = R.id.target_score_5;
            TextView targetScore5 = ViewBindings.findChildViewById(rootView, id);
            if (targetScore5 == null) {
                break missingId;
            }

            id = R.id.target_score_6;
            TextView targetScore6 = ViewBindings.findChildViewById(rootView, id);
            if (targetScore6 == null) {
                break missingId;
            }

            id = R.id.target_score_7;
            TextView targetScore7 = ViewBindings.findChildViewById(rootView, id);
            if (targetScore7 == null) {
                break missingId;
            }

            id = R.id.target_score_8;
            TextView targetScore8 = ViewBindings.findChildViewById(rootView, id);
            if (targetScore8 == null) {
                break missingId;
            }

            id = R.id.target_score_9;
            TextView targetScore9 = ViewBindings.findChildViewById(rootView, id);
            if (targetScore9 == null) {
                break missingId;
            }

            id = R.id.target_score_all;
            TextView targetScoreAll = ViewBindings.findChildViewById(rootView, id);
            if (targetScoreAll == null) {
                break missingId;
            }

            id = R.id.target_time;
            TextView targetTime = ViewBindings.findChildViewById(rootView, id);
            if (targetTime == null) {
                break missingId;
            }

            // The layout's own id named title; it is an application id in R.id, not a platform
            // one.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Last required lookup. Reaching the return below means all 28 views were found.
            id = R.id.top_bar;
            FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // The cast to FrameLayout is checked only at runtime, so a layout whose root is
            // another ViewGroup makes bind throw ClassCastException instead of the missing-view
            // error.
            return new ActivityArTargetCsAnnulusResultBinding((FrameLayout) rootView, arTargetDistance,
                    arTargetGunType, arTargetMode, arTargetPaperType, backBtn, btnLayout, bulletLayout, contentLayout,
                    endCenterLayout3, endRingAllTitle, endScoreAllTitle, refreshBtn, resultImg, resultMsgLayout,
                    scoreLayout, targetAverageAll, targetCountAll, targetRingAll, targetScore10, targetScore5,
                    targetScore6, targetScore7, targetScore8, targetScore9, targetScoreAll, targetTime, title, topBar);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the view rather than showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException reports the absent view. Only the first missing id appears, even
        // if several are absent, because the lookups stop at the first failure.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
