/*
 * Shows a club map picture in fullscreen landscape with its saved battle points overlaid, plus an
 * optional compass and an optional edit button. onCreate reads the intent flags, registers on
 * EventBus and calls initView, which sizes views, wires listeners and ends with refreshData.
 * refreshData loads the picture through Glide, attaches pinch zoom once it arrives, and redraws
 * every point label in a square overlay. After a save the editor posts ClubMapChange, which brings
 * this screen back to refreshData. onResume and onPause start and stop the orientation sensor that
 * turns the compass.
 */
package com.mirozo.app.event.club.newMap;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.event.club.map.bean.ClubMapBean;
import com.mirozo.app.event.club.map.bean.ClubMapPoint;
import com.mirozo.app.eventbus.clubMap.ClubMapChange;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.ActivityStartUtil;
import com.mirozo.app.utils.ImageVideoUtils;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.CustomImageView.MapImageView;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.imageDetail.photoView.PhotoViewAttacher;
import com.mirozo.app.widget.switchButton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClubFightMapActivity extends BaseActivity implements View.OnClickListener, SensorEventListener {
    private ImageView actionbarBack;
    private FrameLayout effectiveMap;
    private SwitchButton effectiveBtn;
    private LinearLayout effectiveLayout;
    private TextView editMap;
    private MapImageView mapImg;
    private ImageView compassMap;
    private ImageView compassDirection;
    private ImageView compassLayout;
    private LinearLayout switchLayout;

    /**
     * Points of the last load; replaced by the server's list on each successful load that has
     * points.
     */
    private List<ClubMapPoint> dataList = new ArrayList<>();
    private ClubMapBean clubMapBean;
    private String mapName;
    private int clubMapId, fightTypeId;
    /**
     * Null until the first picture arrives; a new one is made on every load.
     */
    private PhotoViewAttacher photoViewAttacher;
    /**
     * Read once in onCreate. initView, onResume and onPause all branch on it, so it also decides
     * whether mSensorManager is ever set.
     */
    private boolean needCompass;
    private boolean needEditMap;

    private SensorManager mSensorManager;//SensorManager提供相应的方法，
    // 让我们得到相应的传感器，并且可以对其进行监听
    private float currentDegree = 0F;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Registered before the first load, so a ClubMapChange posted by the editor reaches this
        // screen; onDestroy unregisters.
        EventBus.getDefault().register(this);

        clubMapId = getIntent().getIntExtra("club_map_id", 0);
        fightTypeId = getIntent().getIntExtra("fight_type_id", 0);
        needCompass = getIntent().getBooleanExtra("need_compass", false);
        needEditMap = getIntent().getBooleanExtra("need_edit_map", false);

        // The layout must be set before initView looks up its views.
        setContentView(R.layout.activity_club_fight_map);
        initView();
    }

    /**
     * MAIN mode runs refreshData on the UI thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClubMapChange(ClubMapChange msg) {
        refreshData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needCompass) {
            // mSensorManager is only set in initView when needCompass is true, so this call must
            // stay under the same flag.
            mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                    SensorManager.SENSOR_DELAY_GAME);
            //第三个参数决定了感应的频率，从快到慢，一共四个档次
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (needCompass) {
            // Stops sensor updates while the screen is not in front; pairs with the registration
            // in onResume.
            mSensorManager.unregisterListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters first so no more events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        editMap = findViewById(R.id.edit_map);
        editMap.setOnClickListener(this);
        compassMap = findViewById(R.id.compass_map);
        compassDirection = findViewById(R.id.compass_direction);
        compassLayout = findViewById(R.id.compass_layout);
        // Sizes and margins are given for a 1080-pixel-high screen and scaled in
        // setRelativeLayout; the top and right margins are 10 dp before scaling.
        setRelativeLayout(compassMap, 312, 312, MyUtil.dip2px(this, 10), 0, 0, MyUtil.dip2px(this, 10));
        setRelativeLayout(compassDirection, 312, 312, MyUtil.dip2px(this, 10), 0, 0, MyUtil.dip2px(this, 10));
        setRelativeLayout(compassLayout, 312, 312, MyUtil.dip2px(this, 10), 0, 0, MyUtil.dip2px(this, 10));
        //对指南针大小进行适配处理

        mapImg = findViewById(R.id.map_img);
        effectiveLayout = findViewById(R.id.effective_layout);
        effectiveMap = findViewById(R.id.effective_map);
        switchLayout = findViewById(R.id.switch_layout);
        effectiveBtn = findViewById(R.id.effective_btn);
        actionbarBack.setOnClickListener(this);
        mapImg.setOnClickListener(this);
        mapImg.setXyScale(screenHeight / screenWidth);

        // By default only fight type 4 shows the switch row; needEditMap below shows it for any
        // type.
        switch (fightTypeId) {
            case 1:
                switchLayout.setVisibility(View.GONE);
                break;
            case 2:
                switchLayout.setVisibility(View.GONE);
                break;
            case 3:
                switchLayout.setVisibility(View.GONE);
                break;
            case 4:
                switchLayout.setVisibility(View.VISIBLE);
                break;
            case 5:
                switchLayout.setVisibility(View.GONE);
                break;
            case 11:
                switchLayout.setVisibility(View.GONE);
                break;
            default:
                switchLayout.setVisibility(View.GONE);
                break;
        }

        effectiveBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Before the picture loads there is no attacher, so toggling the switch does
                // nothing.
                if(photoViewAttacher == null){
                    return;
                }
                // Checked resets zoom to 1.0, locks it and shows the point overlay over the
                // unzoomed picture; unchecked re-enables zoom and hides the overlay, whose fixed
                // margins do not follow the zoom.
                if (isChecked) {
                    photoViewAttacher.setScale(1.0f);
                    photoViewAttacher.setZoomable(false);
                    effectiveLayout.setVisibility(View.VISIBLE);
                } else {
                    photoViewAttacher.setZoomable(true);
                    effectiveLayout.setVisibility(View.GONE);
                }
            }

        });
        setMapView(effectiveMap);

        if (needCompass) {
            // Only fetched when a compass is wanted; otherwise it stays null.
            mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);//获得传感器服务
            compassMap.setVisibility(View.VISIBLE);
            compassDirection.setVisibility(View.VISIBLE);
            compassLayout.setVisibility(View.VISIBLE);
        }
        // Edit permission shows both the edit button and the switch row, overriding the fight type
        // choice above.
        if (needEditMap) {
            editMap.setVisibility(View.VISIBLE);
            switchLayout.setVisibility(View.VISIBLE);
        }
        refreshData();
    }

    /**
     * Scales a view laid out for a 1080-pixel-high design to the real screenHeight and keeps its
     * width to height ratio. Example: screenHeight 720 and width 312 give 720 * 312 / 1080 = 208
     * px, and the height is then 208 * 312 / 312 = 208 px. Multiplying before dividing keeps
     * integer rounding to a single step. The view's current params must already be RelativeLayout
     * params, or the cast throws.
     */
    private void setRelativeLayout(View view, int width, int height, int top, int bottom, int left, int right) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.width = screenHeight * width / 1080;
        // Derived from the scaled width, so the ratio holds after rounding.
        params.height = params.width * height / width;
        params.topMargin = screenHeight * top / 1080;
        params.bottomMargin = screenHeight * bottom / 1080;
        params.leftMargin = screenHeight * left / 1080;
        params.rightMargin = screenHeight * right / 1080;
        view.setLayoutParams(params);
    }

    private void refreshData() {
        // Always passes 0 as the fight type. Error and failure show the message, and the previous
        // picture and points stay on screen.
        RetrofitHttpTask.getClubMap(clubMapId, 0, new RetrofitHttpTask.OnResponseListener<ClubMapBean>() {
            @Override
            public void onSuccess(ClubMapBean result) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                clubMapBean = result;
                // Clears old labels before redrawing, so a reload after an edit does not stack
                // duplicates; when dataList is empty no labels were drawn.
                if (dataList.size() > 0) {
                    dataList.clear();
                    removeAllViews();
                }
                // dontAnimate shows the picture without a fade; RESOURCE caches the decoded,
                // transformed image on disk.
                RequestOptions options = new RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(ClubFightMapActivity.this).load(ImageVideoUtils.getMediaPath(result.mapPhoto))
                        .apply(options).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The zoom helper is created only once the drawable is ready, so it sees
                        // the real picture; returning false lets Glide still set the drawable into
                        // mapImg.
                        photoViewAttacher = new PhotoViewAttacher(mapImg);
                        photoViewAttacher.update();
                        if (effectiveBtn.isChecked()) {
                            photoViewAttacher.setZoomable(false);
                        }
                        return false;
                    }
                }).into(mapImg);
                // Each saved fraction is multiplied by screenHeight, e.g. "0.5" on a 1080-high
                // screen puts the label at 540 px on that axis, where the editor placed it.
                if (clubMapBean.mapPoints != null && clubMapBean.mapPoints.size() > 0) {
                    dataList = clubMapBean.mapPoints;
                    for (int i = 0; i < dataList.size(); i++) {
                        float xData = Float.parseFloat(dataList.get(i).x);
                        float yData = Float.parseFloat(dataList.get(i).y);
                        float x = xData * screenHeight;
                        float y = yData * screenHeight;
                        setPointView(x, y, dataList.get(i).pointName);
                    }
                }
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                MyToast.showText(ClubFightMapActivity.this, msg);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                MyToast.showText(ClubFightMapActivity.this, msg);
            }
        });
    }

    /**
     * Same label size (screenHeight / 19) and top-left margin as in the editor, so points appear
     * where they were placed.
     */
    private void setPointView(float x, float y, String pointName) {
        TextView textView = new TextView(this);
        textView.setText(pointName);
        textView.setTextSize(9);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.solid_circle_0);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenHeight / 19, screenHeight / 19);
        params.setMargins((int) x, (int) y, 0, 0);
        textView.setLayoutParams(params);
        effectiveMap.addView(textView);
    }

    private void removeAllViews() {
        effectiveMap.removeAllViews();
    }

    /**
     * A square overlay with side screenHeight, as in the editor, so stored fractions map to the
     * same pixels on both screens.
     */
    private void setMapView(View view) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenHeight, screenHeight);
        view.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.edit_map:
                // Opens the editor with the same ids; changes come back through ClubMapChange
                // rather than through an activity result.
                ActivityStartUtil.startClubEditFightMapActivity(this, clubMapId, fightTypeId);
                break;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For this sensor values[0] is the azimuth in degrees.
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            // Example: azimuth 300 gives 30 and a rotation of -30 degrees; azimuth 0 gives -270
            // and a rotation of 270 degrees. The rotation is set directly on each event, with no
            // smoothing.
            float degree = event.values[0] - 270;
            compassLayout.setRotation(-degree);
            currentDegree = -degree;
        }
    }

    /**
     * 传感器精度变化触发该方法的执行
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

}
