/*
 * Base fragment that measures the screen and the status bar height when attached, swallows touches
 * on its root view, and runs lazyLoad once per view lifetime. onViewCreated sets isInit, the first
 * onResume after that sets isLoad, and onDestroyView clears both so a recreated view loads again.
 * Its helpers push a top view below the status bar using statusBarHeight.
 */
package com.mirozo.app.base;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mirozo.app.R;
import com.mirozo.app.utils.sharepreference.SharePreferenceUtil;

public class BaseFragment extends Fragment implements View.OnTouchListener {

    protected Resources resource;
    protected WindowManager windowManager;
    protected int screenWidth;
    protected int screenHeight;

    /**
     * Status bar height in pixels, read in onAttach; it stays 0 if the platform dimen is not
     * found, which makes setImmersivePadding and setImmersiveLayout do nothing.
     */
    protected int statusBarHeight;
    protected boolean isInit = false;
    protected boolean isLoad = false;
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        resource = getContext().getResources();
        windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        //获取当前显示的屏幕宽高
        windowManager.getDefaultDisplay().getMetrics(dm);
        // Screen size is taken again on each attach, in pixels for the current orientation.
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        // getIdentifier returns 0 when the framework has no such dimen, hence the > 0 guard.
        int resourceId = getContext().getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if(resourceId>0){
            statusBarHeight =getContext().getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }

        super.onAttach(context);
    }

    private int getStatusBarHeight(){
        int statusBarHeight;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            int resourceId = (Integer) c.getField("status_bar_height").get(obj);
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
            statusBarHeight = 0;
        }
        return statusBarHeight;
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The fragment is its own listener; onTouch returns true, so touches on empty parts of
        // this view are consumed instead of reaching a view underneath.
        view.setOnTouchListener(this);
        isInit = true;
        super.onViewCreated(view, savedInstanceState);
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        // Every resume tries the lazy load, and the flags let it run only on the first resume
        // after a view is created.
        initLoadData();
    }

    /**
     * 实现Fragment数据的缓加载
     */
    private void initLoadData(){
        // Needs a created view (isInit) and no earlier load in this view lifetime (isLoad); for
        // example resume, pause, resume calls lazyLoad just once.
        if(isInit && !isLoad){
            lazyLoad();
            isLoad = true;
        }
    }

    /**
     * Hook for subclasses, empty by default, called at most once per view lifetime from onResume.
     */
    protected void lazyLoad(){
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both flags means a fragment that comes back with a new view loads its data
        // again.
        isInit = false;
        isLoad = false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //消费触摸事件，防止穿透到下层
        return true;
    }

    /**
     * Empty hooks for subclasses to override; nothing in this class calls them.
     */
    public void receiveRefresh(){

    }

    public void receiveSelect(){}

    protected void setImmersivePadding(View view){
        if(statusBarHeight>0){
            view.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    protected void setImmersiveBar(View view){
        // The view is made full width and as tall as the action bar dimension plus
        // statusBarHeight, with top padding equal to statusBarHeight; for example a 168 px bar and
        // a 72 px status bar give a height of 240 px.
        int defaultActionbarHeight =(int)resource.getDimension(R.dimen.actionbarSize);
        if(defaultActionbarHeight>0){
            view.setPadding(0, statusBarHeight, 0, 0);
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = defaultActionbarHeight+statusBarHeight;
        view.setLayoutParams(layoutParams);
    }

    protected void setImmersiveLayout(View view){
        if(statusBarHeight>0){
            // The cast needs a parent that supplies MarginLayoutParams, otherwise it throws
            // ClassCastException; the margin is added, so a second call moves the view down twice.
            ViewGroup.MarginLayoutParams marginLayoutParams =  (ViewGroup.MarginLayoutParams)view.getLayoutParams();
            marginLayoutParams.topMargin += statusBarHeight;
            view.setLayoutParams(marginLayoutParams);
        }
    }

    protected SharePreferenceUtil getSharePreferenceUtil(){
        return SharePreferenceUtil.getInstance(getContext());
    }
}
