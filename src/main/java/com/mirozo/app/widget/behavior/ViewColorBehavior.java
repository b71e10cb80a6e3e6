/*
 * Keeps a child view placed directly under the bottom edge of a dependency view that is picked by
 * id in XML attributes, and follows the dependency as it is translated. The constructor reads the
 * dependency id and two colors. layoutDependsOn matches the dependency by that id, and
 * onDependentViewChanged moves the child.
 */
package com.mirozo.app.widget.behavior;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.mirozo.app.R;

import java.lang.ref.WeakReference;

/**
 * 子View跟随其他View移动
 */
public class ViewColorBehavior extends CoordinatorLayout.Behavior {
    private final String TAG = "RecyclerViewBehavior";
    private int mDependViewId;
    private int startColor;
    private int endColor;
    private int changeColor;
    private WeakReference<View> dependentReference;

    public ViewColorBehavior() {
    }

    public ViewColorBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Missing attributes fall back to id 0 and color 0.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ViewColorBehavior);
        mDependViewId = array.getResourceId(R.styleable.ViewColorBehavior_vc_dependsOn, 0);
        startColor = array.getColor(R.styleable.ViewColorBehavior_vc_startColor, 0);
        endColor = array.getColor(R.styleable.ViewColorBehavior_vc_endColor, 0);
        array.recycle();

    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, View dependency) {
        if (dependency != null && dependency.getId() == mDependViewId) {
            // Held weakly, so the behavior does not keep the dependency view reachable by itself.
            dependentReference = new WeakReference<>(dependency);
            return true;
        }
        return super.layoutDependsOn(parent, child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        if (dependency != null && dependency.getId() == mDependViewId) {
            // Bottom edge of the dependency, clamped at 0: height 300 with translationY -120 gives
            // 180, while translationY -400 gives -100, which becomes 0.
            float childTranslationY = dependency.getHeight() + dependency.getTranslationY();
            ArgbEvaluator evaluator = new ArgbEvaluator();
            childTranslationY = childTranslationY < 0 ? 0 : childTranslationY;
            child.setTranslationY(childTranslationY);
            return true;
        }
        return super.onDependentViewChanged(parent, child, dependency);
    }
}
