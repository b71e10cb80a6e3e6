/*
 * Shows a club map photo full-screen in landscape with its named points drawn as small circular
 * markers, and lets the user confirm it as the chosen map. onCreate reads the map id and fight
 * type from the launching intent and builds the views. refreshData then fetches the map, loads its
 * photo through Glide and places one marker per point inside the square effectiveMap overlay. A
 * switch toggles between a zoomable photo and a fixed-scale "effective map" view with the overlay
 * shown; the PhotoViewAttacher it drives exists only once the photo has loaded. Each posted
 * ClubMapChange reloads everything, and the confirm button returns the map id and name as the
 * result.
 */
package com.mirozo.app.event.club.newMap;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.mirozo.app.widget.CustomImageView.MapImageView;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.imageDetail.photoView.PhotoViewAttacher;
import com.mirozo.app.widget.switchButton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClubFightMapSelectActivity extends BaseActivity implements View.OnClickListener {

    private Intent intent;
    /**
     * Both are read from the launch intent, with 0 when the extra is absent; fightTypeId decides
     * which controls initView shows and whether the map opens in effective-map mode.
     */
    private int clubMapId, fightTypeId;

    private ImageView actionbarBack;
    private Button actionbarSure;
    private TextView editMap;
    private MapImageView mapImg;
    private SwitchButton effectiveBtn;
    private LinearLayout effectiveLayout, switchLayout;
    private FrameLayout effectiveMap;

    private PhotoViewAttacher photoViewAttacher;

    private ClubMapBean clubMapBean;
    /**
     * After a load this is the same list object as clubMapBean.mapPoints, and it is non-empty only
     * when markers have been added to effectiveMap.
     */
    private List<ClubMapPoint> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Registered here and unregistered in onDestroy, so onClubMapChange receives events only
        // for the lifetime of this activity.
        EventBus.getDefault().register(this);

        intent = getIntent();
        clubMapId = intent.getIntExtra("club_map_id", 0);
        fightTypeId = intent.getIntExtra("fight_type_id", 0);

        // The layout must be set before initView, whose findViewById calls depend on it.
        setContentView(R.layout.activity_club_fight_map);
        initView();
        refreshData();
    }

    /**
     * Runs on the main thread because the reload's success path changes views; every change event
     * causes a full reload of photo and markers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClubMapChange(ClubMapChange msg) {
        refreshData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarSure = findViewById(R.id.actionbar_sure);
        mapImg = findViewById(R.id.map_img);
        effectiveLayout = findViewById(R.id.effective_layout);
        effectiveMap = findViewById(R.id.effective_map);
        switchLayout = findViewById(R.id.switch_layout);
        editMap = findViewById(R.id.edit_map);
        effectiveBtn = findViewById(R.id.effective_btn);
        actionbarBack.setOnClickListener(this);
        actionbarSure.setVisibility(View.VISIBLE);
        actionbarSure.setOnClickListener(this);
        editMap.setOnClickListener(this);
        mapImg.setOnClickListener(this);

        mapImg.setXyScale(screenHeight / screenWidth);

        // Types 1, 2, 3, 5 and 11 hide the edit button and the effective-map switch; type 4 and
        // any other value, including the default 0, show them.
        switch (fightTypeId) {
            case 1:
            case 2:
            case 3:
            case 5:
                editMap.setVisibility(View.GONE);
                switchLayout.setVisibility(View.GONE);
                break;
            case 4:
                editMap.setVisibility(View.VISIBLE);
                switchLayout.setVisibility(View.VISIBLE);
                break;
            case 11:
                editMap.setVisibility(View.GONE);
                switchLayout.setVisibility(View.GONE);
                break;
            default:
                editMap.setVisibility(View.VISIBLE);
                switchLayout.setVisibility(View.VISIBLE);
                break;
        }

        effectiveBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Checked (effective map) resets the photo to scale 1.0, disables zoom and shows
                // the marker overlay; unchecked re-enables zoom and hides the overlay.
                // photoViewAttacher is assigned only in the Glide onResourceReady callback.
                if (isChecked) {//有效地图
                    if (photoViewAttacher != null) {
                        photoViewAttacher.setScale(1.0F);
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

        // Makes the marker overlay a screenHeight by screenHeight square, the same side length
        // that refreshData multiplies point coordinates by.
        setMapView(effectiveMap);
    }

    /**
     * Fetches the map for clubMapId and rebuilds photo and markers; called from onCreate and on
     * every ClubMapChange.
     */
    private void refreshData() {
        RetrofitHttpTask.getClubMap(clubMapId, 0, new RetrofitHttpTask.OnResponseListener<ClubMapBean>() {
            @Override
            public void onSuccess(ClubMapBean bean) {
                // The response is dropped without touching any view when ActivityCollector reports
                // nowClass as no longer existing.
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                clubMapBean = bean;
                // On a reload, clears the old point list and its marker views so markers are not
                // added twice; on the first load the list is empty and nothing is removed.
                if (dataList.size() > 0) {
                    dataList.clear();
                    removeAllViews();
                }

                RequestOptions options = new RequestOptions()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

                // Loads through the application context, caching the decoded resource on disk and
                // skipping the load animation.
                Glide.with(getApplicationContext())
                        .load(ImageVideoUtils.getMediaPath(bean.mapPhoto))
                        .apply(options)
                        .listener(new RequestListener<Drawable>() {

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                        Target<Drawable> target, boolean isFirstResource) {

                                // Returning false leaves the failure to Glide's normal handling
                                // for mapImg; no attacher is created in this case.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                           DataSource dataSource, boolean isFirstResource) {

                                // The attacher is created only here, once the photo is ready, and
                                // each successful reload replaces the previous one.
                                photoViewAttacher = new PhotoViewAttacher(mapImg);
                                photoViewAttacher.update();
                                // Fight type 4 opens directly in effective-map mode: it checks the
                                // switch and applies the same fixed scale and overlay as the
                                // switch listener.
                                if (fightTypeId == 4) {
                                    effectiveBtn.setChecked(true);
                                    photoViewAttacher.setScale(1.0F);
                                    photoViewAttacher.setZoomable(false);
                                    effectiveLayout.setVisibility(View.VISIBLE);
                                } else if (effectiveBtn.isChecked()) {
                                    // A reload under a checked switch keeps the overlay's fixed
                                    // scale on the new attacher.
                                    photoViewAttacher.setZoomable(false);
                                }
                                // Returning false lets Glide still put the drawable into mapImg.
                                return false;
                            }
                        })
                        .into(mapImg);

                // The photo request has already started, so a map without points still shows its
                // image; only marker placement is skipped.
                if (clubMapBean.mapPoints == null || clubMapBean.mapPoints.size() <= 0) {
                    return;
                }

                dataList = clubMapBean.mapPoints;

                for (int i = 0; i < dataList.size(); i++) {
                    // Coordinates are fractions of the square overlay side, so both are scaled by
                    // screenHeight. With screenHeight 1080, x "0.5" and y "0.25" give 540 and 270
                    // px. A non-numeric string makes parseFloat throw.
                    float x = Float.parseFloat(dataList.get(i).x) * screenHeight;
                    float y = Float.parseFloat(dataList.get(i).y) * screenHeight;

                    setPointView(x, y, dataList.get(i).pointName);
                }
            }

            @Override
            public void onError(Throwable e, String msg) {
                // On error or failure the message is shown while the activity still exists; the
                // previous photo and markers stay as they were.
                if (ActivityCollector.isActivityExist(nowClass)) {
                    MyToast.showText(ClubFightMapSelectActivity.this, msg);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (ActivityCollector.isActivityExist(nowClass)) {
                    MyToast.showText(ClubFightMapSelectActivity.this, msg);
                }
            }
        });
    }

    /**
     * Adds one circular label whose top-left corner sits at (x, y) through its margins, so the
     * circle extends right and down from the point. Its side is screenHeight / 19 in integer
     * division, e.g. 1080 / 19 = 56 px.
     */
    private void setPointView(float x, float y, String pointName) {
        TextView textView = new TextView(this);
        textView.setText(pointName);
        textView.setTextSize(9);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.solid_circle_0);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenHeight / 19, screenHeight / 19);
        layoutParams.setMargins((int) x, (int) y, 0, 0);
        textView.setLayoutParams(layoutParams);
        effectiveMap.addView(textView);
    }


    private void removeAllViews() {
        effectiveMap.removeAllViews();
    }

    private void setMapView(View v) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenHeight, screenHeight);
        v.setLayoutParams(params);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.actionbar_back) {
            finish();
        } else if (id == R.id.actionbar_sure) {
            // Returns the launching intent itself, now carrying the map id and name, as the
            // result; mapName comes from the last successful load.
            if (clubMapBean == null) {
                return;
            }
            intent.putExtra("club_map_id", clubMapId);
            intent.putExtra("club_map_name", clubMapBean.mapName);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (id == R.id.edit_map) {
            // Opens the editor with the same map id and fight type; this screen reloads only when
            // a ClubMapChange event arrives.
            ActivityStartUtil.startClubEditFightMapActivity(this, clubMapId, fightTypeId);
        }
    }
}
