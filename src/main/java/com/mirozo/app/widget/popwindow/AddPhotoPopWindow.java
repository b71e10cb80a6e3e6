/*
 * A popup offering three choices: shoot, pick a photo or pick a video. Each choice is passed on to
 * the OnTypeItemClickListener given through setOnTypeItemClickListener. The constructor inflates
 * the layout, wires the three click handlers and sets the window to wrap its content and take
 * focus. The listener must be set before any item is tapped, because the handlers call it
 * directly. backgroundAlpha is a separate helper for dimming the host activity.
 */
package com.mirozo.app.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.mirozo.app.R;

public class AddPhotoPopWindow extends PopupWindow {
    private OnTypeItemClickListener onTypeItemClickListener;
    private View mContentView;
    Context mContext;
    private LinearLayout photo_layout;
    private LinearLayout video_layout;
    private LinearLayout shoot_layout;
    private LayoutInflater mInflater;

    public AddPhotoPopWindow(Context context) {
        super(context);
        mContext = context;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent, so its root layout params are ignored and the
        // size comes from setWidth and setHeight below.
        mContentView = mInflater.inflate(R.layout.view_addphoto_popwindow, null);

        //拍摄
        shoot_layout = mContentView.findViewById(R.id.shoot_layout);
        //相册
        photo_layout = mContentView.findViewById(R.id.photo_layout);
        //视频
        video_layout = mContentView.findViewById(R.id.video_layout);

        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes ACTION_OUTSIDE events before the popup's own touch
                // handling sees them. Every other event returns false and is handled as usual.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });

        //拍摄
        shoot_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on setOnTypeItemClickListener having been called before the popup is
                // shown.
                onTypeItemClickListener.OnShoot();
            }
        });
        //相册
        photo_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTypeItemClickListener.OnSelectPhoto();
            }
        });
        //视频
        video_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTypeItemClickListener.OnSelectVideo();
            }
        });
    }

    /**
     * Sets the alpha of the given activity's window, for example 0.5f to dim it while the popup
     * shows and 1f to restore it. Nothing in this class calls it, so callers must do so
     * themselves.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    public interface OnTypeItemClickListener {
        void OnShoot();

        void OnSelectPhoto();

        void OnSelectVideo();
    }

    public void setOnTypeItemClickListener(OnTypeItemClickListener onTypeItemClickListener) {
        this.onTypeItemClickListener = onTypeItemClickListener;
    }
}
