/*
 * Builds the typed view holder for the activity_ar_target_bottle layout. Callers either inflate
 * the layout through one of the two inflate methods or hand an already inflated tree to bind. bind
 * looks up each required child by id, in a fixed order, and stops at the first one that is absent.
 * When every view is found it builds one immutable instance whose public fields point straight at
 * those views, so the rest of the screen code never calls findViewById itself. No state is shared
 * beyond the view references captured at bind time.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.artarget.view.BulletLayout;
import com.mirozo.app.artarget.view.FullScreenTextureView;
import com.mirozo.app.artarget.view.KnnAdjustView;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.tapeView.TapeVerticalView;

/**
 * Holds direct references to every required view in the layout. Each field is final and set only
 * once, by the private constructor, so a given instance always refers to the same view tree it was
 * bound against.
 */
public final class ActivityArTargetBottleBinding implements ViewBinding {
    /**
     * The layout root, exposed through getRoot. It is the same object as outsideLayout, because
     * bind takes both from the root view passed to it.
     */
    private final RelativeLayout rootView;
    public final BulletLayout bottleBulletLayout;
    public final ImageView bottleGif1;
    public final ImageView bottleGif2;
    public final ImageView bottleGif3;
    public final ImageView bottleGif4;
    public final ImageView bottleGif5;
    public final BulletLayout bulletLayout;
    public final KnnAdjustView codeAdjustView;
    public final FrameLayout confirmBg;
    public final RoundTextView confirmBtn;
    public final TextView countDownText;
    public final FrameLayout countDownTextLayout;
    public final TextView countDownTime;
    public final LinearLayout countDownTimeLayout;
    public final TextView endAverageAll;
    public final FrameLayout endLayout;
    public final ImageView endOut;
    public final TextView endScore;
    public final TextView endScoreTime;
    public final TextView endScoreTitle;
    public final TextView endShootCount;
    public final TextView endTargetTimes;
    public final ImageView flashBtn;
    public final TextView gunType;
    public final TextView moveText;
    public final ImageView outBtn;
    public final TextView outdoorTip;
    /**
     * Not looked up by id. bind fills it by casting the root itself, so it is never null and
     * always identical to rootView.
     */
    public final RelativeLayout outsideLayout;
    public final FrameLayout paramLayout;
    public final TextView rePrepare;
    public final ImageView settingBtn;
    public final LinearLayout settingLayout;
    public final ImageView shootAnimaImg;
    public final TextView shootDistance;
    public final FrameLayout shotRegion;
    public final RoundLinearLayout tapeLayout;
    public final TapeVerticalView tapeView;
    public final TextView targetNowShoot;
    public final TextView targetPaperType;
    public final TextView targetType;
    public final ImageView templateBg;
    public final RelativeLayout templateLayout;
    public final FullScreenTextureView textureView;

