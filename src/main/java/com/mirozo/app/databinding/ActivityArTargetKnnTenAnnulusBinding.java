/*
 * Binds the views of the activity_ar_target_knn_ten_annulus layout to typed final fields, so
 * callers can reach them without findViewById. Either inflate overload turns the layout resource
 * into a view tree and passes its root to bind. bind looks up each required child id in a fixed
 * order and builds the binding only when every one is present. A missing child makes bind throw a
 * NullPointerException that names the first absent id, so a returned binding never holds a null
 * view. The root RelativeLayout is exposed twice, through getRoot and the outsideLayout field, and
 * both refer to the same object.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.artarget.view.BulletLayout;
import com.mirozo.app.artarget.view.FullScreenTextureView;
import com.mirozo.app.artarget.view.KnnAdjustView;
import com.mirozo.app.artarget.view.ResultBulletLayout;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.roundView.ShapeImageView;
import com.mirozo.app.widget.tapeView.TapeVerticalView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. It holds no state
 * beyond the view references fixed at construction, and instances come only from bind.
 */
public final class ActivityArTargetKnnTenAnnulusBinding implements ViewBinding {
    /**
     * The inflated layout root, returned by getRoot. outsideLayout refers to this same instance
     * because bind passes the cast root for both.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public view field is final and set once by the private constructor. bind calls that
     * constructor only after all lookups succeed, so none of these references is null on a
     * returned binding.
     */
    @NonNull
    public final BulletLayout bulletLayout;

    @NonNull
    public final KnnAdjustView codeAdjustView;

    @NonNull
    public final FrameLayout confirmBg;

    @NonNull
    public final RoundTextView confirmBtn;

    @NonNull
    public final TextView countDownText;

    @NonNull
    public final FrameLayout countDownTextLayout;

    @NonNull
    public final TextView countDownTime;

    @NonNull
    public final TextView endAverageAll;

    @NonNull
    public final LinearLayout endBottomLayout;

    @NonNull
    public final ResultBulletLayout endBulletLayout;

    @NonNull
    public final LinearLayout endCenterLayout;

    @NonNull
    public final LinearLayout endCenterLayout3;

    @NonNull
    public final ImageView endClose;

    @NonNull
    public final TextView endCountAll;

    @NonNull
    public final TextView endCountAllTitle;

    @NonNull
    public final LinearLayout endLayout;

    @NonNull
    public final View endLayoutBg;

    @NonNull
    public final ImageView endOut;

    /**
     * The ten score TextViews endScore1 through endScore10 are separate fields with no array over
     * them. The constructor and bind list them in string order, so endScore10 follows endScore1
     * rather than endScore9, which matters when editing argument lists by position.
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
    public final TextView endScoreAllTitle;

    @NonNull
    public final ShapeImageView endScoreImg;

    @NonNull
    public final TextView endScoreTime;

    @NonNull
    public final TextView endScoreTips;

    @NonNull
    public final TextView endTitle;

    @NonNull
    public final FrameLayout endTopBg;

    @NonNull
    public final ImageView flashBtn;

    @NonNull
    public final TextView gunType;

    @NonNull
    public final RoundTextView keepStableTip;

    @NonNull
    public final TextView moveText;

    @NonNull
    public final ImageView outBtn;

    @NonNull
    public final TextView outdoorTip;

    /**
     * Unlike the other views, this one is not found by id. It is the root view itself, cast in
     * bind, so it is the same object as rootView and getRoot().
     */
    @NonNull
    public final RelativeLayout outsideLayout;

    @NonNull
    public final FrameLayout paramLayout;

    @NonNull
    public final TextView rePrepare;

    @NonNull
    public final ImageView settingBtn;

    @NonNull
    public final LinearLayout settingLayout;

    @NonNull
    public final TextView shootAllCount;

    @NonNull
    public final ImageView shootAnimaImg;

    @NonNull
    public final TextView shootDistance;

    @NonNull
    public final TextView shootNowCount;

    @NonNull
    public final TextView shootNowRing;

    @NonNull
    public final FrameLayout shotRegion;

    @NonNull
    public final RoundLinearLayout tapeLayout;

