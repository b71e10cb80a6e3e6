/*
 * Wraps the views of the activity_ar_target_accuracy layout in one object, so an activity can
 * reach every required child through a typed final field instead of calling findViewById. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each required id
 * in a fixed order and builds the binding only if every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id it could not find. The root must be a RelativeLayout;
 * it is kept twice, as rootView and as outsideLayout, and getRoot returns it so the caller can set
 * it as content or add it to a container.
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
import com.mirozo.app.artarget.view.ResultBulletLayout;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.ShapeImageView;
import com.mirozo.app.widget.tapeView.TapeVerticalView;

/**
 * Holds one final reference for each required child plus the root. Instances come only from bind,
 * so every field is assigned exactly once and is non-null for the life of the binding.
 */
public final class ActivityArTargetAccuracyBinding implements ViewBinding {
    /**
     * This is the same object as outsideLayout, because bind casts the one root view for both
     * constructor arguments. A change made through either reference shows through the other.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The field is typed as BulletLayout, and bind stores the lookup result at that type. If the
     * layout had a view of another class under this id, bind would fail with ClassCastException
     * rather than hand back a mistyped field.
     */
    @NonNull
    public final BulletLayout bulletLayout;

    @NonNull
    public final ImageView correctBtn;

    @NonNull
    public final ImageView correctImg;

    @NonNull
    public final TextView correctText;

    @NonNull
    public final TextView correctTips;

    @NonNull
    public final TextView countDownText;

    @NonNull
    public final FrameLayout countDownTextLayout;

    @NonNull
    public final TextView countDownTime;

    @NonNull
    public final LinearLayout countDownTimeLayout;

    @NonNull
    public final TextView endAverageAll;

    @NonNull
    public final RoundLinearLayout endBottomLayout;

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
     * The score fields run 10, 5, 6, 7, 8, 9 because members follow the alphabetical order of
     * their ids, and "end_score_10" sorts before "end_score_5". The constructor parameters and the
     * call in bind use the same order.
     */
    @NonNull
    public final TextView endScore10;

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
    public final LinearLayout judgeAnalyzeLayout;

    /**
     * line1 and line2 are held only as plain View, so a caller needs a cast before using any
     * subclass method on them.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final ImageView outBtn;

    @NonNull
    public final TextView outdoorTip;

    /**
     * This field is not found by id. bind fills it by casting the root view, since the root is the
     * RelativeLayout that this name stands for.
     */
    @NonNull
    public final RelativeLayout outsideLayout;

    @NonNull
    public final FrameLayout paramLayout;

    @NonNull
    public final TextView rePrepare;

    @NonNull
    public final ImageView restartCorrect;

    @NonNull
    public final ImageView settingBtn;

    @NonNull
    public final LinearLayout settingLayout;

    @NonNull
    public final ImageView shootAnimaImg;

    @NonNull
    public final TextView shootDistance;

    @NonNull
    public final FrameLayout shotRegion;

    @NonNull
    public final ImageView startAnalyze;

    @NonNull
    public final RoundLinearLayout tapeLayout;

    @NonNull
    public final TapeVerticalView tapeView;

    @NonNull
    public final TextView targetCountAll;

    @NonNull
    public final TextView targetNowShoot;

    @NonNull
    public final TextView targetPaperType;

    /**
     * These follow the same id order as the end scores: target_score_10 first, then 5 through 9.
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
    public final TextView targetType;

    /**
     * This is the last field in id order and also the last lookup in bind. It is checked only
     * after every other required id has been found.
     */
    @NonNull
    public final FullScreenTextureView textureView;

