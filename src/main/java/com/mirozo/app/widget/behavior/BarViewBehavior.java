/*
 * Collapses a header LinearLayout upward as the user scrolls, and at the same time fills in the
 * bar it is attached to. The bar background and a rounded text container shift between two colors,
 * the container widens and a submit view fades in. onDependentViewChanged records the header and
 * the collapse range. onNestedPreScroll then adds each scroll delta to a running offset, moves the
 * header by it, consumes the delta while the header is still collapsing, and maps the offset to a
 * 0..1 progress for the colors, width and alpha. A downward scroll past the top restores the
 * expanded look.
 */
package com.mirozo.app.widget.behavior;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.mirozo.app.R;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.roundView.RoundFrameLayout;

/**
 * 联动header伸缩和垂直滚动
 */
public class BarViewBehavior extends CoordinatorLayout.Behavior<RelativeLayout> {
    private final String TAG = "BarViewBehavior";
    /**
     * Running sum of the dy values applied so far, where 0 is fully expanded; the upward branch
     * of onNestedPreScroll stores it and the downward reset sets it back to 0.
     */
    private int moveY = 0;//计算移动的相对高度
    private int headerViewMove;//headerView移动距离（与坐标相反）
    private int changeEvaluate;//透明度渐变色值
    private int bgChangeEvaluate;//背景颜色渐变色值
    private int initialEvaluate;//initialEvaluate 初始值颜色
    private int finalEvaluate;//finalEvaluate 目标值颜色
    private int bgInitialEvaluate;//bgInitialEvaluate 初始值颜色
    private int bgFinalEvaluate;//bgFinalEvaluate 目标值颜色
    /**
     * Progress denominator: 400 until onDependentViewChanged replaces it with header height minus
     * bar height, e.g. 600 - 200 = 400.
     */
    private int scrollMaxHeight;
    private float alpha;//渐变透明度
    private LinearLayout headerView;
    private ArgbEvaluator evaluator = new ArgbEvaluator();//渐变色值计算工具

    /**
     * Leaves the four color fields at 0.
     */
    public BarViewBehavior() {
        scrollMaxHeight = 400;
    }

