/*
 * A Glide bitmap target that keeps the member bean passed to its constructor. When a bitmap loads,
 * it hands the bitmap and that bean to an overload that subclasses can override. By default the
 * overload does nothing, so the bitmap is dropped.
 */
package com.mirozo.app.widget.glide.target;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mirozo.app.fight.bean.FightMemberBean;

public class GlideLocateOneTarget extends SimpleTarget<Bitmap> {

    private FightMemberBean fightMemberBean;

    public GlideLocateOneTarget(FightMemberBean fightMemberBean) {
        this.fightMemberBean = fightMemberBean;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        onResourceReady(fightMemberBean, resource, transition);
    }

    public void onResourceReady(final FightMemberBean fightMemberBean, Bitmap resource, Transition<? super Bitmap> transition) {

    }
}
