/*
 * Holds typed references to every view in the activity_ar_target_knn_accuracy layout, so callers
 * can reach each view without looking it up again. A caller either inflates the layout through one
 * of the inflate methods or passes an already inflated tree to bind. Both paths end in bind, which
 * finds each required child by ID, stops at the first absent one and throws, and otherwise hands
 * them all to the private constructor. The object keeps no other state: getRoot returns the top
 * RelativeLayout, and every public field points at a view inside that same tree, so the binding is
 * only meaningful while that tree is in use.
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
 * Only bind can build an instance, so every field is filled from one view tree at one moment, and
 * because the fields are final none is reassigned afterwards.
 */
public final class ActivityArTargetKnnAccuracyBinding implements ViewBinding {
    /**
     * The top of the tree. bind casts the view it is given to RelativeLayout, so a layout whose
     * root is another class fails with a ClassCastException. The same object is also exposed as
     * outsideLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Field names follow the view IDs, with underscores dropped and the next letter capitalised
     * where the ID has them: code_adjust_view becomes codeAdjustView, while bulletLayout and
     * textureView keep their IDs unchanged.
     */
    @NonNull
    public final BulletLayout bulletLayout;

    /**
     * Found under R.id.code_adjust_view and typed as KnnAdjustView. A view with that ID but
     * another class makes bind fail with a ClassCastException, not the missing-view error.
     */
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

    /**
     * Declared as a plain View, so only View methods are available on it without a cast, and any
     * view class carrying end_layout_bg satisfies bind.
     */
    @NonNull
    public final View endLayoutBg;

    @NonNull
    public final ImageView endOut;

    /**
     * The six endScore fields cover 5 through 10. They are declared with 10 first because they
     * follow the alphabetical order of their IDs, where "end_score_10" sorts before "end_score_5".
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
    public final RoundTextView keepStableTip;

    /**
     * line1 and line2 are also plain View references, so bind accepts any view class for these two
     * IDs.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final TextView moveText;

    @NonNull
    public final ImageView nowImg;

    @NonNull
    public final ImageView outBtn;

    @NonNull
    public final TextView outdoorTip;

    /**
     * Not a separate child: bind assigns the root view itself here. This field and getRoot()
     * therefore return the same object, and a change made through either one affects the same
     * view.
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
    public final ImageView shootAnimaImg;

    @NonNull
    public final TextView shootDistance;

    @NonNull
    public final FrameLayout shotRegion;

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
     * Mirrors the endScore group: six targetScore fields for 5 through 10, with 10 first by ID
     * order, plus targetScoreAll.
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
     * The last view bind checks. Reaching this check means all 61 earlier lookups succeeded.
     */
    @NonNull
    public final FullScreenTextureView textureView;

