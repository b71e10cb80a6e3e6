/*
 * Slides the attached view out to the right while a vertical nested scroll runs and slides it back
 * when scrolling stops. Two 500 ms translate animations do the moves, and three flags track
 * whether each animation is playing and whether a scroll is in progress. The scroll callbacks
 * start an animation only when neither one is playing. Each animation's end listener then checks
 * the scroll flag and plays the opposite animation if the state changed in the meantime, so the
 * view ends up matching the latest scroll state.
 */
package com.mirozo.app.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.mirozo.app.utils.MyUtil;

/**
 * 购物车Fab CoordinatorLayout 行为控制
 */
public class ShopCarFabBehavior extends CoordinatorLayout.Behavior<RelativeLayout> {
    private final String TAG = "ShopCarFabBehavior";
    /**
     * Set by the scroll callbacks before any animation starts, so the listeners that read it never
     * see null.
     */
    private RelativeLayout child;
    private boolean isStartPlaying = false;
    private boolean isEndPlaying = false;
    private boolean isScrolling = false;
    private TranslateAnimation endAnimation;
    private TranslateAnimation startAnimation;

    /**
     * Only constructor, the form CoordinatorLayout calls when the behavior is named in layout XML.
     */
    public ShopCarFabBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        //根据需要自定义动画
        endAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        // endAnimation moves from x = 0 to one full width of the view to the right; startAnimation
        // below is its reverse, from one width back to 0, with no vertical change in either.
        endAnimation.setDuration(500);
        startAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        startAnimation.setDuration(500);

        endAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                isEndPlaying = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The hide has finished; if scrolling stopped during it, onStopNestedScroll
                // skipped the show, so the show is played here instead.
                isEndPlaying = false;
                //如果在动画执行过程中滑动又停下了
                if (!isScrolling && !isStartPlaying && !isEndPlaying) {
                    child.startAnimation(startAnimation);
                    child.setVisibility(View.VISIBLE);
                }

            }
        });
        startAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                isStartPlaying = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The show has finished; if scrolling resumed during it, onNestedScroll skipped
                // the hide, so the hide is played here instead.
                isStartPlaying = false;
                //如果在动画执行过程中滑动又启动了
                if (isScrolling && !isStartPlaying && !isEndPlaying) {
                    child.startAnimation(endAnimation);
                    child.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        MyUtil.DLog(TAG, "onStartNestedScroll");
        // 根据滚动的方向，判断是否是我们要处理的（垂直方向）
        return (axes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type));
    }

    @Override
    public void onNestedScrollAccepted(@NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout child, @NonNull View target, float velocityX, float velocityY) {
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        MyUtil.DLog(TAG, "onNestedPreScroll");
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        MyUtil.DLog(TAG, "  dxConsumed:" + dxConsumed + "  dyConsumed:" + dyConsumed + "  dxUnconsumed:" + dxUnconsumed + "  dyUnconsumed:" + dyUnconsumed);
        // Set before the check so that a running show animation's end listener sees that scrolling
        // is active.
        isScrolling = true;
        // Only a visible view is hidden, so the many scroll steps of one gesture do not restart
        // the hide.
        if (child.getVisibility() == View.VISIBLE) {
            this.child = child;
            // No restart while either animation runs; the show listener catches up once it ends.
            if (!isEndPlaying && !isStartPlaying) {
                child.startAnimation(endAnimation);
                child.setVisibility(View.INVISIBLE);
            }
        }
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout child, @NonNull View target, int type) {
        MyUtil.DLog(TAG, "onStopNestedScroll");
        // Cleared before the check so that a running hide animation's end listener knows to bring
        // the view back.
        isScrolling = false;
        // Only an INVISIBLE view is shown again; a GONE view is left as it is.
        if (child.getVisibility() == View.INVISIBLE) {
            this.child = child;
            if (!isEndPlaying && !isStartPlaying) {
                child.startAnimation(startAnimation);
                child.setVisibility(View.VISIBLE);
            }
        }
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }
}
