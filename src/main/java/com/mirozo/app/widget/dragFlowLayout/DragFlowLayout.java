/*
 * FlowLayout whose children can be reordered: a long press picks a child up, it follows the
 * finger, and on release it moves to the place of the child it was dropped on.
 */
package com.mirozo.app.widget.dragFlowLayout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.mirozo.app.widget.flowLayout.FlowLayout;

/**
 * The drag state lives in dragView. A long press sets it, and ACTION_UP or ACTION_CANCEL clears
 * it. While it is set, this layout intercepts the gesture and moves the view by translation only,
 * until the drop changes the child order.
 */
public class DragFlowLayout extends FlowLayout {

    private final GestureDetector detector;
    private View dragView;
    private float downX;
    private float downY;

    public DragFlowLayout(Context context) {
        this(context, null);
    }

    public DragFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                // Picks the first visible child, in index order, under the press. If the press is
                // on empty space, dragView stays null and nothing is dragged.
                dragView = childAt(e.getX(), e.getY(), null);
                if (dragView != null) {
                    downX = e.getX();
                    downY = e.getY();
                    dragView.setAlpha(0.7f);
                    dragView.setTranslationZ(8);
                    // Stops scrolling parents from taking the gesture away while a child is being
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
        });
    }

    /**
     * Returns the first visible child, in index order, whose hit rect contains the point, or null
     * if there is none. Hit rects include translation, so the dragged view follows the finger. The
     * except parameter keeps a drop from finding the dragged view itself.
     */
    private View childAt(float x, float y, View except) {
        Rect rect = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.getHitRect(rect);
            if (child != except && child.getVisibility() == VISIBLE && rect.contains((int) x, (int) y)) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The detector must see events here as well, because children may consume them. Once a
        // long press has picked a child, returning true routes the rest of the gesture to
        // onTouchEvent.
        detector.onTouchEvent(ev);
        return dragView != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        if (dragView == null) {
            // Returns true even when nothing is being dragged, so the layout keeps receiving the
            // gesture and the detector can still detect a long press.
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The offset is measured from the press point. A finger that has moved 30 px right
                // shifts the view 30 px right.
                dragView.setTranslationX(event.getX() - downX);
                dragView.setTranslationY(event.getY() - downY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                View target = childAt(event.getX(), event.getY(), dragView);
                View dropped = dragView;
                // Cleared before removeView and addView so that a new gesture starts fresh. The
                // visual effects are undone whether the drop succeeds or not.
                dragView = null;
                dropped.setTranslationX(0);
                dropped.setTranslationY(0);
                dropped.setAlpha(1f);
                dropped.setTranslationZ(0);
                // Only ACTION_UP reorders the children; ACTION_CANCEL just restores the view.
                // Dragging index 1 onto index 4 puts it after that child, because removing it
                // shifts the target to 3. Dragging index 4 onto index 1 puts it before that child.
                if (target != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    int index = indexOfChild(target);
                    removeView(dropped);
                    addView(dropped, index);
                }
                break;
        }
        return true;
    }
}