    /**
     * The constructor is private, and bind calls it only after every lookup has returned non-null.
     * Many parameters share the TextView or ImageView type, so two swapped arguments would still
     * compile but would point each field at the other's view. Keep this list, the assignments
     * below and the call in bind in the same order.
     */
    private ActivityArTargetAccuracyBinding(@NonNull RelativeLayout rootView,
            @NonNull BulletLayout bulletLayout, @NonNull ImageView correctBtn,
            @NonNull ImageView correctImg, @NonNull TextView correctText,
            @NonNull TextView correctTips, @NonNull TextView countDownText,
            @NonNull FrameLayout countDownTextLayout, @NonNull TextView countDownTime,
            @NonNull LinearLayout countDownTimeLayout, @NonNull TextView endAverageAll,
            @NonNull RoundLinearLayout endBottomLayout, @NonNull ResultBulletLayout endBulletLayout,
            @NonNull LinearLayout endCenterLayout, @NonNull LinearLayout endCenterLayout3,
            @NonNull ImageView endClose, @NonNull TextView endCountAll,
            @NonNull TextView endCountAllTitle, @NonNull LinearLayout endLayout,
            @NonNull View endLayoutBg, @NonNull ImageView endOut, @NonNull TextView endScore10,
            @NonNull TextView endScore5, @NonNull TextView endScore6, @NonNull TextView endScore7,
            @NonNull TextView endScore8, @NonNull TextView endScore9, @NonNull TextView endScoreAll,
            @NonNull TextView endScoreAllTitle, @NonNull ShapeImageView endScoreImg,
            @NonNull TextView endScoreTime, @NonNull TextView endScoreTips,
            @NonNull TextView endTitle, @NonNull FrameLayout endTopBg, @NonNull ImageView flashBtn,
            @NonNull TextView gunType, @NonNull LinearLayout judgeAnalyzeLayout, @NonNull View line1,
            @NonNull View line2, @NonNull ImageView outBtn, @NonNull TextView outdoorTip,
            @NonNull RelativeLayout outsideLayout, @NonNull FrameLayout paramLayout,
            @NonNull TextView rePrepare, @NonNull ImageView restartCorrect,
            @NonNull ImageView settingBtn, @NonNull LinearLayout settingLayout,
            @NonNull ImageView shootAnimaImg, @NonNull TextView shootDistance,
            @NonNull FrameLayout shotRegion, @NonNull ImageView startAnalyze,
            @NonNull RoundLinearLayout tapeLayout, @NonNull TapeVerticalView tapeView,
            @NonNull TextView targetCountAll, @NonNull TextView targetNowShoot,
            @NonNull TextView targetPaperType, @NonNull TextView targetScore10,
            @NonNull TextView targetScore5, @NonNull TextView targetScore6,
            @NonNull TextView targetScore7, @NonNull TextView targetScore8,
            @NonNull TextView targetScore9, @NonNull TextView targetScoreAll,
            @NonNull TextView targetType, @NonNull FullScreenTextureView textureView) {
        // Each parameter is stored in the field of the same name. No view is changed here, so
        // building the binding has no effect on the view tree.
        this.rootView = rootView;
        this.bulletLayout = bulletLayout;
        this.correctBtn = correctBtn;
        this.correctImg = correctImg;
        this.correctText = correctText;
        this.correctTips = correctTips;
        this.countDownText = countDownText;
        this.countDownTextLayout = countDownTextLayout;
        this.countDownTime = countDownTime;
        this.countDownTimeLayout = countDownTimeLayout;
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
        this.endScore10 = endScore10;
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
        this.judgeAnalyzeLayout = judgeAnalyzeLayout;
        this.line1 = line1;
        this.line2 = line2;
        this.outBtn = outBtn;
        this.outdoorTip = outdoorTip;
        this.outsideLayout = outsideLayout;
        this.paramLayout = paramLayout;
        this.rePrepare = rePrepare;
        this.restartCorrect = restartCorrect;
        this.settingBtn = settingBtn;
        this.settingLayout = settingLayout;
        this.shootAnimaImg = shootAnimaImg;
        this.shootDistance = shootDistance;
        this.shotRegion = shotRegion;
        this.startAnalyze = startAnalyze;
        this.tapeLayout = tapeLayout;
        this.tapeView = tapeView;
        this.targetCountAll = targetCountAll;
        this.targetNowShoot = targetNowShoot;
        this.targetPaperType = targetPaperType;
        this.targetScore10 = targetScore10;
        this.targetScore5 = targetScore5;
        this.targetScore6 = targetScore6;
        this.targetScore7 = targetScore7;
        this.targetScore8 = targetScore8;
        this.targetScore9 = targetScore9;
        this.targetScoreAll = targetScoreAll;
        this.targetType = targetType;
        this.textureView = textureView;
    }

