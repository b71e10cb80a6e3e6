/*
 * Plays the same 36-frame bitmap sequence on five FrameSurfaceViews at once, as a test screen. In
 * onCreate every view gets a repeat count of 0, the resource IDs in resList and a duration of 20,
 * so all five are configured identically. Setup and playback sit on separate buttons: btn_1 calls
 * prepare on each view, and btn_2 starts them one after another through delayed Handler posts.
 * surfaceViewList fixes the order in which the views are started.
 */
package com.mirozo.app.base.test;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.mirozo.app.R;
import com.mirozo.app.base.MMBase.MMBaseActivity;
import com.mirozo.app.widget.framesurfaceview.FrameSurfaceView;

import java.util.ArrayList;
import java.util.List;

public class GifSurfaceActivity extends MMBaseActivity {

    private FrameSurfaceView surfaceView1;

    private ImageView imageView1;
    private Button btn_1;
    private Button btn_2;
    private FrameSurfaceView surfaceView2;
    private FrameSurfaceView surfaceView3;
    private FrameSurfaceView surfaceView4;
    private FrameSurfaceView surfaceView5;
    /**
     * The index in this list sets each view's start delay: index i starts (i + 1) * 50 ms after
     * btn_2 is pressed.
     */
    private List<FrameSurfaceView> surfaceViewList = new ArrayList<>();
    private int[] dataList = {R.drawable.at_bottle_boom_1, R.drawable.at_bottle_boom_2, R.drawable.at_bottle_boom_3,
            R.drawable.at_bottle_boom_4, R.drawable.at_bottle_boom_4, R.drawable.at_bottle_boom_6,
            R.drawable.at_bottle_boom_7, R.drawable.at_bottle_boom_8, R.drawable.at_bottle_boom_9,
            R.drawable.at_bottle_boom_10, R.drawable.at_bottle_boom_11, R.drawable.at_bottle_boom_12,
            R.drawable.at_bottle_boom_13, R.drawable.at_bottle_boom_14, R.drawable.at_bottle_boom_15,
            R.drawable.at_bottle_boom_16, R.drawable.at_bottle_boom_17, R.drawable.at_bottle_boom_18,
            R.drawable.at_bottle_boom_19, R.drawable.at_bottle_boom_20, R.drawable.at_bottle_boom_21,
            R.drawable.at_bottle_boom_22, R.drawable.at_bottle_boom_23, R.drawable.at_bottle_boom_24,
            R.drawable.at_bottle_boom_25, R.drawable.at_bottle_boom_26, R.drawable.at_bottle_boom_27,
            R.drawable.at_bottle_boom_28, R.drawable.at_bottle_boom_29, R.drawable.at_bottle_boom_30,
            R.drawable.at_bottle_boom_31, R.drawable.at_bottle_boom_32, R.drawable.at_bottle_boom_33,
            R.drawable.at_bottle_boom_34, R.drawable.at_bottle_boom_35, R.drawable.at_bottle_boom_36};
    /**
     * Frame resource IDs in frame order 1 to 36, filled in onCreate. The same list object is
     * handed to all five views.
     */
    private List<Integer> resList = new ArrayList<>();