    /**
     * Used when the behavior is named in layout XML; loads transparent-to-primary for the bar
     * background and transparent-to-white for the text container.
     */
    public BarViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollMaxHeight = 400;
        bgInitialEvaluate = context.getResources().getColor(R.color.transparent);
        bgFinalEvaluate = context.getResources().getColor(R.color.colorPrimary);
        initialEvaluate = context.getResources().getColor(R.color.transparent);
        finalEvaluate = context.getResources().getColor(R.color.white);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull RelativeLayout child, @NonNull View dependency) {
        // Any LinearLayout sibling counts as the header; with several of them, headerView ends up
        // as whichever one changed last.
        return dependency instanceof LinearLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull RelativeLayout child, @NonNull View dependency) {
        MyUtil.DLog("HeaderDependentView", "onDependentViewChanged");
        // onNestedPreScroll dereferences headerView, so this must run before the first scroll
        // reaches it.
        headerView = (LinearLayout) dependency;
        // Collapse range: how far the header can move up before only the bar's height of it
        // remains.
        scrollMaxHeight = dependency.getHeight() - child.getHeight();
        return true;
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
        MyUtil.DLog(TAG, "onNestedFling:   consumed:" + consumed + "  velocityY:" + velocityY);
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout child, @NonNull View target, float velocityX, float velocityY) {
        MyUtil.DLog(TAG, "onNestedPreFling:   velocityY:" + velocityY);
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Starts from the bar width and subtracts every child except index 1, leaving the room
        // index 1 can grow into; e.g. 1080 - 200 - 160 = 720.
        int widthSum = child.getWidth();//计算Layout出去的子view的宽度
        for (int i = 0; i < child.getChildCount(); i++) {
            if (i != 1) {
                widthSum = widthSum - child.getChildAt(i).getWidth();
            }
        }
        // Requires child 1 to be a FrameLayout whose first child is a RoundFrameLayout with at
        // least two children; otherwise these lines throw.
        RoundFrameLayout textContainer = (RoundFrameLayout) ((FrameLayout) child.getChildAt(1)).getChildAt(0);
        View textSubmit = textContainer.getChildAt(1);
        int textSubmitWidth = textSubmit.getWidth();
        // Candidate offset after this delta; dy is positive when the content is pushed upward.
        int y = moveY + dy;
        MyUtil.DLog(TAG, "onNestedPreScroll: dy:" + dy + "  y:" + y + "   moveY:" + moveY + "  height:" + (headerView.getHeight() - child.getHeight()) + "  consumed:" + consumed.length);
        //consumed指消耗  =>  [0]x轴消耗   [1]y轴消耗
        if (y < 0) {//手指下滑:重置header和标题栏的状态
            // Resets only if some upward travel was recorded: header back to 0, container shrunk
            // to the submit view's width, submit view hidden and both colors back to their initial
            // values.
            if (moveY > 0) {
                headerViewMove = 0;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textContainer.getLayoutParams();
                layoutParams.width = textSubmitWidth;
                textSubmit.setAlpha(0);
                child.setBackgroundColor(bgInitialEvaluate);
                textContainer.setBgColor(initialEvaluate);
                textContainer.setLayoutParams(layoutParams);
                headerView.setY(headerViewMove);
                moveY = 0;
            }
        } else {//手指上滑:当y>0,头部信息区继续收缩至完全消失（y<Header高度）；当y>Header高度时，ScrollView继续上滑
            // Skips deltas that leave the offset unchanged, such as dy = 0, so the views are not
            // rewritten for nothing.
            if (moveY != y) {
                // Within the collapse range the header follows the offset and the whole dy is
                // consumed, so the scrolling view stays put; with range 400, y = 150 puts the
                // header at -150.
                if (y <= headerView.getHeight() - child.getHeight()) {
                    headerViewMove = -y; //当y小于容器(Header包括容器自身)高度，继续上移Header
                    consumed[1] = dy;//consumed[]赋值为dy，表示事件完全由此view消耗，事件分配器执行Header的移动
                } else {//当y大于容器(Header包括容器自身)高度，ScrollView继续上滑，直到完全展示
                    // Past the range the header is pinned at -range and consumed[1] only covers the
                    // part of dy that finishes the collapse, so the scrolling view takes the rest.
                    headerViewMove = -(headerView.getHeight() - child.getHeight());//表示滑动窗口此刻的Y坐标(负数)
                    consumed[1] = Math.max(0, (headerView.getHeight() - child.getHeight()) - moveY);
                }
                //设置渐变色
                if (y / (float) scrollMaxHeight < 1) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textContainer.getLayoutParams();
                    layoutParams.width = (int) ((widthSum - textSubmitWidth) * (y / (float) scrollMaxHeight) + textSubmitWidth);
                    changeEvaluate = (Integer) evaluator.evaluate(y / (float) scrollMaxHeight, initialEvaluate, finalEvaluate);
                    bgChangeEvaluate = (Integer) evaluator.evaluate(y / (float) scrollMaxHeight, bgInitialEvaluate, bgFinalEvaluate);
                    alpha = y / (float) scrollMaxHeight;
                } else {
                    alpha = 1;
                    changeEvaluate = (Integer) evaluator.evaluate(alpha, initialEvaluate, finalEvaluate);
                    bgChangeEvaluate = (Integer) evaluator.evaluate(alpha, bgInitialEvaluate, bgFinalEvaluate);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textContainer.getLayoutParams();
                    layoutParams.width = widthSum;
                }
                textSubmit.setAlpha(alpha);
                child.setBackgroundColor(bgChangeEvaluate);
                textContainer.setBgColor(changeEvaluate);
                // Re-applies the params mutated above so that the new width gets laid out.
                textContainer.setLayoutParams(textContainer.getLayoutParams());
                headerView.setY(headerViewMove);
                // Stored only after the views are updated, so the next delta builds on the state
                // just drawn.
                moveY = y;
            }
        }
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout child, @NonNull View target, int type) {
        MyUtil.DLog(TAG, "onStopNestedScroll");
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }
}
