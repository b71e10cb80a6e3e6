/*
 * Builds its own loading overlay from ViewMmLoadingBinding and adds it to a caller-supplied
 * parent, instead of finding views already in a layout. The same overlay switches between an
 * animation state and an error state. cancelLoading removes it from the parent, and showLoading
 * adds it back. The reload button flips straight back to the animation and calls the listener with
 * no delay. Delayed variants post to a main-looper handler that onDestroy clears.
 */
package com.mirozo.app.widget.widgetUtils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.mirozo.app.R;
import com.mirozo.app.databinding.ViewMmLoadingBinding;

public class MMLoadingViewUtil {

    private ViewMmLoadingBinding binding;

    private AnimationDrawable animationDrawable;

    private Handler handler = new Handler(Looper.getMainLooper());

    private OnLoadErrorClickListener listener;

    private ViewGroup root;

    public MMLoadingViewUtil(Context activity, ViewGroup root, OnLoadErrorClickListener listener) {
        this.listener = listener;
        this.root = root;

        // Inflating with attachToRoot false gives the overlay layout params from root without
        // adding it; the add happens in showLoading.
        binding = ViewMmLoadingBinding.inflate(LayoutInflater.from(activity), root, false);
        animationDrawable = (AnimationDrawable) binding.animationImg.getDrawable();

        // Unlike LoadingViewUtil, the retry switches to the animation at once and calls the
        // listener immediately.
        binding.reloadBtn.setOnClickListener(view -> {
            showAnimationView();
            if (this.listener != null) {
                this.listener.OnLoadErrorClick();
            }
        });

        showLoading();
    }

    public void setActionbar(View.OnClickListener btnClickListener, String title) {
        binding.actionbarLoadLayout.setVisibility(View.VISIBLE);
        binding.actionbarLoadBack.setOnClickListener(btnClickListener);
        binding.actionbarLoadTitle.setText(title);
    }
    

    /**
     * 自定义颜色
     */
    public void setActionbar(View.OnClickListener btnClickListener, String title, @ColorRes int bgResid, @DrawableRes int backRes) {
        binding.actionbarLoadLayout.setVisibility(View.VISIBLE);
        binding.actionbarLoadLayout.setBackgroundResource(bgResid);
        binding.actionbarLoadBack.setImageResource(backRes);
        binding.actionbarLoadBack.setOnClickListener(btnClickListener);
        binding.actionbarLoadTitle.setText(title);
    }

    /**
     * 沉浸式效果
     */
    public void setImmersiveBar(View.OnClickListener btnClickListener, String title) {
        binding.actionbarLoadLayout.setVisibility(View.VISIBLE);
        binding.actionbarLoadBack.setOnClickListener(btnClickListener);
        binding.actionbarLoadTitle.setText(title);
        initImmersiveBar(binding.actionbarLoadLayout.getContext(), binding.actionbarLoadLayout);
    }

    /**
     * 自定义颜色/自定义背景 沉浸式效果
     */
    public void setImmersiveBar(View.OnClickListener btnClickListener, String title, @ColorInt int color,
                                @ColorRes int bgResid, @DrawableRes int backRes) {
        binding.actionbarLoadLayout.setVisibility(View.VISIBLE);
        binding.actionbarLoadLayout.setBackgroundResource(bgResid);
        binding.actionbarLoadBack.setImageResource(backRes);
        binding.actionbarLoadBack.setOnClickListener(btnClickListener);
        binding.actionbarLoadTitle.setText(title);
        binding.actionbarLoadTitle.setTextColor(color);
        initImmersiveBar(binding.actionbarLoadLayout.getContext(), binding.actionbarLoadLayout);
    }

    /**
     * Sets the bar's height to the system status_bar_height plus mm_actionbarSize, and pads its
     * top by the status-bar height. For example, with a 72 px status bar and a 144 px action bar,
     * the height is 216 px with 72 px top padding. If the system dimen is missing, the id is 0, so
     * no padding is added and the height is just the action bar.
     */
    private void initImmersiveBar(Context activity, View titleBar) {

        int statusBarHeight = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int actionBarHeight = (int) activity.getResources().getDimension(R.dimen.mm_actionbarSize);
        if (resourceId > 0) {
            statusBarHeight = titleBar.getResources().getDimensionPixelSize(resourceId);
            titleBar.setPadding(0, statusBarHeight, 0, 0);
        }
        ViewGroup.LayoutParams params = titleBar.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = statusBarHeight + actionBarHeight;
        titleBar.setLayoutParams(params);
    }

    public void setLoadingViewColor(@ColorInt int color) {
        binding.loadingView.setBackgroundColor(color);
    }

    public void showLoading() {
        showAnimationView();
        // addView throws IllegalStateException if the overlay already has a parent. The
        // constructor already calls this, so showLoading must only be called again after
        // cancelLoading.
        root.addView(binding.loadingView);
    }

    public void cancelLoading() {
        animationDrawable.stop();
        // removeView is a no-op when the overlay is not a child of root, so repeated cancels are
        // harmless.
        root.removeView(binding.loadingView);
    }

    public void cancelLoadingDelay() {
        // The hide waits 200 ms, while loadErrorDelay waits 300 ms. If both are posted, the
        // overlay is removed before the error state is set.
        handler.postDelayed(() -> {
            cancelLoading();
        }, 200);
    }

    public void loadError() {
        showErrorView();
    }

    public void loadErrorDelay() {
        handler.postDelayed(() -> {
            loadError();
        }, 300);
    }

    private void showAnimationView() {
        // The error view and animation image are toggled as a pair so exactly one of them is
        // visible at a time.
        binding.loadingErrorView.setVisibility(View.GONE);
        binding.animationImg.setVisibility(View.VISIBLE);
        animationDrawable.start();
    }

    private void showErrorView() {
        binding.loadingErrorView.setVisibility(View.VISIBLE);
        binding.animationImg.setVisibility(View.GONE);
        animationDrawable.stop();
    }

    public interface OnLoadErrorClickListener {
        void OnLoadErrorClick();
    }

    public interface RefreshLoadingData extends OnLoadErrorClickListener {
        void onRefreshLoadData();

        @Override
        default void OnLoadErrorClick() {
            onRefreshLoadData();
        }
    }

    public void onDestroy() {
        // A null token clears every pending delayed cancel or error before the animation is
        // stopped.
        handler.removeCallbacksAndMessages(null);
        animationDrawable.stop();
    }
}
