/*
 * SurfaceView that plays a sequence of drawable frames on its own thread, one frame every
 * duration ms, then repeatTimes more rounds. prepare decodes the frames ahead (start does it when
 * needed); destroy stops playback and frees them.
 */
package com.mirozo.app.widget.framesurfaceview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

/**
 * Playback runs on its own HandlerThread. That thread creates head, and current and roundsLeft are
 * used only there. drawFrame posts itself every duration ms until the chain and the rounds are
 * used up, or until playing is set to false.
 */
public class FrameSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    public interface OnFrameListener {
        void onDraw();

        void onDrawEnd();
    }

    /**
     * A copy, so later changes to the caller's list do not reach the frames.
     */
    private List<Integer> bitmapIds = new ArrayList<>();
    private int duration = 50;
    private int repeatTimes;
    private OnFrameListener listener;
    private HandlerThread thread;
    private Handler handler;
    private LinkedBitmap head;
    private LinkedBitmap current;
    private int roundsLeft;
    /**
     * Volatile because the UI thread writes these flags and the frame thread reads them.
     */
    private volatile boolean playing;
    private volatile boolean surfaceReady;

    public FrameSurfaceView(Context context) {
        this(context, null);
    }

    public FrameSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        // A translucent surface drawn on top of the window, so cleared pixels show whatever is
        // behind it.
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        setZOrderOnTop(true);
    }

    public void setBitmapIds(List<Integer> bitmapIds) {
        this.bitmapIds = new ArrayList<>(bitmapIds);
        // Dropping the chain makes the next decode build it again from the new ids.
        head = null;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setRepeatTimes(int repeatTimes) {
        this.repeatTimes = repeatTimes;
    }

    public void setListener(OnFrameListener listener) {
        this.listener = listener;
    }

    /**
     * Creates the thread on first use, and again after destroy has released it.
     */
    private Handler handler() {
        if (thread == null) {
            thread = new HandlerThread("FrameSurfaceView");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public void prepare() {
        handler().post(new Runnable() {
            @Override
            public void run() {
                decode();
            }
        });
    }

    /** Decodes the frames into the linked chain, once. Runs on the frame thread. */
    private void decode() {
        // Decodes only once. Later calls to start or prepare reuse the existing chain.
        if (head != null) {
            return;
        }
        MethodUtil.time(new Runnable() {
            @Override
            public void run() {
                LinkedBitmap last = null;
                for (int id : bitmapIds) {
                    // Frames whose bitmap is null are skipped. The chain keeps the order of the
                    // ids.
                    Bitmap bitmap = toBitmap(getResources().getDrawable(id, null));
                    if (bitmap == null) {
                        continue;
                    }
                    LinkedBitmap node = new LinkedBitmap();
                    node.bitmap = bitmap;
                    if (last == null) {
                        head = node;
                    } else {
                        last.next = node;
                    }
                    last = node;
                }
            }
        });
    }

    private Bitmap toBitmap(Drawable d) {
        if (d instanceof BitmapDrawable) {
            return ((BitmapDrawable) d).getBitmap();
        }
        // Drawables that are not bitmaps are drawn at their own size. If they have no size, the
        // view's size is used, at least 1 px.
        int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : Math.max(1, getWidth());
        int h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : Math.max(1, getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, w, h);
        d.draw(new Canvas(bitmap));
        return bitmap;
    }

    public void start() {
        // Stops a second start from posting a second playback loop.
        if (playing) {
            return;
        }
        playing = true;
        handler().post(new Runnable() {
            @Override
            public void run() {
                decode();
                current = head;
                // The chain plays once, then repeatTimes more times. repeatTimes 2 gives three
                // passes.
                roundsLeft = repeatTimes;
                drawFrame.run();
            }
        });
    }

    private final Runnable drawFrame = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            LinkedBitmap frame = current;
            // A null frame means the end of the chain was reached. Another round restarts from
            // head while any rounds are left.
            if (frame == null) {
                LinkedBitmap first = head;
                if (roundsLeft > 0 && first != null) {
                    roundsLeft--;
                    frame = first;
                } else {
                    // At the end, the surface is cleared and the listener is told.
                    playing = false;
                    render(null);
                    if (listener != null) {
                        listener.onDrawEnd();
                    }
                    return;
                }
            }
            render(frame.bitmap);
            if (listener != null) {
                listener.onDraw();
            }
            current = frame.next;
            // Reads the field once, because destroy on another thread may set it to null.
            Handler h = handler;
            if (h != null) {
                h.postDelayed(this, duration);
            }
        }
    };

    /** Draws one frame fitted into the view, or clears the surface for null. */
    private void render(Bitmap bitmap) {
        // With no surface the frame is skipped, but timing and listener calls go on.
        if (!surfaceReady) {
            return;
        }
        SurfaceHolder holder = getHolder();
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        // Clears the old frame to transparent before drawing the next one.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        if (bitmap != null) {
            // Fits the whole frame inside the view, centred. Example: a 300x200 view and a 150x150
            // frame give scale 1.333, so the frame is 200x200 at left 50, top 0.
            float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
            int w = (int) (bitmap.getWidth() * scale);
            int h = (int) (bitmap.getHeight() * scale);
            int left = (getWidth() - w) / 2;
            int top = (getHeight() - h) / 2;
            canvas.drawBitmap(bitmap, null, new Rect(left, top, left + w, top + h), null);
        }
        holder.unlockCanvasAndPost(canvas);
    }

    public void destroy() {
        playing = false;
        if (thread != null) {
            // Removes pending draws, then lets the thread finish and stop.
            handler.removeCallbacksAndMessages(null);
            thread.quitSafely();
            thread = null;
            handler = null;
        }
        // Frees the frames. The next start decodes them again.
        head = null;
        current = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }
}