    @NonNull
    public final TapeVerticalView tapeView;

    @NonNull
    public final TextView targetPaperType;

    @NonNull
    public final TextView targetType;

    @NonNull
    public final ImageView testImg;

    @NonNull
    public final FullScreenTextureView textureView;

    /**
     * Private, so bind is the only way to build an instance. The parameters are positional and
     * many share a type (dozens of TextViews), so swapping two in a call still compiles and
     * silently binds the wrong view.
     */
    private ActivityArTargetKnnTenAnnulusBinding(@NonNull RelativeLayout rootView,
            @NonNull BulletLayout bulletLayout, @NonNull KnnAdjustView codeAdjustView,
            @NonNull FrameLayout confirmBg, @NonNull RoundTextView confirmBtn,
            @NonNull TextView countDownText, @NonNull FrameLayout countDownTextLayout,
            @NonNull TextView countDownTime, @NonNull TextView endAverageAll,
            @NonNull LinearLayout endBottomLayout, @NonNull ResultBulletLayout endBulletLayout,
            @NonNull LinearLayout endCenterLayout, @NonNull LinearLayout endCenterLayout3,
            @NonNull ImageView endClose, @NonNull TextView endCountAll,
            @NonNull TextView endCountAllTitle, @NonNull LinearLayout endLayout,
            @NonNull View endLayoutBg, @NonNull ImageView endOut, @NonNull TextView endScore1,
            @NonNull TextView endScore10, @NonNull TextView endScore2, @NonNull TextView endScore3,
            @NonNull TextView endScore4, @NonNull TextView endScore5, @NonNull TextView endScore6,
            @NonNull TextView endScore7, @NonNull TextView endScore8, @NonNull TextView endScore9,
            @NonNull TextView endScoreAll, @NonNull TextView endScoreAllTitle,
            @NonNull ShapeImageView endScoreImg, @NonNull TextView endScoreTime,
            @NonNull TextView endScoreTips, @NonNull TextView endTitle,
            @NonNull FrameLayout endTopBg, @NonNull ImageView flashBtn, @NonNull TextView gunType,
            @NonNull RoundTextView keepStableTip, @NonNull TextView moveText,
            @NonNull ImageView outBtn, @NonNull TextView outdoorTip,
            @NonNull RelativeLayout outsideLayout, @NonNull FrameLayout paramLayout,
            @NonNull TextView rePrepare, @NonNull ImageView settingBtn,
            @NonNull LinearLayout settingLayout, @NonNull TextView shootAllCount,
            @NonNull ImageView shootAnimaImg, @NonNull TextView shootDistance,
            @NonNull TextView shootNowCount, @NonNull TextView shootNowRing,
            @NonNull FrameLayout shotRegion, @NonNull RoundLinearLayout tapeLayout,
            @NonNull TapeVerticalView tapeView, @NonNull TextView targetPaperType,
            @NonNull TextView targetType, @NonNull ImageView testImg,
            @NonNull FullScreenTextureView textureView) {
        // Stores the root as given. bind passes the same cast object again later as outsideLayout.
        this.rootView = rootView;
        this.bulletLayout = bulletLayout;
        this.codeAdjustView = codeAdjustView;
        this.confirmBg = confirmBg;
        this.confirmBtn = confirmBtn;
        this.countDownText = countDownText;
        this.countDownTextLayout = countDownTextLayout;
        this.countDownTime = countDownTime;
        this.endAverageAll = endAverageAll;
        this.endBottomLayout = endBottomLayout;
        this.endBulletLayout = endBulletLayout;
        this.endCenterLayout = endCenterLayout;
        this.endCenterLayout3 = endCenterLayout3;
        this.endClose = endClose;
        this.endCountAll = endCountAll;
        this.endCountAllTitle = endCountAllTitle;
        this.endLayout = endLayout;
        this.endLayoutBg = endLayoutBg;
        this.endOut = endOut;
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
        this.endScoreAllTitle = endScoreAllTitle;
        this.endScoreImg = endScoreImg;
        this.endScoreTime = endScoreTime;
        this.endScoreTips = endScoreTips;
        this.endTitle = endTitle;
        this.endTopBg = endTopBg;
        this.flashBtn = flashBtn;
        this.gunType = gunType;
        this.keepStableTip = keepStableTip;
        this.moveText = moveText;
        this.outBtn = outBtn;
        this.outdoorTip = outdoorTip;
        // Receives the root that bind passes a second time, so this field and rootView name one
        // view.
        this.outsideLayout = outsideLayout;
        this.paramLayout = paramLayout;
        this.rePrepare = rePrepare;
        this.settingBtn = settingBtn;
        this.settingLayout = settingLayout;
        this.shootAllCount = shootAllCount;
        this.shootAnimaImg = shootAnimaImg;
        this.shootDistance = shootDistance;
        this.shootNowCount = shootNowCount;
        this.shootNowRing = shootNowRing;
        this.shotRegion = shotRegion;
        this.tapeLayout = tapeLayout;
        this.tapeView = tapeView;
        this.targetPaperType = targetPaperType;
        this.targetType = targetType;
        this.testImg = testImg;
        this.textureView = textureView;
    }

