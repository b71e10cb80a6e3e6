/*
 * Lets the user mark up to 26 named points on a club map image, and shows any points already saved
 * for it. The map area is made square, screenWidth on each side. Every point is therefore stored
 * as x and y fractions of screenWidth and turned back into pixels by multiplying by it again.
 * dataList holds the points and viewList holds the matching on-screen labels in the same order.
 * Taps, deletions and loads all append to or remove from the ends of both lists. Saving uploads
 * the points as three parallel arrays, posts ClubMapChange on the event bus and closes the screen.
 */
package com.mirozo.app.event.club.map;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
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

public class ClubEditMapActivity extends BaseActivity implements View.OnClickListener {

    private TextView actionbarTitle;
    private ImageView actionbarBack;
    private FrameLayout effectiveMap;
    private Button actionbarSave;
    private MapImageView mapImg;
    private LinearLayout selectLayout;
    private RoundTextView selectCount;
    private TextView deleteBtn;
    private TextView mapHelp;
    /**
     * Kept in step with dataList: entry i is the label view for point i.
     */
    private List<ViewData> viewList = new ArrayList<>();
    /**
     * Replaced by the server's list when existing points load, so later adds and deletes act on
     * that same list.
     */
    private List<ClubMapPoint> dataList = new ArrayList<>();
    /**
     * Null until the first load succeeds; saving reads its mapId.
     */
    private ClubMapBean clubMapBean;
    private int clubMapId;
    private int fightTypeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_club_map);
        // Both extras default to 0 when absent.
        clubMapId = getIntent().getIntExtra("club_map_id",0);
        fightTypeId = getIntent().getIntExtra("fight_type_id",0);
        initView();
        refreshData();
    }

    //设置各控件
    private void initView() {
        actionbarTitle = findViewById(R.id.actionbar_title);
        effectiveMap = findViewById(R.id.effective_map);
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarSave = findViewById(R.id.actionbar_save);
        mapImg = findViewById(R.id.map_img);
        selectLayout = findViewById(R.id.select_layout);
        selectCount = findViewById(R.id.select_count);
        deleteBtn = findViewById(R.id.delete_btn);
        mapHelp = findViewById(R.id.map_help);
        setMapView(effectiveMap);
        // Passes the width-to-height ratio of the screen less 48dp. For example, 1080 by 1920 px
        // at density 3 gives 1080/(1920-144), about 0.61.
        mapImg.setXyScale((float)screenWidth/(screenHeight- MyUtil.dip2px(this,48)));
        // Only fightTypeId 4 changes the title; other values keep the layout's title.
        if(fightTypeId==4){
            actionbarTitle.setText(resource.getString(R.string.edit_point));
        }
        actionbarSave.setOnClickListener(this);
        actionbarBack.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
        mapHelp.setOnClickListener(this);
        effectiveMap.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only the finger-down event adds a point, so a drag adds one point, not many.
                if(motionEvent.getAction()==MotionEvent.ACTION_DOWN) {
                    // Points can be added while fewer than 26 exist (sizes 0 to 25), so the list
                    // tops out at 26.
                    if (dataList.size() > 25) {
                        MyToast.showText(ClubEditMapActivity.this, "最多只能标记26个点");
                    }else {
                        selectLayout.setVisibility(View.VISIBLE);
                        setPointView(motionEvent.getX(),motionEvent.getY());
                    }
                }
                // Returning true consumes every touch on the map, including moves and lifts that
                // add nothing.
                return true;
            }
        });
    }

    private void refreshData(){
        //获取数据
        RetrofitHttpTask.getClubMap(clubMapId, fightTypeId, new RetrofitHttpTask.OnResponseListener<ClubMapBean>() {
            @Override
            public void onSuccess(ClubMapBean result) {
                // Skips all UI work when the activity is no longer alive by the time the response
                // arrives.
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                clubMapBean = result;
                MyUtil.setImageMap(getApplicationContext(), clubMapBean.mapPhoto, mapImg);
                //设置坐标点
                if(clubMapBean.mapPoints!=null&&clubMapBean.mapPoints.size()>0){
                    dataList = clubMapBean.mapPoints;
                    selectLayout.setVisibility(View.VISIBLE);
                    selectCount.setText(dataList.size() + "");
                    // Draws a label for each saved point from its stored fractions, in list order,
                    // so viewList matches dataList.
                    for (int i = 0; i < dataList.size(); i++) {
                        setPointViewExist(dataList.get(i).x,dataList.get(i).y,dataList.get(i).pointName);
                    }
                }
            }



            // Load errors and failures show the message, leaving the map empty and clubMapBean null.
            @Override
            public void onError(Throwable e, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                MyToast.showText(ClubEditMapActivity.this, errorMsg);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (!ActivityCollector.isActivityExist(nowClass)) return;
                MyToast.showText(ClubEditMapActivity.this, errorMsg);
            }
        });


    }

    //初始化已有的数据的位置
    private void setPointViewExist(String x, String y,String pointName){
        // Both stored fractions are scaled by screenWidth because the map is square, e.g. "0.5" on
        // a 1080 px screen gives a 540 px margin.
        float mCurPosX = Float.parseFloat(x)*screenWidth;
        float mCurPosY = Float.parseFloat(y)*screenWidth;
        TextView textView = new TextView(this);
        textView.setText(pointName);
        textView.setTextSize(9);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.solid_circle_0);
        // Each label is a square screenWidth/19 on a side, about 56 px on a 1080 px screen.
        FrameLayout.LayoutParams lay = new FrameLayout.LayoutParams(screenWidth/19,screenWidth/19);
        // The margins place the label's top-left corner, not its centre, at the point.
        lay.setMargins((int)mCurPosX,(int)mCurPosY,0,0);
        textView.setLayoutParams(lay);
        effectiveMap.addView(textView);
        ViewData viewData = new ViewData();
        viewData.labelView = textView;
        viewData.pointName = pointName;
        viewData.x = x;
        viewData.y = y;
        viewList.add(viewData);
    }

    /**
     * A map point that also holds the label view drawn for it, so a point and its view stay
     * paired.
     */
    public class ViewData extends  ClubMapPoint{
        public View labelView;
    }

    //初始化地图宽高
    private void setMapView(View view){
        // Setting the height to screenWidth makes the map square, which is why y is divided by
        // screenWidth too.
        LinearLayout.LayoutParams linearParams = new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,screenWidth);
        view.setLayoutParams(linearParams);
    }

    //点击点标记
    private void setPointView(float downX,float downY){
        // The name is derived from the current count plus 65 through MyUtil.asciiToString, so the
        // first point gets code 65 and the 26th gets code 90.
        String pointName = MyUtil.asciiToString((dataList.size()+65) + "");
        // Stores the tap as fractions of screenWidth, e.g. a tap at (540, 270) on a 1080 px screen
        // gives x "0.5" and y "0.25".
        String x = (downX/screenWidth) + "";
        String y = (downY/screenWidth) + "";
        // The point is added before its view, and the count is updated right away.
        dataList.add(new ClubMapPoint(pointName,x,y));
        selectCount.setText(dataList.size()+"");
        //设置动态View到对应位置
        TextView textView = new TextView(this);
        textView.setText(pointName);
        textView.setTextSize(9);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.solid_circle_0);
        FrameLayout.LayoutParams lay = new FrameLayout.LayoutParams(screenWidth/19,screenWidth/19);
        lay.setMargins((int)downX,(int)downY,0,0);
        textView.setLayoutParams(lay);
        effectiveMap.addView(textView);
        ViewData viewData = new ViewData();
        viewData.labelView = textView;
        viewData.pointName = pointName;
        viewData.x = x;
        viewData.y = y;
        viewList.add(viewData);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.delete_btn:
                // Delete drops only the newest point: the last viewList entry, the effectiveMap
                // child at the last point's index, and the last point, in that order.
                if(viewList.size()>0) viewList.remove(viewList.size()-1);
                if(dataList.size()>0){
                    effectiveMap.removeViewAt(dataList.size()-1);
                    dataList.remove(dataList.size()-1);
                    selectCount.setText(dataList.size()+"");
                }
                // The count panel hides once no points remain; a tap on the map shows it again.
                if(dataList.size()==0){
                    selectLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.actionbar_save:
                if(clubMapBean == null) {
                    MyToast.showText(this, "地图未加载");
                } else if(dataList.size()>0) {
                    // Splits the points into three parallel arrays whose index i all describe
                    // point i, in marking order.
                    String[] pointName = new String[dataList.size()];
                    String[] x = new String[dataList.size()];
                    String[] y = new String[dataList.size()];
                    for (int i = 0; i < dataList.size(); i++) {
                        pointName[i] = dataList.get(i).pointName;
                        x[i] = dataList.get(i).x;
                        y[i] = dataList.get(i).y;
                    }

                    //提交数据
                    RetrofitHttpTask.uploadClubMapPoint(clubMapBean.mapId, pointName, x,y,fightTypeId, new RetrofitHttpTask.OnResponseListener<BaseResultBean>() {
                        @Override
                        public void onSuccess(BaseResultBean baseResultBean) {
                            if (!ActivityCollector.isActivityExist(nowClass)) return;
                            MyToast.showText(ClubEditMapActivity.this, "保存成功");
                            // Subscribers to ClubMapChange learn that the points were saved before
                            // this screen closes.
                            EventBus.getDefault().post(new ClubMapChange());
                            ClubEditMapActivity.this.finish();
                        }

                        @Override
                        public void onError(Throwable e, String errorMsg) {
                            if (!ActivityCollector.isActivityExist(nowClass)) return;
                            // Both error callbacks show the message text from the server call, but
                            // only while the activity still exists.
                            MyToast.showText(ClubEditMapActivity.this, errorMsg);
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {
                            if (!ActivityCollector.isActivityExist(nowClass)) return;
                            MyToast.showText(ClubEditMapActivity.this, errorMsg);
                        }
                    });
                }else {
                    MyToast.showText(this, "没有选择坐标");
                }
                break;
            case R.id.map_help:
                // Shows the help text in a dialog whose only button just closes it.
                AlertDialog.Builder dialog = new AlertDialog.Builder(ClubEditMapActivity.this);
                dialog.setMessage(resource.getString(R.string.edit_point_help));
                dialog.setTitle("帮助");
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).show();
                break;
        }
    }
}