    /**
     * Private, so the only way to get an instance is bind, directly or through inflate. The
     * parameter order must match the argument order in bind's final call. Many parameters share a
     * type, such as the TextViews, so swapping two of them would still compile but would wire the
     * wrong views to the fields.
     */
    private ActivityArTargetBottleBinding(RelativeLayout rootView, BulletLayout bottleBulletLayout,
                                          ImageView bottleGif1, ImageView bottleGif2, ImageView bottleGif3,
                                          ImageView bottleGif4, ImageView bottleGif5, BulletLayout bulletLayout,
                                          KnnAdjustView codeAdjustView, FrameLayout confirmBg,
                                          RoundTextView confirmBtn, TextView countDownText,
                                          FrameLayout countDownTextLayout, TextView countDownTime,
                                          LinearLayout countDownTimeLayout, TextView endAverageAll,
                                          FrameLayout endLayout, ImageView endOut, TextView endScore,
                                          TextView endScoreTime, TextView endScoreTitle, TextView endShootCount,
                                          TextView endTargetTimes, ImageView flashBtn, TextView gunType,
                                          TextView moveText, ImageView outBtn, TextView outdoorTip,
                                          RelativeLayout outsideLayout, FrameLayout paramLayout, TextView rePrepare,
                                          ImageView settingBtn, LinearLayout settingLayout, ImageView shootAnimaImg,
                                          TextView shootDistance, FrameLayout shotRegion, RoundLinearLayout tapeLayout,
                                          TapeVerticalView tapeView, TextView targetNowShoot, TextView targetPaperType,
                                          TextView targetType, ImageView templateBg, RelativeLayout templateLayout,
                                          FullScreenTextureView textureView) {
        this.rootView = rootView;
        this.bottleBulletLayout = bottleBulletLayout;
        this.bottleGif1 = bottleGif1;
        this.bottleGif2 = bottleGif2;
        this.bottleGif3 = bottleGif3;
        this.bottleGif4 = bottleGif4;
        this.bottleGif5 = bottleGif5;
        this.bulletLayout = bulletLayout;
        this.codeAdjustView = codeAdjustView;
        this.confirmBg = confirmBg;
        this.confirmBtn = confirmBtn;
        this.countDownText = countDownText;
        this.countDownTextLayout = countDownTextLayout;
        this.countDownTime = countDownTime;
        this.countDownTimeLayout = countDownTimeLayout;
        this.endAverageAll = endAverageAll;
        this.endLayout = endLayout;
        this.endOut = endOut;
        this.endScore = endScore;
        this.endScoreTime = endScoreTime;
        this.endScoreTitle = endScoreTitle;
        this.endShootCount = endShootCount;
        this.endTargetTimes = endTargetTimes;
        this.flashBtn = flashBtn;
        this.gunType = gunType;
        this.moveText = moveText;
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
        this.targetNowShoot = targetNowShoot;
        this.targetPaperType = targetPaperType;
        this.targetType = targetType;
        this.templateBg = templateBg;
        this.templateLayout = templateLayout;
        this.textureView = textureView;
    }

