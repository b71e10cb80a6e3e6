/*
 * Gives each activity one shared full-screen blur overlay for its dialogs. The constructor finds
 * or adds the overlay in the host activity's decor view. show() calls the overlay's blur() before
 * the dialog window opens, and attaching and detaching the dialog window call the overlay's show()
 * and hide().
 */
package com.mirozo.app.widget.CustomDialog.blurDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;

import com.mirozo.app.R;

public class BlurDialog extends Dialog {

    /**
     * Shared by every BlurDialog in the same activity. It is null when the context chain holds no
     * activity, and then every call below skips it.
     */
    protected BlurView mBlurView;

    public BlurDialog(Context context) {
        super(context);
        init(context);
    }

    public BlurDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected BlurDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * Looks the overlay up by its fixed id first, so a second dialog on the same activity reuses
     * that view instead of stacking another one. A newly created overlay starts fully transparent
     * and fills the decor view.
     */
    private void init(Context context) {
        Activity activity = getActivityFromContext(context);
        if (activity == null) {
            return;
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        mBlurView = decorView.findViewById(R.id.blur_dialog_bg);
        if (mBlurView == null) {
            mBlurView = new BlurView(activity);
            mBlurView.setId(R.id.blur_dialog_bg);
            mBlurView.setAlpha(0);
            decorView.addView(mBlurView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it finds an Activity. Returns
     * null when the chain ends without one, as with an application context.
     */
    private Activity getActivityFromContext(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        // blur() runs before super.show(), so it happens before the dialog window is attached and
        // the overlay's show() is called.
        if (mBlurView != null) {
            mBlurView.blur();
        }
        super.show();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mBlurView != null) {
            mBlurView.show();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mBlurView != null) {
            mBlurView.hide();
        }
    }
}
