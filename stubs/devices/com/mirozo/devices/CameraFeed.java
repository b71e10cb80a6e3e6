// Device stand-in for the phone's back camera (Camera2 device, capture session, YUV ImageReader stream) and for the display giving each TextureView its SurfaceTexture.
package com.mirozo.devices;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.impl.CameraDeviceImpl;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraDeviceImpl;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * install() puts a back camera (sensor at 0 degrees, 16:9 and 4:3 sizes) into the camera service;
 * show(path) holds an image file in front of it. While a capture session repeats a request, each
 * ImageReader among its targets gets that picture, scaled to the reader's size, as a YUV_420_888
 * frame every 33 ms on the reader's listener handler; a frame is dropped while the reader's images
 * are all held. The shadows below are registered in src/test/resources/robolectric.properties.
 */
public final class CameraFeed {
    static final Size[] SIZES = {new Size(1920, 1080), new Size(1280, 720), new Size(960, 540),
            new Size(1280, 960), new Size(640, 480)};
    private static volatile String picture;
    private static final Map<String, byte[][]> frames = new HashMap<>();
    private static final List<Reader> streaming = new CopyOnWriteArrayList<>();
    private static Handler pump;

    public static void install() {
        CameraCharacteristics cc = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics s = Shadow.extract(cc);
        s.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        s.set(CameraCharacteristics.SENSOR_ORIENTATION, 0);
        StreamConfigurationMapBuilder map = StreamConfigurationMapBuilder.newBuilder();
        for (Size size : SIZES) {
            map.addOutputSize(ImageFormat.PRIVATE, size).addOutputSize(ImageFormat.YUV_420_888, size);
        }
        s.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map.build());
        s.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f);
        s.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        s.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, new Range<>(-12, 12));
        s.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, new Rational(1, 6));
        CameraManager cm = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        ShadowCameraManager sm = Shadow.extract(cm);
        sm.addCamera("0", cc);
        streaming.clear();
        pump = null;
    }

    /** The picture the camera sees from now on (an image file ImageIO reads), or null for none. */
    public static void show(String path) {
        picture = path;
    }

    /** Y, U and V planes (I420) of the picture at w x h, limited-range BT.601. */
    static synchronized byte[][] yuv(String path, int w, int h) {
        String key = path + "@" + w + "x" + h + "@" + new File(path).lastModified();
        byte[][] p = frames.get(key);
        if (p != null) return p;
        BufferedImage src;
        try {
            src = ImageIO.read(new File(path));
        } catch (Exception e) {
            throw new IllegalStateException("camera picture " + path, e);
        }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(src, 0, 0, w, h, null);
        g.dispose();
        byte[] y = new byte[w * h], u = new byte[w * h / 4], v = new byte[w * h / 4];
        for (int j = 0; j < h; j++) {
            for (int i = 0; i < w; i++) {
                int c = img.getRGB(i, j), r = (c >> 16) & 255, gr = (c >> 8) & 255, b = c & 255;
                y[j * w + i] = (byte) (16 + (66 * r + 129 * gr + 25 * b + 128) / 256);
                if (j % 2 == 0 && i % 2 == 0) {
                    int k = (j / 2) * (w / 2) + i / 2;
                    u[k] = (byte) (128 + (-38 * r - 74 * gr + 112 * b + 128) / 256);
                    v[k] = (byte) (128 + (112 * r - 94 * gr - 18 * b + 128) / 256);
                }
            }
        }
        p = new byte[][]{y, u, v};
        frames.put(key, p);
        return p;
    }

    static void stream(CameraCaptureSession session, CaptureRequest request) {
        stop(session);
        for (Surface target : request.getTargets()) {
            for (Reader r : Reader.open) {
                if (r.surface == target) {
                    r.session = session;
                    streaming.add(r);
                }
            }
        }
        synchronized (CameraFeed.class) {
            if (pump == null && !streaming.isEmpty()) {
                pump = new Handler(Looper.getMainLooper());
                // The frame period is fixed at 33 ms here; the request's AE target FPS range,
                // which a real camera follows, is ignored.
                pump.postDelayed(CameraFeed::tick, 33);
            }
        }
    }

    static void stop(Object sessionOrDevice) {
        for (Reader r : streaming) {
            if (r.session == sessionOrDevice || ReflectionHelpers.getField(r.session, "mDeviceImpl") == sessionOrDevice) {
                streaming.remove(r);
            }
        }
    }

    private static void tick() {
        String path = picture;
        for (Reader r : streaming) {
            if (r.closed) {
                streaming.remove(r);
            } else if (path != null && r.listener != null && r.ready == null && r.held < r.reader.getMaxImages()) {
                byte[][] p = yuv(path, r.reader.getWidth(), r.reader.getHeight());
                r.ready = new Frame(r, p);
                ImageReader.OnImageAvailableListener l = r.listener;
                r.handler.post(() -> l.onImageAvailable(r.reader));
            }
        }
        synchronized (CameraFeed.class) {
            if (streaming.isEmpty()) {
                pump = null;
            } else {
                pump.postDelayed(CameraFeed::tick, 33);
            }
        }
    }

    static final class Frame extends Image {
        private final Reader reader;
        private final Plane[] planes;
        /**
         * Taken from System.nanoTime() when the frame is queued, not from the sensor's start of
         * exposure as on a real camera image.
         */
        private final long time = System.nanoTime();
        private boolean closed;

        Frame(Reader reader, byte[][] p) {
            this.reader = reader;
            int w = reader.reader.getWidth();
            planes = new Plane[]{new YuvPlane(p[0], w), new YuvPlane(p[1], w / 2), new YuvPlane(p[2], w / 2)};
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return reader.reader.getWidth();
        }

        @Override
        public int getHeight() {
            return reader.reader.getHeight();
        }

        @Override
        public long getTimestamp() {
            return time;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            if (closed) throw new IllegalStateException("Image is already closed");
            return planes;
        }

        @Override
        public void close() {
            if (!closed) {
                closed = true;
                reader.held--;
            }
        }
    }

    static final class YuvPlane extends Image.Plane {
        private final ByteBuffer buffer;
        private final int rowStride;

        YuvPlane(byte[] data, int rowStride) {
            this.buffer = ByteBuffer.wrap(data).asReadOnlyBuffer();
            this.rowStride = rowStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return 1;
        }

        @Override
        public ByteBuffer getBuffer() {
            return buffer.duplicate();
        }
    }

    /** The ImageReader's native side: its surface, listener and the frames the camera queues. */
    @Implements(ImageReader.class)
    public static class Reader {
        static final List<Reader> open = new CopyOnWriteArrayList<>();
        @RealObject ImageReader reader;
        Surface surface;
        volatile ImageReader.OnImageAvailableListener listener;
        Handler handler;
        volatile Frame ready;
        volatile int held;
        volatile boolean closed;
        CameraCaptureSession session;

        @Implementation
        protected void nativeInit(Object weakSelf, int w, int h, int maxImages, long usage, int format, int dataSpace) {
            surface = new Surface();
            open.add(this);
        }

        @Implementation
        protected Surface nativeGetSurface() {
            return surface;
        }

        @Implementation
        protected void setOnImageAvailableListener(ImageReader.OnImageAvailableListener l, Handler h) {
            handler = h != null ? h : new Handler(Looper.myLooper());
            listener = l;
        }

        @Implementation
        protected Image acquireNextImage() {
            Frame f = ready;
            if (f == null) return null;
            if (held >= reader.getMaxImages()) {
                throw new IllegalStateException("maxImages (" + reader.getMaxImages() + ") has already been acquired, call #close before acquiring more.");
            }
            ready = null;
            held++;
            return f;
        }

        @Implementation
        protected Image acquireLatestImage() {
            // Only one frame ever waits in a reader here, so the latest is also the next and
            // nothing is dropped, where a real reader discards the older queued images.
            return acquireNextImage();
        }

        @Implementation
        protected void close() {
            // Unlike a real ImageReader, whose close() also closes every Image it has handed out,
            // this only stops delivery; a Frame already acquired keeps its planes readable until
            // the app closes it.
            closed = true;
            listener = null;
            open.remove(this);
        }
    }

    /** A camera device's preview template holds the device's default AF, AE and flash modes. */
    @Implements(value = CameraDeviceImpl.class, isInAndroidSdk = false)
    public static class Device extends ShadowCameraDeviceImpl {
        @RealObject CameraDeviceImpl device;

        @Implementation
        @Override
        protected CaptureRequest.Builder createCaptureRequest(int template) {
            CaptureRequest.Builder b = super.createCaptureRequest(template);
            // Every template gets the same four settings here, whereas a real device's defaults
            // depend on the template asked for.
            b.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            b.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
            b.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, 0);
            b.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
            return b;
        }

        @Implementation
        @Override
        protected void close() {
            stop(device);
            super.close();
        }
    }

    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
    public static class Session extends ShadowCameraCaptureSessionImpl {
        @RealObject CameraCaptureSession session;

        @Implementation
        @Override
        protected int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback cb, Handler h) throws android.hardware.camera2.CameraAccessException {
            stream(session, request);
            return super.setRepeatingRequest(request, cb, h);
        }

        @Implementation
        protected void stopRepeating() {
            stop(session);
        }

        @Implementation
        @Override
        protected void close() {
            stop(session);
            super.close();
        }
    }

    /** The display: a TextureView with a listener gets its SurfaceTexture once it is laid out. */
    @Implements(TextureView.class)
    public static class Display extends ShadowTextureView {
        @RealObject TextureView view;

        @Implementation
        protected void setSurfaceTextureListener(TextureView.SurfaceTextureListener l) {
            ReflectionHelpers.setField(view, "mListener", l);
            // A real TextureView only stores the listener and makes its texture when first drawn
            // in a hardware-accelerated window; here the texture comes after the first layout with
            // a nonzero size, or on the next message when the view is already laid out.
            if (l == null || view.getSurfaceTexture() != null) return;
            if (view.isLaidOut() && view.getWidth() > 0) {
                view.post(this::give);
                return;
            }
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int ol, int ot, int or, int ob) {
                    if (right <= left || bottom <= top) return;
                    v.removeOnLayoutChangeListener(this);
                    v.post(Display.this::give);
                }
            });
        }

        private void give() {
            TextureView.SurfaceTextureListener l = view.getSurfaceTextureListener();
            if (l == null || view.getSurfaceTexture() != null) return;
            SurfaceTexture st = new SurfaceTexture(false);
            view.setSurfaceTexture(st);
            l.onSurfaceTextureAvailable(st, view.getWidth(), view.getHeight());
        }
    }
}