    /**
     * The return type narrows ViewBinding's View to RelativeLayout. This is valid because bind
     * already cast the root to that type, so callers get RelativeLayout methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityArTargetAccuracyBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout_ attributes are not resolved until the caller adds the root to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityArTargetAccuracyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent. The parent, if given, only supplies layout params; attaching is left to the
        // explicit addView below.
        View root = inflater.inflate(R.layout.activity_ar_target_accuracy, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end in bind, so a layout missing a required id fails here with the
        // same message as a direct bind call.
        return bind(root);
    }

    /**
     * bind can also wrap a view that is already inflated, for example one inflated elsewhere or by
     * a fragment. That root must be the layout's RelativeLayout, or the casts below throw
     * ClassCastException, but only after the lookups before them have passed.
     */
    @NonNull
    public static ActivityArTargetAccuracyBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing; id then names it.
        int id;
        // Labels live in their own namespace, so this label does not clash with the String
        // missingId declared after the block. Only the break statements leave the block, because
        // its last statement returns.
        missingId: {
            id = R.id.bulletLayout;
            // ViewBindings.findChildViewById searches the descendants of rootView, not rootView
            // itself, and returns null on no match. Its generic result is checked against the
            // declared local type at this assignment.
            BulletLayout bulletLayout = ViewBindings.findChildViewById(rootView, id);
            if (bulletLayout == null) {
                break missingId;
            }

            id = R.id.correct_btn;
            ImageView correctBtn = ViewBindings.findChildViewById(rootView, id);
            if (correctBtn == null) {
                break missingId;
            }

            id = R.id.correct_img;
            ImageView correctImg = ViewBindings.findChildViewById(rootView, id);
            if (correctImg == null) {
                break missingId;
            }

            id = R.id.correct_text;
            TextView correctText = ViewBindings.findChildViewById(rootView, id);
            if (correctText == null) {
                break missingId;
            }

            id = R.id.correct_tips;
            TextView correctTips = ViewBindings.findChildViewById(rootView, id);
            if (correctTips == null) {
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

            id = R.id.count_down_time_layout;
            LinearLayout countDownTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (countDownTimeLayout == null) {
                break missingId;
            }

            // The lookups run in alphabetical id order, which decides what is reported. If both
            // end_out and flash_btn were absent, only end_out would appear in the exception, since
            // it is checked first.
            id = R.id.end_average_all;
            TextView endAverageAll = ViewBindings.findChildViewById(rootView, id);
            if (endAverageAll == null) {
                break missingId;
            }

            id = R.id.end_bottom_layout;
            RoundLinearLayout endBottomLayout = ViewBindings.findChildViewById(rootView, id);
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

            // end_score_10 is looked up before end_score_5 for the same sorting reason as the
            // fields. The order only affects which missing id is reported, not the result when all
            // ids are present.
            id = R.id.end_score_10;
            TextView endScore10 = ViewBindings.findChildViewById(rootView, id);
            if (endScore10 == null) {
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

            id = R.id.judge_analyze_layout;
            LinearLayout judgeAnalyzeLayout = ViewBindings.findChildViewById(rootView, id);
            if (judgeAnalyzeLayout == null) {
                break missingId;
            }

            // These two are fetched as plain View, so any view class under these ids passes. No
            // cast beyond View is applied to them.
            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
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

            // The root is cast rather than looked up, because findChildViewById never matches
            // rootView itself. A root that is not a RelativeLayout throws ClassCastException here,
            // after every lookup above has succeeded.
            RelativeLayout outsideLayout = (RelativeLayout) rootView;

            // Lookups resume in id order after the root. "outside_layout" would sort between
            // "outdoor_tip" and "param_layout", which is where the cast sits.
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

            id = R.id.restart_correct;
            ImageView restartCorrect = ViewBindings.findChildViewById(rootView, id);
            if (restartCorrect == null) {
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

            id = R.id.shot_region;
            FrameLayout shotRegion = ViewBindings.findChildViewById(rootView, id);
            if (shotRegion == null) {
                break missingId;
            }

            id = R.id.start_analyze;
            ImageView startAnalyze = ViewBindings.findChildViewById(rootView, id);
            if (startAnalyze == null) {
                break missingId;
            }

            // tape_layout and tape_view are separate ids, and each is checked on its own. Finding
            // the container does not guarantee the TapeVerticalView inside it is present.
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

            id = R.id.target_count_all;
            TextView targetCountAll = ViewBindings.findChildViewById(rootView, id);
            if (targetCountAll == null) {
                break missingId;
            }

            id = R.id.target_now_shoot;
            TextView targetNowShoot = ViewBindings.findChildViewById(rootView, id);
            if (targetNowShoot == null) {
                break missingId;
            }

            id = R.id.target_paper_type;
            TextView targetPaperType = ViewBindings.findChildViewById(rootView, id);
            if (targetPaperType == null) {
                break missingId;
            }

            // The target score lookups repeat the end score pattern: 10 first, then 5 through 9.
            // Each is a separate required id with its own null check.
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

            id = R.id.target_type;
            TextView targetType = ViewBindings.findChildViewById(rootView, id);
            if (targetType == null) {
                break missingId;
            }

            // This is the final required id. Reaching the return below means every lookup,
            // including this one, returned a non-null view of the expected type.
            id = R.id.textureView;
            FullScreenTextureView textureView = ViewBindings.findChildViewById(rootView, id);
            if (textureView == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument and also passed as outsideLayout,
            // so both fields get the same object. The argument order must match the constructor's
            // parameter order exactly.
            return new ActivityArTargetAccuracyBinding((RelativeLayout) rootView, bulletLayout,
                    correctBtn, correctImg, correctText, correctTips, countDownText,
                    countDownTextLayout, countDownTime, countDownTimeLayout, endAverageAll,
                    endBottomLayout, endBulletLayout, endCenterLayout, endCenterLayout3, endClose,
                    endCountAll, endCountAllTitle, endLayout, endLayoutBg, endOut, endScore10,
                    endScore5, endScore6, endScore7, endScore8, endScore9, endScoreAll,
                    endScoreAllTitle, endScoreImg, endScoreTime, endScoreTips, endTitle, endTopBg,
                    flashBtn, gunType, judgeAnalyzeLayout, line1, line2, outBtn, outdoorTip,
                    outsideLayout, paramLayout, rePrepare, restartCorrect, settingBtn, settingLayout,
                    shootAnimaImg, shootDistance, shotRegion, startAnalyze, tapeLayout, tapeView,
                    targetCountAll, targetNowShoot, targetPaperType, targetScore10, targetScore5,
                    targetScore6, targetScore7, targetScore8, targetScore9, targetScoreAll,
                    targetType, textureView);
        }
        // id still holds the last id assigned before the break, which is the one whose lookup
        // returned null. getResourceName turns it into package:type/entry form, for example
        // "com.mirozo.app:id/flash_btn".
        String missingId = rootView.getResources().getResourceName(id);
        // The message holds the full resource name, so a layout change that drops or renames a
        // required id is reported by name rather than as a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