    /**
     * Fulfils ViewBinding. The return type narrows View to RelativeLayout, which Java allows
     * because overrides may have covariant return types.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached tree by passing a null parent and no attach. No parent generates the
     * root's layout params, and the caller must place the returned root itself.
     */
    @NonNull
    public static ActivityArTargetKnnTenAnnulusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityArTargetKnnTenAnnulusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching is requested, so the
        // inflater returns the layout root itself rather than the parent. Passing parent still
        // lets the inflater build the root's layout params from the parent's type.
        View root = inflater.inflate(R.layout.activity_ar_target_knn_ten_annulus, parent, false);
        // A false flag skips attaching. A true flag with a null parent throws NullPointerException
        // on the next line, so attaching needs a non-null parent.
        if (attachToParent) {
            // Attaches by hand after inflation, so the binding below wraps the layout root in both
            // cases.
            parent.addView(root);
        }
        // bind may throw if the inflated layout lacks a required id. When attachToParent is true,
        // the root has already been added to parent by then, because addView runs first.
        return bind(root);
    }

    /**
     * Wraps an already inflated view tree, such as one from inflate. rootView must be a
     * RelativeLayout that contains every required id; otherwise a ClassCastException or
     * NullPointerException is thrown and no binding is built.
     */
    @NonNull
    public static ActivityArTargetKnnTenAnnulusBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id, which is reported below.
        int id;
        // The labeled block lets each failed lookup jump straight to the error path while id still
        // holds the failing resource. Control leaves the block only through a break, because the
        // success path ends in return.
        missingId: {
            // Lookups run in field order and stop at the first null. When several views are
            // missing, only the earliest in this sequence is reported, and fixing it may reveal
            // the next.
            id = R.id.bulletLayout;
            // findChildViewById is generic in its return type, so this assignment carries an
            // unchecked cast. A view with this id but an incompatible class fails here with
            // ClassCastException instead of being reported as missing.
            BulletLayout bulletLayout = ViewBindings.findChildViewById(rootView, id);
            if (bulletLayout == null) {
                break missingId;
            }

            id = R.id.code_adjust_view;
            KnnAdjustView codeAdjustView = ViewBindings.findChildViewById(rootView, id);
            if (codeAdjustView == null) {
                break missingId;
            }

            id = R.id.confirm_bg;
            FrameLayout confirmBg = ViewBindings.findChildViewById(rootView, id);
            if (confirmBg == null) {
                break missingId;
            }

            id = R.id.confirm_btn;
            RoundTextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.count_down_text;
            TextView countDownText = ViewBindings.findChildViewById(rootView, id);
            if (countDownText == null) {
                break missingId;
            }

            id = R.id.count_down_text_layout;
            FrameLayout countDownTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (countDownTextLayout == null) {
                break missingId;
            }

            id = R.id.count_down_time;
            TextView countDownTime = ViewBindings.findChildViewById(rootView, id);
            if (countDownTime == null) {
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

            id = R.id.end_bulletLayout;
            ResultBulletLayout endBulletLayout = ViewBindings.findChildViewById(rootView, id);
            if (endBulletLayout == null) {
                break missingId;
            }

            id = R.id.end_center_layout;
            LinearLayout endCenterLayout = ViewBindings.findChildViewById(rootView, id);
            if (endCenterLayout == null) {
                break missingId;
            }

            id = R.id.end_center_layout3;
            LinearLayout endCenterLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (endCenterLayout3 == null) {
                break missingId;
            }

            id = R.id.end_close;
            ImageView endClose = ViewBindings.findChildViewById(rootView, id);
            if (endClose == null) {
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

            id = R.id.end_layout;
            LinearLayout endLayout = ViewBindings.findChildViewById(rootView, id);
            if (endLayout == null) {
                break missingId;
            }

            id = R.id.end_layout_bg;
            View endLayoutBg = ViewBindings.findChildViewById(rootView, id);
            if (endLayoutBg == null) {
                break missingId;
            }

            id = R.id.end_out;
            ImageView endOut = ViewBindings.findChildViewById(rootView, id);
            if (endOut == null) {
                break missingId;
            }

            // end_score_10 is looked up right after end_score_1. If both are absent, the error
            // names end_score_1, and end_score_10 is reported only once end_score_1 exists.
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

            id = R.id.end_score_all_title;
            TextView endScoreAllTitle = ViewBindings.findChildViewById(rootView, id);
            if (endScoreAllTitle == null) {
                break missingId;
            }

            id = R.id.end_score_img;
            ShapeImageView endScoreImg = ViewBindings.findChildViewById(rootView, id);
            if (endScoreImg == null) {
                break missingId;
            }

            id = R.id.end_score_time;
            TextView endScoreTime = ViewBindings.findChildViewById(rootView, id);
            if (endScoreTime == null) {
                break missingId;
            }

            id = R.id.end_score_tips;
            TextView endScoreTips = ViewBindings.findChildViewById(rootView, id);
            if (endScoreTips == null) {
                break missingId;
            }

            id = R.id.end_title;
            TextView endTitle = ViewBindings.findChildViewById(rootView, id);
            if (endTitle == null) {
                break missingId;
            }

            id = R.id.end_top_bg;
            FrameLayout endTopBg = ViewBindings.findChildViewById(rootView, id);
            if (endTopBg == null) {
                break missingId;
            }

            id = R.id.flash_btn;
            ImageView flashBtn = ViewBindings.findChildViewById(rootView, id);
            if (flashBtn == null) {
                break missingId;
            }

            id = R.id.gun_type;
            TextView gunType = ViewBindings.findChildViewById(rootView, id);
            if (gunType == null) {
                break missingId;
            }

            id = R.id.keep_stable_tip;
            RoundTextView keepStableTip = ViewBindings.findChildViewById(rootView, id);
            if (keepStableTip == null) {
                break missingId;
            }

            id = R.id.move_text;
            TextView moveText = ViewBindings.findChildViewById(rootView, id);
            if (moveText == null) {
                break missingId;
            }

            id = R.id.out_btn;
            ImageView outBtn = ViewBindings.findChildViewById(rootView, id);
            if (outBtn == null) {
                break missingId;
            }

            id = R.id.outdoor_tip;
            TextView outdoorTip = ViewBindings.findChildViewById(rootView, id);
            if (outdoorTip == null) {
                break missingId;
            }

            // The root is taken as outsideLayout without a lookup, because findChildViewById
            // searches only below rootView and would never match the root's own id. This cast
            // throws ClassCastException if the root is not a RelativeLayout.
            RelativeLayout outsideLayout = (RelativeLayout) rootView;

            // Lookups resume after the root cast. id still holds R.id.outdoor_tip here, but it is
            // overwritten before any later break can report it.
            id = R.id.param_layout;
            FrameLayout paramLayout = ViewBindings.findChildViewById(rootView, id);
            if (paramLayout == null) {
                break missingId;
            }

            id = R.id.re_prepare;
            TextView rePrepare = ViewBindings.findChildViewById(rootView, id);
            if (rePrepare == null) {
                break missingId;
            }

            id = R.id.setting_btn;
            ImageView settingBtn = ViewBindings.findChildViewById(rootView, id);
            if (settingBtn == null) {
                break missingId;
            }

            id = R.id.setting_layout;
            LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingLayout == null) {
                break missingId;
            }

            id = R.id.shoot_all_count;
            TextView shootAllCount = ViewBindings.findChildViewById(rootView, id);
            if (shootAllCount == null) {
                break missingId;
            }

            id = R.id.shoot_anima_img;
            ImageView shootAnimaImg = ViewBindings.findChildViewById(rootView, id);
            if (shootAnimaImg == null) {
                break missingId;
            }

            id = R.id.shoot_distance;
            TextView shootDistance = ViewBindings.findChildViewById(rootView, id);
            if (shootDistance == null) {
                break missingId;
            }

            id = R.id.shoot_now_count;
            TextView shootNowCount = ViewBindings.findChildViewById(rootView, id);
            if (shootNowCount == null) {
                break missingId;
            }

            id = R.id.shoot_now_ring;
            TextView shootNowRing = ViewBindings.findChildViewById(rootView, id);
            if (shootNowRing == null) {
                break missingId;
            }

            id = R.id.shot_region;
            FrameLayout shotRegion = ViewBindings.findChildViewById(rootView, id);
            if (shotRegion == null) {
                break missingId;
            }

            id = R.id.tape_layout;
            RoundLinearLayout tapeLayout = ViewBindings.findChildViewById(rootView, id);
            if (tapeLayout == null) {
                break missingId;
            }

            id = R.id.tape_view;
            TapeVerticalView tapeView = ViewBindings.findChildViewById(rootView, id);
            if (tapeView == null) {
                break missingId;
            }

            id = R.id.target_paper_type;
            TextView targetPaperType = ViewBindings.findChildViewById(rootView, id);
            if (targetPaperType == null) {
                break missingId;
            }

            id = R.id.target_type;
            TextView targetType = ViewBindings.findChildViewById(rootView, id);
            if (targetType == null) {
                break missingId;
            }

            id = R.id.test_img;
            ImageView testImg = ViewBindings.findChildViewById(rootView, id);
            if (testImg == null) {
                break missingId;
            }

            // The last required view. Passing this check means every lookup succeeded and the
            // error path below is skipped.
            id = R.id.textureView;
            FullScreenTextureView textureView = ViewBindings.findChildViewById(rootView, id);
            if (textureView == null) {
                break missingId;
            }

            // Passes rootView twice, once as the binding root and once as outsideLayout. The
            // arguments must keep the constructor's positional order, including endScore10 right
            // after endScore1.
            return new ActivityArTargetKnnTenAnnulusBinding((RelativeLayout) rootView, bulletLayout,
                    codeAdjustView, confirmBg, confirmBtn, countDownText, countDownTextLayout,
                    countDownTime, endAverageAll, endBottomLayout, endBulletLayout, endCenterLayout,
                    endCenterLayout3, endClose, endCountAll, endCountAllTitle, endLayout,
                    endLayoutBg, endOut, endScore1, endScore10, endScore2, endScore3, endScore4,
                    endScore5, endScore6, endScore7, endScore8, endScore9, endScoreAll,
                    endScoreAllTitle, endScoreImg, endScoreTime, endScoreTips, endTitle, endTopBg,
                    flashBtn, gunType, keepStableTip, moveText, outBtn, outdoorTip, outsideLayout,
                    paramLayout, rePrepare, settingBtn, settingLayout, shootAllCount, shootAnimaImg,
                    shootDistance, shootNowCount, shootNowRing, shotRegion, tapeLayout, tapeView,
                    targetPaperType, targetType, testImg, textureView);
        }
        // Reached only through a break. getResourceName turns the numeric id into a readable
        // package:type/entry name. For example, if only confirm_bg were absent, id would still
        // equal R.id.confirm_bg and the name would end in :id/confirm_bg.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws at bind time so a layout that lacks a view fails here with the id named, rather
        // than later as an unexplained null dereference in code using the binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
