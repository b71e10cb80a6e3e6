/*
 * Drives a loading overlay, an error overlay and an optional action bar that already exist in an
 * activity or view layout under fixed ids. Construction shows the loading view and starts its
 * frame animation. The caller then calls cancelLoadingDelay when data arrives or loadError when it
 * fails. The reload button hides the error view and, after 500 ms, asks the listener to fetch
 * again. onDestroy drops pending delayed work and stops the animation.
 */
package com.mirozo.app.widget.widgetUtils;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.mirozo.app.R;
import com.mirozo.app.utils.MyUtil;

public class LoadingViewUtil {

    private LinearLayout loadingView;    //加载界面
    private LinearLayout loadingErrorView; //加载出错

    private LinearLayout actionbarLayout; // 头部的LinearLayout
    private ImageView actionbarBack; // 标题的左图片
    private TextView actionbarTitle; // 标题
    private ImageView actionbarRight; // 头部的button

    private TextView reloadBtn;
    private ImageView animationImg;
    private AnimationDrawable animationDrawable;

    /**
     * The handler is bound to the main looper so delayed hides and retry callbacks run on the UI
     * thread. Its queue is cleared in onDestroy.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private OnLoadErrorClickListener listener;

    /**
     * Every id below must exist in the activity's current layout, and the animation image's
     * drawable must be an AnimationDrawable, or the cast throws ClassCastException.
     */
    public LoadingViewUtil(@NonNull Activity activity, OnLoadErrorClickListener listener) {
        this.listener = listener;
        loadingView = activity.findViewById(R.id.loading_view);

        actionbarLayout = activity.findViewById(R.id.actionbar_load_layout);
        actionbarBack = activity.findViewById(R.id.actionbar_load_back);
        actionbarTitle = activity.findViewById(R.id.actionbar_load_title);
        actionbarRight = activity.findViewById(R.id.actionbar_load_right);

        animationImg = activity.findViewById(R.id.animation_img);
        animationDrawable = (AnimationDrawable) animationImg.getDrawable();
        animationDrawable.start();

        loadingErrorView = activity.findViewById(R.id.loading_error_view);
        loadingView.setVisibility(View.VISIBLE);

        reloadBtn = activity.findViewById(R.id.reload_btn);
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the error view uncovers the loading view underneath, which loadError left
                // visible with its animation running, so the user sees loading while the retry
                // waits.
                loadingErrorView.setVisibility(View.GONE);
                // The listener fires 500 ms later, and only if one was supplied.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (LoadingViewUtil.this.listener != null) {
                            LoadingViewUtil.this.listener.OnLoadErrorClick();
                        }
                    }
                }, 500);
            }
        });
    }

    /**
     * Same setup as the activity constructor, but the ids are looked up under the given view, so
     * it works inside fragments or custom layouts.
     */
    public LoadingViewUtil(@NonNull View view, OnLoadErrorClickListener listener) {
        this.listener = listener;
        loadingView = view.findViewById(R.id.loading_view);

        actionbarLayout = view.findViewById(R.id.actionbar_load_layout);
        actionbarBack = view.findViewById(R.id.actionbar_load_back);
        actionbarTitle = view.findViewById(R.id.actionbar_load_title);
        actionbarRight = view.findViewById(R.id.actionbar_load_right);

        loadingErrorView = view.findViewById(R.id.loading_error_view);
        loadingView.setVisibility(View.VISIBLE);

        animationImg = view.findViewById(R.id.animation_img);
        animationDrawable = (AnimationDrawable) animationImg.getDrawable();
        animationDrawable.start();

        reloadBtn = view.findViewById(R.id.reload_btn);
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingErrorView.setVisibility(View.GONE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (LoadingViewUtil.this.listener != null) {
                            LoadingViewUtil.this.listener.OnLoadErrorClick();
                        }
                    }
                }, 500);
            }
        });
    }

    /**
     * This overload sets only the title and back handler. actionbarRight is found but never
     * configured by this class.
     */
    public void setActionbar(View.OnClickListener btnClickListener, String title) {
        actionbarLayout.setVisibility(View.VISIBLE);
        actionbarBack.setOnClickListener(btnClickListener);
        actionbarTitle.setText(title);
    }

    /**
     * 自定义颜色
     */
    public void setActionbar(View.OnClickListener btnClickListener, String title, @ColorRes int bgResid, @DrawableRes int backRes) {
        actionbarLayout.setVisibility(View.VISIBLE);
        actionbarLayout.setBackgroundResource(bgResid);
        actionbarBack.setImageResource(backRes);
        actionbarBack.setOnClickListener(btnClickListener);
        actionbarTitle.setText(title);
    }

    /**
     * 沉浸式效果
     */
    public void setImmersiveBar(View.OnClickListener btnClickListener, String title) {
        actionbarLayout.setVisibility(View.VISIBLE);
        actionbarBack.setOnClickListener(btnClickListener);
        actionbarTitle.setText(title);
        // The status-bar adjustment is delegated to MyUtil, applied to the action bar's own
        // layout.
        MyUtil.setImmersiveBar(actionbarLayout.getContext(), actionbarLayout);
    }

    /**
     * 自定义颜色/自定义背景 沉浸式效果
     */
    public void setImmersiveBar(View.OnClickListener btnClickListener, String title, @ColorInt int color,
                                @ColorRes int bgResid, @DrawableRes int backRes) {
        actionbarLayout.setVisibility(View.VISIBLE);
        actionbarLayout.setBackgroundResource(bgResid);
        actionbarBack.setImageResource(backRes);
        actionbarBack.setOnClickListener(btnClickListener);
        actionbarTitle.setText(title);
        actionbarTitle.setTextColor(color);
        MyUtil.setImmersiveBar(actionbarLayout.getContext(), actionbarLayout);
    }

    /**
     * Both overlays get the same color so switching between them does not flash a different
     * background.
     */
    public void setLoadingViewColor(@ColorInt int color) {
        loadingView.setBackgroundColor(color);
        loadingErrorView.setBackgroundColor(color);
    }

    public void cancelLoadingDelay() {
        // Only acts while the loading view is still showing. The hide and animation stop happen
        // 500 ms later; a second call in that window just posts a second, harmless hide.
        if (loadingView.getVisibility() != View.GONE) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingView.setVisibility(View.GONE);
                    animationDrawable.stop();
                }
            }, 500);
        }
    }

    public void loadError() {
        // An error is shown only while loading is still visible, so once cancelLoadingDelay has
        // hidden it, later errors are ignored. Restarting the animation keeps it running for when
        // a retry uncovers the loading view.
        if (loadingView.getVisibility() != View.GONE) {
            loadingErrorView.setVisibility(View.VISIBLE);
            animationDrawable.start();
        }
    }

    public interface OnLoadErrorClickListener {
        void OnLoadErrorClick();
    }

    public void onDestroy() {
        // A null token removes every pending runnable, so no delayed hide or retry fires after
        // teardown.
        handler.removeCallbacksAndMessages(null);
        animationDrawable.stop();
    }
}
