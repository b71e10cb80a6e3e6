/*
 * Shows one club map image at full width, with its named points drawn as small round labels on a
 * square overlay, and can turn a compass icon from the device orientation sensor. onCreate reads
 * the map id, map name, activity type id and compass flag from the intent. initView then binds the
 * views, picks which controls to show for the type, and calls refreshData. refreshData fetches the
 * map, loads its picture into mapImg with Glide and rebuilds the point labels in effectiveMap. It
 * runs again on a retry click and whenever a ClubMapChange event arrives. The sensor listener is
 * added in onResume and removed in onPause, and only when the compass flag is set.
 */
package com.mirozo.app.event.club.map;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.mirozo.app.widget.widgetUtils.LoadingViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClubMapActivity extends BaseActivity implements View.OnClickListener, SensorEventListener {
    private ImageView actionbarBack;
    private TextView actionbarTitle;
    private ImageView compass;
    private RelativeLayout compassLayout;
    private MapImageView mapImg;
    private LinearLayout effectiveLayout;
    private FrameLayout effectiveMap;
    private LinearLayout switchLayout;
    private SwitchButton effectiveBtn;
    private TextView editMap;

    private LoadingViewUtil loadingViewUtil;
    /**
     * Read once from the "need_compass" intent extra, which defaults to false. It gates creating
     * the sensor manager, showing the compass and registering the listener, so all three stay in
     * step.
     */
    private boolean needCompass;
    /**
     * Assigned in initView only when needCompass is true. onResume and onPause use it under the
     * same condition, so it is never used while null.
     */
    private SensorManager mSensorManager;

    private int clubMapId;
    private String mapName;
    private int fightTypeId;
    /**
     * Created only after Glide reports the map image ready, so it is null until then; the switch
     * listener checks for null for that reason.
     */
    private PhotoViewAttacher photoViewAttacher;
    private ClubMapBean clubMapBean;
    /**
     * Holds the last fetched map points. refreshData checks its size to decide whether old labels
     * must be cleared, then replaces it with the response's list.
     */
    private List<ClubMapPoint> dataList = new ArrayList<>();
    private float currentDegree = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the first request so a ClubMapChange posted at any time triggers a
        // reload; paired with the unregister in onDestroy.
        EventBus.getDefault().register(ClubMapActivity.this);
        //俱乐部地图ID
        clubMapId = getIntent().getIntExtra("club_map_id", 0);
        //俱乐部地图名称
        mapName = getIntent().getStringExtra("club_map_name");
        //活动类型ID
        fightTypeId = getIntent().getIntExtra("fight_type_id", 0);
        //是否需要指南针定位
        needCompass = getIntent().getBooleanExtra("need_compass", false);
        // The layout must be set before initView looks up views, or every findViewById would
        // return null.
        setContentView(R.layout.activity_club_map);
        initView();
    }

    /**
     * Delivered on the main thread because refreshData and its callbacks work on views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClubMapChange(ClubMapChange msg) {
        refreshData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // mSensorManager was created in initView during onCreate, which always runs before
        // onResume. SENSOR_DELAY_GAME gives frequent updates so the compass turns smoothly.
        if (needCompass) {
            //为新建的sensor管理器设定监听类型，通过getDefaultSensor()函数来获得指定类型的Sensor实例。
            //监听方向感应器，摇一摇则应该监听加速感应器Sensor.TYPE_ACCELEROMETER
            mSensorManager.registerListener(this,
                    mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                    SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering while paused stops sensor callbacks when the screen is not visible;
        // onResume registers again.
        if (needCompass) {
            mSensorManager.unregisterListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first means no ClubMapChange can start a new request while the activity is
        // being torn down.
        EventBus.getDefault().unregister(ClubMapActivity.this);
        if (loadingViewUtil != null) {
            loadingViewUtil.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarTitle = findViewById(R.id.actionbar_title);
        compass = findViewById(R.id.compass);
        compassLayout = findViewById(R.id.compass_layout);
        mapImg = findViewById(R.id.map_img);
        effectiveLayout = findViewById(R.id.effective_layout);
        effectiveMap = findViewById(R.id.effective_map);
        switchLayout = findViewById(R.id.switch_layout);
        editMap = findViewById(R.id.edit_map);
        effectiveBtn = findViewById(R.id.effective_btn);

        actionbarBack.setOnClickListener(this);
        editMap.setOnClickListener(this);
        mapImg.setOnClickListener(this);
        // This is the aspect ratio of the area below the 48dp title bar, and the float cast avoids
        // integer division. Example: a 1080×1920 screen at density 3 loses 144px, giving 1080 /
        // 1776 ≈ 0.608.
        mapImg.setXyScale((float) screenWidth / (screenHeight - MyUtil.dip2px(this, 48)));//高度减去标题栏高度
        actionbarTitle.setText(mapName);

        // The edit entry is hidden for every type. Only type 4 shows the switch row that reveals
        // the point overlay. Every other value hides it, including the default 0 when the extra is
        // missing.
        switch (fightTypeId) {
            case 1: {
                editMap.setVisibility(View.GONE);
                switchLayout.setVisibility(View.GONE);
                break;
            }
            case 2: {
                editMap.setVisibility(View.GONE);
                switchLayout.setVisibility(View.GONE);
                break;
            }
            case 3: {
                editMap.setVisibility(View.GONE);
                switchLayout.setVisibility(View.GONE);
                break;
            }
            case 4: {
                editMap.setVisibility(View.GONE);
                switchLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 5: {
                editMap.setVisibility(View.GONE);
                switchLayout.setVisibility(View.GONE);
                break;
            }
            case 11: {
                editMap.setVisibility(View.GONE);
                switchLayout.setVisibility(View.GONE);
                break;
            }
            default: {
                editMap.setVisibility(View.GONE);
                switchLayout.setVisibility(View.GONE);
                break;
            }
        }
        effectiveBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Checking the switch resets zoom to 1 and locks it, so the image lines up with
                // the unscaled overlay, and then shows the overlay. Unchecking unlocks zoom and
                // hides the overlay. Before the image loads there is no attacher, so only the
                // overlay's visibility changes.
                if (isChecked) {
                    if (photoViewAttacher != null) {
                        photoViewAttacher.setScale(1);
                        photoViewAttacher.setZoomable(false);
                    }
                    effectiveLayout.setVisibility(View.VISIBLE);
                } else {
                    if (photoViewAttacher != null) {
                        photoViewAttacher.setZoomable(true);
                    }
                    effectiveLayout.setVisibility(View.GONE);
                }
            }
        });
        // Makes the overlay a square with sides of screenWidth, the same space in which point
        // coordinates are scaled.
        setMapView(effectiveMap);

        // A retry click on the error view repeats the whole fetch.
        loadingViewUtil = new LoadingViewUtil(this, new LoadingViewUtil.OnLoadErrorClickListener() {
            @Override
            public void OnLoadErrorClick() {
                refreshData();
            }
        });

        if (needCompass) {
            mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            compassLayout.setVisibility(View.VISIBLE);
        }
        // Runs last so the views, the loading helper and the sensor manager all exist before any
        // callback arrives.
        refreshData();
    }


    private void refreshData() {
        RetrofitHttpTask.getClubMap(clubMapId, 0, new RetrofitHttpTask.OnResponseListener<ClubMapBean>() {

            @Override
            public void onSuccess(ClubMapBean result) {
                // The response can arrive after the activity has gone. If ActivityCollector no
                // longer lists nowClass, the callback returns without touching any view; onError
                // and onFailure use the same guard.
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                clubMapBean = result;
                // Clears labels from an earlier load so a refresh does not stack duplicates;
                // skipped on the first load, when the list is still empty.
                if (dataList.size() > 0) {
                    dataList.clear();
                    removeAllViews();
                }
                RequestOptions options = new RequestOptions()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                // RESOURCE caching keeps the decoded image on disk, and dontAnimate shows it
                // without a fade.
                Glide.with(ClubMapActivity.this).load(ImageVideoUtils.getMediaPath(result.mapPhoto)).apply(options)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model,
                                                           Target<Drawable> target, DataSource dataSource,
                                                           boolean isFirstResource) {
                                // Both listener methods return false, so Glide still sets the
                                // drawable, or handles the error, itself. The attacher is built
                                // here so it wraps the view once it holds the real image, and
                                // update() recomputes its matrix for that drawable.
                                photoViewAttacher = new PhotoViewAttacher(mapImg);
                                photoViewAttacher.update();
                                // A checked switch keeps the overlay's fixed scale on the new
                                // attacher.
                                if (effectiveBtn.isChecked()) {
                                    photoViewAttacher.setZoomable(false);
                                }
                                return false;
                            }
                        }).into(mapImg);
                // When the response has no points, the overlay stays empty and dataList remains
                // the cleared list.
                if (clubMapBean.mapPoints != null && clubMapBean.mapPoints.size() > 0) {
                    dataList = clubMapBean.mapPoints;
                    for (int i = 0; i < dataList.size(); i++) {
                        //数据类型：浮点数；取值范围：0.0到1.0，以景点地图的左上角为原点
                        float pX = Float.parseFloat(dataList.get(i).x) * screenWidth;
                        // Both coordinates are fractions multiplied by screenWidth, because the
                        // overlay is a square of that side. Example: x "0.25" and y "0.5" on a
                        // 1080px screen give 270 and 540. A string that is not a number makes
                        // Float.parseFloat throw NumberFormatException.
                        float pY = Float.parseFloat(dataList.get(i).y) * screenWidth;
                        setPointView(pX, pY, dataList.get(i).pointName);
                    }
                }
                // The loading view is hidden as soon as the data arrives, without waiting for
                // Glide to finish the image.
                loadingViewUtil.cancelLoadingDelay();
            }

            @Override
            public void onError(Throwable e, String message) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                // Only this path shows the retry view, whose click calls refreshData again.
                loadingViewUtil.loadError();
            }

            @Override
            public void onFailure(int errCode, String message) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                // A failure code hides the loading indicator and shows the message; no retry view
                // appears.
                loadingViewUtil.cancelLoadingDelay();
                MyToast.showText(ClubMapActivity.this, message);
            }
        });

    }


    /**
     * 设置点位文本
     */

    private void setPointView(float pX, float pY, String pointName) {
        TextView pointView = new TextView(this);
        pointView.setText(pointName);
        pointView.setTextSize(9);
        pointView.setGravity(Gravity.CENTER);
        pointView.setBackgroundResource(R.drawable.solid_circle_0);
        // Each label is a square of screenWidth / 19 (56px on a 1080px screen) with centred 9sp
        // text.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth / 19, screenWidth / 19);
        // Left and top margins put the label's top-left corner on the point, so the label extends
        // right and down from it; the int cast drops the fraction.
        layoutParams.setMargins((int) pX, (int) pY, 0, 0);
        pointView.setLayoutParams(layoutParams);
        effectiveMap.addView(pointView);
    }

    private void removeAllViews() {
        effectiveMap.removeAllViews();
    }

    /**
     * 设置地图真实效果宽高
     */
    private void setMapView(View view) {
        // The height equals screenWidth, keeping the overlay square however tall the screen is.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, screenWidth);
        view.setLayoutParams(layoutParams);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back: {
                finish();
                break;
            }
            case R.id.edit_map: {
                // Other clicks, including those on the map image, fall to default and do nothing.
                ActivityStartUtil.startClubEditMapActivity(ClubMapActivity.this, clubMapId, 0);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0] is the azimuth in degrees from north, 0 to 360. setRotation turns the icon
        // clockwise by that amount, for example by 90 when the device faces east.
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            // 偏离北方的角度
            float degree = event.values[0];
            // 参照一个指定坐标系统, 这里是绕着Z轴旋转
            compass.setRotation(degree);
            currentDegree = degree;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
