/*
 * Lets the user pick one still frame from a video file as its cover. onCreate reads the path from
 * the intent and sets up the preview and a horizontal strip. loadFrame then samples up to eight
 * evenly spaced frames on a new thread and passes them one at a time to the main thread, where
 * they are appended to frameList. The first frame to arrive is selected and previewed, and each
 * tap moves the single selection. The confirm button posts the selected bitmap with the path
 * through EventBus and closes the screen.
 */
package com.mirozo.app.communityNew.issue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirozo.app.R;
import com.mirozo.app.base.ActivityCollector;
import com.mirozo.app.base.BaseImmersiveActivity;
import com.mirozo.app.eventbus.article.VideoFrameChange;
import com.mirozo.app.utils.MyUtil;
import com.mirozo.app.widget.recycleviewTool.deciration.HorizontalItemDecoration;
import com.mirozo.app.widget.roundView.RoundFrameLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectVideoFrameActivity extends BaseImmersiveActivity implements View.OnClickListener , BaseQuickAdapter.OnItemClickListener {

    public static final String VIDEO_PATH = "video_path";

    /**
     * The path is passed only through the VIDEO_PATH extra; onCreate reads it back and loadFrame
     * hands it straight to MediaMetadataRetriever, so it should name a file that the retriever can
     * open.
     */
    public static void startActivity(Context context,String path){
        Intent intent = new Intent(context,SelectVideoFrameActivity.class);
        intent.putExtra(VIDEO_PATH,path);
        context.startActivity(intent);
    }

    private String path = "";
    private LinearLayout actionbarLayout;
    private ImageView actionbarBack;

    private TextView sureBtn;
    private ImageView frameImg;
    private RecyclerView frameRecycler;
    /**
     * The adapter and HorizontalItemDecoration share this list, and the adapter is built on it, so
     * addData in loadFrame grows this same list and the size check in onNext sees frames already
     * added.
     */
    private List<VideoFrameBean> frameList = new ArrayList<>();
    private RecyclerAdapter adapter;
    /**
     * The number of frames to sample: the video's whole seconds, capped at 8.
     */
    private int maxNum;
    /**
     * The gap in whole seconds between two sampled frames; frame i is taken at pageValue * i
     * seconds.
     */
    private long pageValue;
    private MediaMetadataRetriever retriever;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_video_frame);
        path = getIntent().getStringExtra(VIDEO_PATH);

        actionbarLayout = findViewById(R.id.actionbar_layout);
        setImmersiveBar(actionbarLayout);
        actionbarBack = findViewById(R.id.actionbar_back);
        actionbarBack.setOnClickListener(this);
        sureBtn = findViewById(R.id.sure_btn);
        sureBtn.setOnClickListener(this);

        frameImg = findViewById(R.id.frame_img);
        frameRecycler = findViewById(R.id.frame_recycler);
        // One horizontal row, so the frames scroll sideways as a strip.
        frameRecycler.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        frameRecycler.addItemDecoration(new HorizontalItemDecoration(MyUtil.dip2px(SelectVideoFrameActivity.this,5),frameList));
        adapter = new RecyclerAdapter(frameList);
        adapter.setOnItemClickListener(this);
        frameRecycler.setAdapter(adapter);

        // Created before loadFrame, which sets its data source on this thread and then reads
        // frames from it on the worker thread.
        retriever = new MediaMetadataRetriever();
        loadFrame();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Keeps exactly one frame selected and refreshes only the rows whose state changes: the
        // tapped row and the row that was selected before.
        for (int i = 0; i < frameList.size(); i++) {
            if (position == i) {
                frameList.get(i).isSelect = true;
                adapter.notifyItemChanged(i);
            } else {
                if (frameList.get(i).isSelect) {
                    frameList.get(i).isSelect = false;
                    adapter.notifyItemChanged(i);
                }
            }
        }
        frameImg.setImageBitmap(frameList.get(position).bitmap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.sure_btn: {
                Bitmap frame = null;
                // Takes the first selected frame. If the user confirms before any frame has
                // loaded, frame stays null, nothing is posted, and the screen still closes.
                for (int i = 0; i < frameList.size(); i++) {
                    if (frameList.get(i).isSelect) {
                        frame = frameList.get(i).bitmap;
                        break;
                    }
                }
                if (null != path && null != frame) {
                    EventBus.getDefault().post(new VideoFrameChange(path,frame));
                }
                finish();
            }
                break;
        }
    }


    private class RecyclerAdapter extends BaseQuickAdapter<VideoFrameBean, BaseViewHolder> {

        public RecyclerAdapter(List<VideoFrameBean> data) {
            super(R.layout.item_video_frame, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, VideoFrameBean item) {
            RoundFrameLayout view = helper.getView(R.id.img_layout);
            // A white stroke marks the selected frame and a dark stroke marks the others;
            // onItemClick changes isSelect and notifies the row so this method runs again.
            if (item.isSelect) {
                view.setStrokeColor(resource.getColor(R.color.white));
            } else {
                view.setStrokeColor(resource.getColor(R.color.dark));
            }
            helper.setImageBitmap(R.id.img, item.bitmap);
        }
    }

    private void loadFrame() {
        retriever.setDataSource(path);
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // Integer division truncates. For example, 20500 ms gives 20 s, so maxNum = 8 and
        // pageValue = 20 / 8 = 2, and frames are taken at 0, 2, …, 14 s. A 5000 ms video gives
        // maxNum 5 and pageValue 1, so frames are taken at 0–4 s.
        int second = duration == null ? 0 : Integer.valueOf(duration) / 1000;
        if (second > 8) {
            maxNum = 8;
        } else {
            maxNum = second;
        }

        // videos shorter than one second yield no frames
        pageValue = maxNum > 0 ? second / maxNum : 0;
        Observable.create(new ObservableOnSubscribe<VideoFrameBean>() {
            @Override
            public void subscribe(ObservableEmitter<VideoFrameBean> emitter) throws Exception {
                try {
                for (int i = 0; i < maxNum; i++) {
                    // getFrameAtTime takes microseconds, hence the factor of 1,000,000.
                    // OPTION_CLOSEST_SYNC returns the nearest sync frame, so two samples that lie
                    // close together can show the same image.
                    Bitmap bitmap = retriever.getFrameAtTime(pageValue * i * 1000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    VideoFrameBean bean = new VideoFrameBean();
                    bean.bitmap = bitmap;
                    // Records the sample's offset in seconds next to its bitmap.
                    bean.second = pageValue * i;
                    emitter.onNext(bean);
                }
                } finally {
                    retriever.release();
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoFrameBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VideoFrameBean bean) {
                        // Frames can still arrive after the user has left, so a frame is added
                        // only while ActivityCollector.isActivityExist reports this class.
                        if (ActivityCollector.isActivityExist(SelectVideoFrameActivity.class)) {
                            // The first frame to arrive becomes the default selection and preview,
                            // so confirming without a tap still returns a frame.
                            if (frameList.size() == 0) {
                                bean.isSelect = true;
                                frameImg.setImageBitmap(bean.bitmap);
                            }
                            adapter.addData(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Holds one sampled frame. isSelect drives both the stroke colour and which bitmap the confirm
     * button sends.
     */
    class VideoFrameBean {
        Bitmap bitmap;
        long second;
        boolean isSelect;
    }
}
