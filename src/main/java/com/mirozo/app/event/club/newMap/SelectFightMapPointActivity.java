/*
 * Lets the user pick a spawn point on a club map. It loads the map for the id in the launching
 * intent, draws each named point as a tappable circular marker in a square overlay, and returns
 * the chosen point's label as the activity result. onCreate builds the views, starts refreshData
 * and shows a help dialog at once, so the dialog can appear before the map arrives. Tapping a
 * marker opens a confirmation dialog; confirming finishes with RESULT_OK.
 */
package com.mirozo.app.event.club.newMap;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseActivity;
import com.mirozo.app.event.club.map.bean.ClubMapBean;
import com.mirozo.app.event.club.map.bean.ClubMapPoint;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.CustomDialog.CustomDialog;
import com.mirozo.app.widget.CustomImageView.MapImageView;

import java.util.ArrayList;
import java.util.List;

public class SelectFightMapPointActivity extends BaseActivity implements View.OnClickListener {

    private Intent intent;
    private int clubMapId;

    private ImageView actionbarBack;
    private MapImageView mapImg;
    private FrameLayout effectiveMap;

    private ClubMapBean clubMapBean;
    /**
     * After a load this is the same list object as clubMapBean.mapPoints; it is non-empty only
     * once markers exist.
     */
    private List<ClubMapPoint> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // The layout is set before initView, which looks up views in it.
        setContentView(R.layout.activity_select_fight_map_point);

        intent = getIntent();
        clubMapId = intent.getIntExtra("club_map_id", 0);

        initView();
        refreshData();

        // The help dialog is shown on every onCreate; its positive button only dismisses it.
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        builder.setMessage(resource.getString(R.string.select_point_help));
        builder.setTitle("帮助");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        })
        .show();
    }

    private void initView() {
        actionbarBack = findViewById(R.id.actionbar_back);
        effectiveMap = findViewById(R.id.effective_map);
        mapImg = findViewById(R.id.map_img);
        actionbarBack.setOnClickListener(this);

        mapImg.setXyScale(screenHeight / screenWidth);

        // The overlay is a square of side screenHeight, matching the factor applied to point
        // coordinates in refreshData.
        setMapView(effectiveMap);
    }

    private void refreshData() {
        RetrofitHttpTask.getClubMap(clubMapId, 0, new RetrofitHttpTask.OnResponseListener<ClubMapBean>() {
            @Override
            public void onSuccess(ClubMapBean bean) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                clubMapBean = bean;
                // On a reload, the old points and their marker views are removed before new ones
                // are added, so markers are not duplicated.
                if (dataList.size() > 0) {
                    dataList.clear();
                    removeAllViews();
                }

                // The photo is loaded through MyUtil.setImageMap, and no PhotoViewAttacher is
                // created here.
                MyUtil.setImageMap(getApplicationContext(), bean.mapPhoto, mapImg);

                if (clubMapBean.mapPoints == null || clubMapBean.mapPoints.size() <= 0) {
                    return;
                }

                dataList = clubMapBean.mapPoints;

                for (int i = 0; i < dataList.size(); i++) {
                    // Fractions are scaled by screenHeight on both axes; with screenHeight 720, x
                    // "0.1" and y "0.9" give 72 and 648 px.
                    float x = Float.parseFloat(dataList.get(i).x) * screenHeight;
                    float y = Float.parseFloat(dataList.get(i).y) * screenHeight;

                    setPointView(x, y, dataList.get(i).pointName);
                }
            }

            @Override
            public void onError(Throwable e, String msg) {
                // Errors and failures show the message with a retry option while the activity
                // still exists.
                if (ActivityCollector.isActivityExist(nowClass)) {
                    showLoadError(msg);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (ActivityCollector.isActivityExist(nowClass)) {
                    showLoadError(msg);
                }
            }
        });
    }

    /**
     * Positions the marker by its top-left margin, as in the map-selection screen, and also makes
     * it tappable to choose that point.
     */
    private void setPointView(float x, float y, final String pointName) {
        final TextView textView = new TextView(this);
        textView.setText(pointName);
        textView.setTextSize(9);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.solid_circle_0);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenHeight / 19, screenHeight / 19);
        layoutParams.setMargins((int) x, (int) y, 0, 0);
        textView.setLayoutParams(layoutParams);
        effectiveMap.addView(textView);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built on each tap from the marker's current text, so it always
                // names the point that was tapped.
                CustomDialog dialog = new CustomDialog(SelectFightMapPointActivity.this, R.style.dialog);
                dialog.setTitle("确认出生点")
                        .setContent("是否选择“" + textView.getText().toString() + "点”作为出生点")
                        .setPositiveButton("确定", new CustomDialog.OnPositiveListener() {
                            @Override
                            public void onPositiveClick(Dialog dialog) {
                                dialog.cancel();
                                // Stores the point's label, not the map name, under the
                                // club_map_name key of the launching intent before finishing with
                                // RESULT_OK.
                                intent.putExtra("club_map_name", textView.getText().toString());
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                        })
                        .setNegativeButton("取消", new CustomDialog.OnNegativeListener() {
                            // This handler takes no action, so no result is set and the user can
                            // pick another point.
                            @Override
                            public void onNegativeClick(Dialog dialog) {
                            }
                        })
                        .show();
                dialog.setCancelOutside(true);
            }
        });
    }


    private void showLoadError(String msg) {
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        refreshData();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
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
        // Back finishes without setResult, so the caller receives the default canceled result.
        if (id == R.id.actionbar_back) {
            finish();
        }
    }
}