    /**
     * Takes the root followed by 63 views, one per public field, in field order. Many parameters
     * share the type TextView, so swapping two arguments in bind's call would still compile but
     * attach the wrong view to a field.
     */
    private ActivityArTargetKnnAccuracyBinding(@NonNull RelativeLayout rootView,
            @NonNull BulletLayout bulletLayout, @NonNull KnnAdjustView codeAdjustView,
            @NonNull FrameLayout confirmBg, @NonNull RoundTextView confirmBtn,
            @NonNull TextView countDownText, @NonNull FrameLayout countDownTextLayout,
            @NonNull TextView countDownTime, @NonNull LinearLayout countDownTimeLayout,
            @NonNull TextView endAverageAll, @NonNull RoundLinearLayout endBottomLayout,
            @NonNull ResultBulletLayout endBulletLayout, @NonNull LinearLayout endCenterLayout,
            @NonNull LinearLayout endCenterLayout3, @NonNull ImageView endClose,
            @NonNull TextView endCountAll, @NonNull TextView endCountAllTitle,
            @NonNull LinearLayout endLayout, @NonNull View endLayoutBg, @NonNull ImageView endOut,
            @NonNull TextView endScore10, @NonNull TextView endScore5, @NonNull TextView endScore6,
            @NonNull TextView endScore7, @NonNull TextView endScore8, @NonNull TextView endScore9,
            @NonNull TextView endScoreAll, @NonNull TextView endScoreAllTitle,
            @NonNull ShapeImageView endScoreImg, @NonNull TextView endScoreTime,
            @NonNull TextView endScoreTips, @NonNull TextView endTitle, @NonNull FrameLayout endTopBg,
            @NonNull ImageView flashBtn, @NonNull TextView gunType,
            @NonNull RoundTextView keepStableTip, @NonNull View line1, @NonNull View line2,
            @NonNull TextView moveText, @NonNull ImageView nowImg, @NonNull ImageView outBtn,
            @NonNull TextView outdoorTip, @NonNull RelativeLayout outsideLayout,
            @NonNull FrameLayout paramLayout, @NonNull TextView rePrepare,
            @NonNull ImageView settingBtn, @NonNull LinearLayout settingLayout,
            @NonNull ImageView shootAnimaImg, @NonNull TextView shootDistance,
            @NonNull FrameLayout shotRegion, @NonNull RoundLinearLayout tapeLayout,
            @NonNull TapeVerticalView tapeView, @NonNull TextView targetCountAll,
            @NonNull TextView targetNowShoot, @NonNull TextView targetPaperType,
            @NonNull TextView targetScore10, @NonNull TextView targetScore5,
            @NonNull TextView targetScore6, @NonNull TextView targetScore7,
            @NonNull TextView targetScore8, @NonNull TextView targetScore9,
            @NonNull TextView targetScoreAll, @NonNull TextView targetType,
            @NonNull FullScreenTextureView textureView) {
        // Plain assignments with no null checks. The non-null guarantee on the fields rests
        // entirely on bind rejecting any missing view before this constructor runs.
        this.rootView = rootView;
        this.bulletLayout = bulletLayout;
        this.codeAdjustView = codeAdjustView;
        this.confirmBg = confirmBg;
        this.confirmBtn = confirmBtn;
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
        this.keepStableTip = keepStableTip;
        this.line1 = line1;
        this.line2 = line2;
        this.moveText = moveText;
        this.nowImg = nowImg;
        this.outBtn = outBtn;
        this.outdoorTip = outdoorTip;
        this.outsideLayout = outsideLayout;
        this.paramLayout = paramLayout;
        this.rePrepare = rePrepare;
        this.settingBtn = settingBtn;
        this.settingLayout = settingLayout;
        this.shootAnimaImg = shootAnimaImg;
        this.shootDistance = shootDistance;
        this.shotRegion = shotRegion;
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
     * The return type is narrowed from ViewBinding's View to RelativeLayout, so callers can use
     * RelativeLayout methods on the root without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. By LayoutInflater's rules, the layout_*
     * attributes on the XML root are then not turned into layout params, and the caller must place
     * the returned root, for example by passing getRoot() to setContentView.
     */
    @NonNull
    public static ActivityArTargetKnnAccuracyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because the root is
     * then added to it directly. A non-null parent also lets the inflater build layout params for
     * the root even when it is not attached.
     */
    @NonNull
    public static ActivityArTargetKnnAccuracyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot set to false. If the inflater attached the view
        // itself, it would return parent instead of the inflated root, and bind would then search
        // the wrong tree.
        View root = inflater.inflate(R.layout.activity_ar_target_knn_accuracy, parent, false);
        if (attachToParent) {
            // Appends the root as the last child of parent. This happens before bind runs, so the
            // view is already in parent even if bind then throws.
            parent.addView(root);
        }
        // Both inflate paths finish here, so inflating and binding an existing view validate the
        // tree in exactly the same way.
        return bind(root);
    }

