/*
 * Lets a club member place, undo and save labelled battle points on a club map in fullscreen
 * landscape. onCreate reads the map and fight type ids, initView makes a square overlay and wires
 * the listeners, and refreshData loads the map picture and any saved points from the server. Each
 * tap on the overlay adds a point to dataList and a circle label to effectiveMap in the same
 * order, so undo can drop the last of each by index. Saving sends every point as three parallel
 * string arrays, then posts ClubMapChange and closes the screen.
 */
package com.mirozo.app.event.club.newMap;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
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
import com.mirozo.app.eventbus.clubMap.ClubMapChange;
import com.mirozo.app.http.HttpResultData.BaseResultBean;
import com.mirozo.app.http.RetrofitHttpTask;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.CustomImageView.MapImageView;
import com.mirozo.app.widget.MyToast;
import com.mirozo.app.widget.roundView.RoundTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClubEditFightMapActivity extends BaseActivity implements View.OnClickListener {

    private Button actionbarSave;
    private ImageView actionbarBack;
    private FrameLayout effectiveMap;
    private RoundTextView selectCount;
    private LinearLayout selectLayout;
    private MapImageView mapImg;
    private TextView deleteBtn;
    private TextView mapHelp;

    /**
     * Kept one to one with dataList; each entry also holds the label view drawn for that point.
     */
    private List<ViewData> viewList = new ArrayList<>();
    /**
     * Points in placement order; after a load it is the server's mapPoints list itself, so later
     * taps append to that same list.
     */
    private List<ClubMapPoint> dataList = new ArrayList<>();
    /**
     * Taken from the launching intent, 0 when an extra is absent.
     */
    private int clubMapId, fightTypeId;
    /**
     * Null until the first successful load; save reads its mapId.
     */
    private ClubMapBean clubMapBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_edit_club_fight_map);

        clubMapId = getIntent().getIntExtra("club_map_id", 0);
        fightTypeId = getIntent().getIntExtra("fight_type_id", 0);
        // initView must run before refreshData because the load callback writes to the views that
        // initView looks up.
        initView();
        refreshData();
    }

    private void initView() {
        effectiveMap = findViewById(R.id.effective_map);
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarSave = findViewById(R.id.actionbar_save);
        mapImg = findViewById(R.id.map_img);
        selectLayout = findViewById(R.id.select_layout);
        selectCount = findViewById(R.id.select_count);
        deleteBtn = findViewById(R.id.delete_btn);
        mapHelp = findViewById(R.id.map_help);

        // Makes the overlay a square with side screenHeight, so a stored fraction of screenHeight
        // gives the same scale on both axes.
        setMapView(effectiveMap);
        mapImg.setXyScale(screenHeight / screenWidth);
        actionbarSave.setOnClickListener(this);
        actionbarBack.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
        mapHelp.setOnClickListener(this);
        // Returns true for every event so the overlay consumes the whole gesture, but only
        // ACTION_DOWN adds a point, so a drag still places just one.
        effectiveMap.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A size of 26 means all 26 labels are used; a 27th tap only shows a
                        // toast.
                        if(dataList.size() > 25){
                            MyToast.showText(ClubEditFightMapActivity.this,"最多只能标记26个点");
                            return true;
                        }
                        // Shows the counter and undo row, which stays hidden while no point
                        // exists.
                        selectLayout.setVisibility(View.VISIBLE);
                        setPointView(event.getX(),event.getY());
                        break;
                }
                return true;
            }
        });
    }

    private void refreshData() {
        // A reply with no points leaves the overlay empty; error and failure show the returned
        // message, and the screen stays without a picture.
        RetrofitHttpTask.getClubMap(clubMapId, fightTypeId, new RetrofitHttpTask.OnResponseListener<ClubMapBean>() {
            @Override
            public void onSuccess(ClubMapBean result) {
                // Returns before touching any view unless ActivityCollector still reports nowClass
                // as existing.
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                clubMapBean = result;
                MyUtil.setImageMap(getApplicationContext(),clubMapBean.mapPhoto, mapImg);
                if (clubMapBean.mapPoints != null && clubMapBean.mapPoints.size() > 0) {
                    // Adopts the server list as is, so a later save resends the loaded points
                    // together with any new ones.
                    dataList = clubMapBean.mapPoints;
                    selectLayout.setVisibility(View.VISIBLE);
                    selectCount.setText(dataList.size() + "");
                    for (int i = 0; i < dataList.size(); i++) {
                        // Draws loaded points without appending to dataList, which already holds
                        // them.
                        setPointViewExist(dataList.get(i).x, dataList.get(i).y,dataList.get(i).pointName);
                    }
                }
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                MyToast.showText(ClubEditFightMapActivity.this, msg);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (!ActivityCollector.isActivityExist(nowClass)) {
                    return;
                }
                MyToast.showText(ClubEditFightMapActivity.this, msg);
            }
        });
    }

    /**
     * Stored coordinates are fractions of screenHeight: "0.25" with screenHeight 1080 gives a
     * margin of 270 px. A string that is not a number makes Float.parseFloat throw
     * NumberFormatException.
     */
    private void setPointViewExist(String x, String y, String pointName) {
        float xData = Float.parseFloat(x);
        float yData = Float.parseFloat(y);
        float newX = xData * screenHeight;
        float newY = yData * screenHeight;
        TextView textView = new TextView(this);
        textView.setText(pointName);
        textView.setTextSize(9);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.solid_circle_0);
        // The label side is screenHeight / 19 in integer division, e.g. 1080 / 19 = 56 px; the
        // margins place its top-left corner, not its centre, at the point.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenHeight / 19, screenHeight / 19);
        params.setMargins((int) newX, (int) newY, 0, 0);
        textView.setLayoutParams(params);
        effectiveMap.addView(textView);

        ViewData viewData = new ViewData();
        viewData.labelView = textView;
        viewData.pointName = pointName;
        viewData.x = x;
        viewData.y = y;
        viewList.add(viewData);
    }

    /**
     * Adds a point from a tap given in overlay pixels. The name comes from the count before
     * adding, the coordinates are stored as fractions of screenHeight, and the label is drawn at
     * the raw tap position.
     */
    private void setPointView(float x, float y) {
        // The first point uses code 65, and with the 26-point cap the last uses 90; in ASCII these
        // run from A to Z.
        String pointName = MyUtil.asciiToString("" + (65 + dataList.size()));//将十进制的ascii转成字符串（美国标准信息交换码）
        // Example: a tap at x = 540 with screenHeight 1080 stores "0.5", which setPointViewExist
        // later turns back into 540.
        String sX = x / screenHeight+"";
        String sY = y / screenHeight+"";
        dataList.add(new ClubMapPoint(pointName,sX,sY));
        selectCount.setText(dataList.size() + "");
        TextView textView = new TextView(this);
        textView.setText(pointName);
        textView.setTextSize(9);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.solid_circle_0);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenHeight / 19, screenHeight / 19);
        // Uses the unscaled tap so the label lands where the finger went down; the stored fraction
        // reproduces the same spot on reload.
        params.setMargins((int) x, (int) y, 0, 0);
        textView.setLayoutParams(params);
        effectiveMap.addView(textView);

        ViewData viewData = new ViewData();
        viewData.labelView = textView;
        viewData.pointName = pointName;
        viewData.x = sX;
        viewData.y = sY;
        viewList.add(viewData);
    }

    /**
     * Uses LinearLayout params, so the view's parent must be a LinearLayout.
     */
    private void setMapView(View view) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenHeight, screenHeight);
        view.setLayoutParams(params);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.delete_btn:
                // viewList and dataList are appended together, so popping the last entry of each
                // keeps them aligned.
                if (viewList.size() > 0) {
                    viewList.remove(viewList.size() - 1);
                }
                if (dataList.size() > 0) {
                    // Relies on effectiveMap's children being exactly the point labels in dataList
                    // order; the view is removed before the point so that size() - 1 still indexes
                    // it.
                    effectiveMap.removeViewAt(dataList.size() - 1);
                    dataList.remove(dataList.size() - 1);
                    selectCount.setText(dataList.size() + "");
                }
                // Hides the counter row once the last point is gone.
                if (dataList.size() == 0) {
                    selectLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.actionbar_save:
                // An empty selection never reaches the server; a toast asks for points instead.
                if(dataList.size() > 0){
                    // Parallel arrays: index i of each array describes point i, in placement
                    // order.
                    String[] pointNameArray = new String[dataList.size()];
                    String[] xArray = new String[dataList.size()];
                    String[] yArray = new String[dataList.size()];
                    for (int i = 0; i < dataList.size(); i++) {
                        pointNameArray[i] = dataList.get(i).pointName;
                        xArray[i] = dataList.get(i).x;
                        yArray[i] = dataList.get(i).y;
                    }
                    if (clubMapBean == null) {
                        MyToast.showText(this, "地图未加载");
                        break;
                    }
                    // Uses the mapId of the loaded bean, so the map must have loaded before a
                    // save.
                    RetrofitHttpTask.uploadClubMapPoint(clubMapBean.mapId, pointNameArray, xArray, yArray, fightTypeId, new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                        @Override
                        public void onSuccess(BaseResultBean result) {
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            MyToast.showText(ClubEditFightMapActivity.this, "保存成功");
                            // Posting ClubMapChange makes subscribers such as ClubFightMapActivity
                            // reload the map before this screen finishes.
                            EventBus.getDefault().post(new ClubMapChange());
                            finish();
                        }

                        @Override
                        public void onError(Throwable e, String msg) {
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            // Shows the returned message and keeps the screen open, so the points
                            // can be saved again.
                            MyToast.showText(ClubEditFightMapActivity.this, msg);
                        }

                        @Override
                        public void onFailure(int errorCode, String msg) {
                            if (!ActivityCollector.isActivityExist(nowClass)) {
                                return;
                            }
                            MyToast.showText(ClubEditFightMapActivity.this, msg);
                        }
                    });
                }else{
                    MyToast.showText(this,"没有选择坐标");
                }
                break;
            case R.id.map_help:
                // Shows the help text in a one-button dialog whose button only closes it.
                AlertDialog.Builder dialogHelp = new AlertDialog.Builder(this);
                dialogHelp.setMessage(resource.getString(R.string.edit_point_help));
                dialogHelp.setTitle("帮助");
                dialogHelp.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).show();
                break;
        }
    }

    /**
     * A point plus the circle label drawn for it, kept in viewList.
     */
    public class ViewData extends ClubMapPoint{
        public View labelView;
    }
}