    /**
     * Returns the inflated or bound root. The return type narrows the ViewBinding contract to
     * RelativeLayout, so callers can use it without a cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. The layout root therefore gets no LayoutParams
     * from a parent until the caller places it, for example with setContentView.
     */
    public static ActivityArTargetBottleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, the
     * addView call throws a NullPointerException after inflation.
     */
    public static ActivityArTargetBottleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot set to false, even when attaching. LayoutInflater
        // returns the parent rather than the new view when it attaches by itself, and bind needs
        // the layout's own root.
        View root = inflater.inflate(R.layout.activity_ar_target_bottle, parent, false);
        if (attachToParent) {
            // Adding the view by hand keeps the LayoutParams that the inflater generated from
            // parent, so the result matches inflating with attachment turned on.
            parent.addView(root);
        }
        // Binding happens after any attachment. A missing view therefore throws only after the
        // root has already been added to parent.
        return bind(root);
    }

    /**
     * Preconditions are that rootView is a RelativeLayout and that it contains a descendant with
     * each required id and of the expected type. A missing id ends in a NullPointerException
     * naming that id. A wrong root type or a view of the wrong class ends in a ClassCastException
     * instead.
     */
    public static ActivityArTargetBottleBinding bind(View rootView) {
        // Any missing child view jumps out with its id so the error can name it.
        int id;
        // The labelled block lets every failed lookup leave through one exit. After a break,
        // control resumes right after the block with id still holding the id that failed. If the
        // block completes, it always returns, so the code after it runs only on a miss.
        missingId: {
            id = R.id.bottle_bullet_layout;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself. Its generic return type is inferred from the variable, so a view
            // found with this id but of another class fails at this assignment rather than
            // returning null.
            BulletLayout bottleBulletLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottleBulletLayout == null) {
                break missingId;
            }

            // The five bottle image views are checked one by one, so if bottle_gif_1 through
            // bottle_gif_3 exist but bottle_gif_4 does not, the error names bottle_gif_4 and
            // bottle_gif_5 is never looked at.
            id = R.id.bottle_gif_1;
            ImageView bottleGif1 = ViewBindings.findChildViewById(rootView, id);
            if (bottleGif1 == null) {
                break missingId;
            }

            id = R.id.bottle_gif_2;
            ImageView bottleGif2 = ViewBindings.findChildViewById(rootView, id);
            if (bottleGif2 == null) {
                break missingId;
            }

            id = R.id.bottle_gif_3;
            ImageView bottleGif3 = ViewBindings.findChildViewById(rootView, id);
            if (bottleGif3 == null) {
                break missingId;
            }

            id = R.id.bottle_gif_4;
            ImageView bottleGif4 = ViewBindings.findChildViewById(rootView, id);
            if (bottleGif4 == null) {
                break missingId;
            }

            id = R.id.bottle_gif_5;
            ImageView bottleGif5 = ViewBindings.findChildViewById(rootView, id);
            if (bottleGif5 == null) {
                break missingId;
            }

            // This id is written in camelCase unlike most others in the layout. The lookup must
            // use R.id.bulletLayout exactly as generated, separate from R.id.bottle_bullet_layout
            // above.
            id = R.id.bulletLayout;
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

            // The order of these checks decides which id an error reports. If both confirm_btn and
            // end_score were absent, only confirm_btn would be named, because it is checked first
            // and the block exits there.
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

            id = R.id.end_layout;
            FrameLayout endLayout = ViewBindings.findChildViewById(rootView, id);
            if (endLayout == null) {
                break missingId;
            }

            id = R.id.end_out;
            ImageView endOut = ViewBindings.findChildViewById(rootView, id);
            if (endOut == null) {
                break missingId;
            }

            id = R.id.end_score;
            TextView endScore = ViewBindings.findChildViewById(rootView, id);
            if (endScore == null) {
                break missingId;
            }

            id = R.id.end_score_time;
            TextView endScoreTime = ViewBindings.findChildViewById(rootView, id);
            if (endScoreTime == null) {
                break missingId;
            }

            id = R.id.end_score_title;
            TextView endScoreTitle = ViewBindings.findChildViewById(rootView, id);
            if (endScoreTitle == null) {
                break missingId;
            }

            id = R.id.end_shoot_count;
            TextView endShootCount = ViewBindings.findChildViewById(rootView, id);
            if (endShootCount == null) {
                break missingId;
            }

            id = R.id.end_target_times;
            TextView endTargetTimes = ViewBindings.findChildViewById(rootView, id);
            if (endTargetTimes == null) {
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

            // The root needs no lookup and no null check, since rootView is the argument itself. A
            // non-RelativeLayout root throws a ClassCastException here, before the remaining
            // lookups run.
            RelativeLayout outsideLayout = (RelativeLayout) rootView;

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

            id = R.id.tape_view;
            TapeVerticalView tapeView = ViewBindings.findChildViewById(rootView, id);
            if (tapeView == null) {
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

            id = R.id.target_type;
            TextView targetType = ViewBindings.findChildViewById(rootView, id);
            if (targetType == null) {
                break missingId;
            }

            id = R.id.template_bg;
            ImageView templateBg = ViewBindings.findChildViewById(rootView, id);
            if (templateBg == null) {
                break missingId;
            }

            id = R.id.template_layout;
            RelativeLayout templateLayout = ViewBindings.findChildViewById(rootView, id);
            if (templateLayout == null) {
                break missingId;
            }

            // This is the last lookup. Reaching the return below means all the required views were
            // found.
            id = R.id.textureView;
            FullScreenTextureView textureView = ViewBindings.findChildViewById(rootView, id);
            if (textureView == null) {
                break missingId;
            }

            // The root is cast again for the rootView parameter. That cast cannot fail here,
            // because the same cast already succeeded when outsideLayout was set.
            return new ActivityArTargetBottleBinding((RelativeLayout) rootView, bottleBulletLayout,
                    bottleGif1, bottleGif2, bottleGif3, bottleGif4, bottleGif5, bulletLayout,
                    codeAdjustView, confirmBg, confirmBtn, countDownText, countDownTextLayout,
                    countDownTime, countDownTimeLayout, endAverageAll, endLayout, endOut, endScore,
                    endScoreTime, endScoreTitle, endShootCount, endTargetTimes, flashBtn, gunType,
                    moveText, outBtn, outdoorTip, outsideLayout, paramLayout, rePrepare,
                    settingBtn, settingLayout, shootAnimaImg, shootDistance, shotRegion,
                    tapeLayout, tapeView, targetNowShoot, targetPaperType, targetType, templateBg,
                    templateLayout, textureView);
        }
        // Reached only through a break, so id holds the first id that was not found.
        // getResourceName turns it into the full package:type/entry form, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries the resource name, for example one ending in id/confirm_btn, so a
        // layout that lacks a required view fails at bind time instead of later on a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