    /**
     * Precondition: rootView must be a RelativeLayout whose descendants carry all 62 looked-up IDs
     * with matching classes. The result is a new binding each time; no lookup is cached between
     * calls.
     */
    @NonNull
    public static ActivityArTargetKnnAccuracyBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // The labeled block can only be left normally through the return statement inside it. Any
        // break skips that return, so control reaches the code after the block only when a lookup
        // failed, and id then holds the ID of the view that was absent.
        missingId: {
            // Lookups run in alphabetical order of ID names. Only the first absent view is
            // reported, and views after it are never checked during that call.
            id = R.id.bulletLayout;
            // findChildViewById searches beneath rootView and returns null when the ID is not
            // found. Its result is cast to the type of the local variable, so a wrongly typed view
            // throws a ClassCastException at this assignment.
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

            id = R.id.count_down_time_layout;
            LinearLayout countDownTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (countDownTimeLayout == null) {
                break missingId;
            }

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

            // The ID end_bulletLayout mixes underscores and camel case. The field name
            // endBulletLayout comes from it as written, so renaming the ID renames the field.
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

            // Because the variable is a plain View, this check only tests that some view with
            // end_layout_bg exists, whatever its class.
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

            // Example of ordering: if both end_score_10 and end_score_5 were absent, the error
            // would name end_score_10, because it is checked first.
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

            id = R.id.keep_stable_tip;
            RoundTextView keepStableTip = ViewBindings.findChildViewById(rootView, id);
            if (keepStableTip == null) {
                break missingId;
            }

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

            id = R.id.move_text;
            TextView moveText = ViewBindings.findChildViewById(rootView, id);
            if (moveText == null) {
                break missingId;
            }

            id = R.id.now_img;
            ImageView nowImg = ViewBindings.findChildViewById(rootView, id);
            if (nowImg == null) {
                break missingId;
            }

            id = R.id.out_btn;
            ImageView outBtn = ViewBindings.findChildViewById(rootView, id);
            if (outBtn == null) {
                break missingId;
            }

            // outdoor_tip sorts just before outside_layout, the one ID in the sequence that is not
            // looked up.
            id = R.id.outdoor_tip;
            TextView outdoorTip = ViewBindings.findChildViewById(rootView, id);
            if (outdoorTip == null) {
                break missingId;
            }

            // The root itself is used instead of a lookup, because findChildViewById searches only
            // below rootView and would never match the root's own ID. The cast throws
            // ClassCastException for a non-RelativeLayout root, and that happens before the
            // remaining 21 lookups run.
            RelativeLayout outsideLayout = (RelativeLayout) rootView;

            // From here on, the lookups continue in the same alphabetical order, resuming after
            // the root was taken as outsideLayout.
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

            id = R.id.tape_layout;
            RoundLinearLayout tapeLayout = ViewBindings.findChildViewById(rootView, id);
            if (tapeLayout == null) {
                break missingId;
            }

            // The vertical tape view and its container tape_layout are required like every other
            // view. Removing either from the layout makes bind throw, naming whichever of the two
            // is missing first.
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

            // A successful lookup here means all 62 children were found, so the return below
            // always receives non-null views.
            id = R.id.textureView;
            FullScreenTextureView textureView = ViewBindings.findChildViewById(rootView, id);
            if (textureView == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout once more for the first argument. Together with
            // outsideLayout, this passes the same object twice, so the binding holds the root
            // under two names.
            return new ActivityArTargetKnnAccuracyBinding((RelativeLayout) rootView, bulletLayout,
                    codeAdjustView, confirmBg, confirmBtn, countDownText, countDownTextLayout,
                    countDownTime, countDownTimeLayout, endAverageAll, endBottomLayout,
                    endBulletLayout, endCenterLayout, endCenterLayout3, endClose, endCountAll,
                    endCountAllTitle, endLayout, endLayoutBg, endOut, endScore10, endScore5,
                    endScore6, endScore7, endScore8, endScore9, endScoreAll, endScoreAllTitle,
                    endScoreImg, endScoreTime, endScoreTips, endTitle, endTopBg, flashBtn, gunType,
                    keepStableTip, line1, line2, moveText, nowImg, outBtn, outdoorTip, outsideLayout,
                    paramLayout, rePrepare, settingBtn, settingLayout, shootAnimaImg, shootDistance,
                    shotRegion, tapeLayout, tapeView, targetCountAll, targetNowShoot,
                    targetPaperType, targetScore10, targetScore5, targetScore6, targetScore7,
                    targetScore8, targetScore9, targetScoreAll, targetType, textureView);
        }
        // getResourceName returns the "package:type/entry" form. For example, if end_close were
        // absent, the message would end in ":id/end_close", preceded by the app's package name.
        // Since id always comes from R.id here, the name lookup has a real entry to resolve.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException with the fixed prefix joined to the
        // resource name. Code that wants to handle a missing view must therefore catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