    /**
     * Static helper so callers can open this screen without building the Intent themselves.
     */
    public static void startActivity(Context context){
        Intent intent = new Intent(context,GifSurfaceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去除标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 去除信息栏
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Both window changes must come before setContentView, because requesting a window feature
        // after content has been added throws.
        setContentView(R.layout.z_surface_gif);

        btn_1 = findViewById(R.id.btn_1);
        btn_2 = findViewById(R.id.btn_2);
        imageView1 = findViewById(R.id.imageView_1);
        surfaceView1 = findViewById(R.id.surfaceView_1);
        // Every view gets the same repeat count here and, further down, the same frames and
        // duration, so the five play the same animation and differ only in when they start.
        surfaceView1.setRepeatTimes(0);

        surfaceView2 = findViewById(R.id.surfaceView_2);
        surfaceView2.setRepeatTimes(0);

        surfaceView3 = findViewById(R.id.surfaceView_3);
        surfaceView3.setRepeatTimes(0);

        surfaceView4 = findViewById(R.id.surfaceView_4);
        surfaceView4.setRepeatTimes(0);

        surfaceView5 = findViewById(R.id.surfaceView_5);
        surfaceView5.setRepeatTimes(0);

        surfaceViewList.add(surfaceView1);
        surfaceViewList.add(surfaceView2);
        surfaceViewList.add(surfaceView3);
        surfaceViewList.add(surfaceView4);
        surfaceViewList.add(surfaceView5);

        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only prepare is called here; start calls are made solely from btn_2.
                surfaceView1.prepare();
                surfaceView2.prepare();
                surfaceView3.prepare();
                surfaceView4.prepare();
                surfaceView5.prepare();
            }
        });

        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With five views the delays come out as 50, 100, 150, 200 and 250 ms, so the
                // animations begin in list order.
                for (int i = 0; i < surfaceViewList.size(); i++) {
                    startFrameSurfaceDelayed(surfaceViewList.get(i),i);
                }
            }
        });

        resList.add(R.drawable.at_bottle_boom_1);
        resList.add(R.drawable.at_bottle_boom_2);
        resList.add(R.drawable.at_bottle_boom_3);
        resList.add(R.drawable.at_bottle_boom_4);
        resList.add(R.drawable.at_bottle_boom_5);
        resList.add(R.drawable.at_bottle_boom_6);
        resList.add(R.drawable.at_bottle_boom_7);
        resList.add(R.drawable.at_bottle_boom_8);
        resList.add(R.drawable.at_bottle_boom_9);
        resList.add(R.drawable.at_bottle_boom_10);
        resList.add(R.drawable.at_bottle_boom_11);
        resList.add(R.drawable.at_bottle_boom_12);
        resList.add(R.drawable.at_bottle_boom_13);
        resList.add(R.drawable.at_bottle_boom_14);
        resList.add(R.drawable.at_bottle_boom_15);
        resList.add(R.drawable.at_bottle_boom_16);
        resList.add(R.drawable.at_bottle_boom_17);
        resList.add(R.drawable.at_bottle_boom_18);
        resList.add(R.drawable.at_bottle_boom_19);
        resList.add(R.drawable.at_bottle_boom_20);
        resList.add(R.drawable.at_bottle_boom_21);
        resList.add(R.drawable.at_bottle_boom_22);
        resList.add(R.drawable.at_bottle_boom_23);
        resList.add(R.drawable.at_bottle_boom_24);
        resList.add(R.drawable.at_bottle_boom_25);
        resList.add(R.drawable.at_bottle_boom_26);
        resList.add(R.drawable.at_bottle_boom_27);
        resList.add(R.drawable.at_bottle_boom_28);
        resList.add(R.drawable.at_bottle_boom_29);
        resList.add(R.drawable.at_bottle_boom_30);
        resList.add(R.drawable.at_bottle_boom_31);
        resList.add(R.drawable.at_bottle_boom_32);
        resList.add(R.drawable.at_bottle_boom_33);
        resList.add(R.drawable.at_bottle_boom_34);
        resList.add(R.drawable.at_bottle_boom_35);
        resList.add(R.drawable.at_bottle_boom_36);

        // All five views receive the same resList and the same duration of 20.
        surfaceView1.setBitmapIds(resList);
        surfaceView1.setDuration(20);

        surfaceView2.setBitmapIds(resList);
        surfaceView2.setDuration(20);

        surfaceView3.setBitmapIds(resList);
        surfaceView3.setDuration(20);

        surfaceView4.setBitmapIds(resList);
        surfaceView4.setDuration(20);

        surfaceView5.setBitmapIds(resList);
        surfaceView5.setDuration(20);

        // Only surfaceView1 gets a frame listener. Its onDraw posts an empty Runnable to
        // imageView1 and onDrawEnd does nothing, so the animation never changes imageView1.
        surfaceView1.setListener(new FrameSurfaceView.OnFrameListener() {
            @Override
            public void onDraw() {
                imageView1.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onDrawEnd() {

            }
        });
    }

    // Starts each view 50 ms after the previous one
    private void startFrameSurfaceDelayed(final FrameSurfaceView view , int position) {
                // new Handler() binds to the looper of the calling thread. Here that is the main
                // thread, since this is called from a click listener, so view.start() runs on the
                // UI thread. Position 0 still waits 50 ms rather than starting at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.start();
                    }
                }, (position + 1) * 50);
    }

    @Override
    protected void onDestroy() {
        // surfaceView1 is released before the activity's own teardown runs.
        surfaceView1.destroy();
        super.onDestroy();
    }
}
