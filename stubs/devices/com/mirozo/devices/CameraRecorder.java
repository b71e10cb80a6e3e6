// Device stand-in for the phone's video recorder (MediaRecorder fed by the camera through its surface) and for the media retriever reading its takes back.
package com.mirozo.devices;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

import javax.imageio.ImageIO;

/**
 * The recorder's surface is a YUV ImageReader of the video size, so the camera (CameraFeed) streams
 * into it whatever a capture session targeting it shows. From start() to stop() each frame is kept
 * as a JPEG, timed by the camera's timestamps; stop() writes the take to the output file the app
 * set as a Motion-JPEG AVI and, like the phone's recorder, throws when no frame came. The retriever
 * reads such a file back (duration, size, the frame at a time); other files go to Robolectric's
 * retriever. Both shadows are registered in src/test/resources/robolectric.properties.
 */
public final class CameraRecorder {
    private CameraRecorder() {
    }

    @Implements(MediaRecorder.class)
    public static class Recorder extends ShadowMediaRecorder {
        private ImageReader reader;
        private final List<byte[]> frames = new ArrayList<>();
        private long first, last, lastKey = -1;
        private byte[] lastJpeg;

        @Implementation
        @Override
        protected void prepare() {
            super.prepare();
            // The reader is made whatever video source the app set, whereas a real recorder has an
            // input surface only for the SURFACE source; its size is the video size the app set.
            reader = ImageReader.newInstance(getVideoWidth(), getVideoHeight(), ImageFormat.YUV_420_888, 2);
        }

        @Implementation
        @Override
        protected Surface getSurface() {
            // Before prepare() this fails with a NullPointerException, and after stop() it still
            // returns the surface; the real recorder throws IllegalStateException in both cases.
            return reader.getSurface();
        }

        @Implementation
        @Override
        protected void start() {
            if (getState() != STATE_PREPARED) throw new IllegalStateException("start called in an invalid state: " + getState());
            super.start();
            reader.setOnImageAvailableListener(this::onFrame, new Handler(Looper.getMainLooper()));
        }

        private void onFrame(ImageReader r) {
            Image image = r.acquireNextImage();
            if (image == null) return;
            try {
                if (frames.isEmpty()) first = image.getTimestamp();
                last = image.getTimestamp();
                frames.add(jpeg(image));
            } finally {
                image.close();
            }
        }

        /** The frame as JPEG; a frame equal to the one before shares its bytes. */
        private byte[] jpeg(Image image) {
            int w = image.getWidth(), h = image.getHeight();
            Image.Plane[] p = image.getPlanes();
            CRC32 crc = new CRC32();
            for (Image.Plane plane : p) crc.update(plane.getBuffer());
            if (crc.getValue() == lastKey) return lastJpeg;
            ByteBuffer y = p[0].getBuffer(), u = p[1].getBuffer(), v = p[2].getBuffer();
            int yRow = p[0].getRowStride(), yPixel = p[0].getPixelStride(), uvRow = p[1].getRowStride(), uvPixel = p[1].getPixelStride();
            int[] rgb = new int[w * h];
            for (int j = 0; j < h; j++) {
                for (int i = 0; i < w; i++) {
                    int c = 298 * ((y.get(j * yRow + i * yPixel) & 255) - 16);
                    int k = (j / 2) * uvRow + (i / 2) * uvPixel, cb = (u.get(k) & 255) - 128, cr = (v.get(k) & 255) - 128;
                    int rr = clamp((c + 409 * cr + 128) >> 8), gg = clamp((c - 100 * cb - 208 * cr + 128) >> 8), bb = clamp((c + 516 * cb + 128) >> 8);
                    rgb[j * w + i] = (rr << 16) | (gg << 8) | bb;
                }
            }
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            img.setRGB(0, 0, w, h, rgb, 0, w);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "jpg", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            lastKey = crc.getValue();
            lastJpeg = out.toByteArray();
            return lastJpeg;
        }

        private static int clamp(int c) {
            return Math.max(0, Math.min(255, c));
        }

        @Implementation
        @Override
        protected void stop() {
            super.stop();
            reader.setOnImageAvailableListener(null, null);
            if (frames.isEmpty()) throw new RuntimeException("stop failed.");
            int n = frames.size();
            int usPerFrame = n > 1 ? (int) ((last - first) / 1000 / (n - 1)) : 1000000 / Math.max(1, getVideoFrameRate());
            try {
                // The output format, encoder and bit rate the app set are ignored: the take is
                // always Motion-JPEG in AVI, timed from the camera's timestamps, or from the set
                // frame rate when only one frame came.
                writeAvi(new File(getOutputPath()), frames, usPerFrame, getVideoWidth(), getVideoHeight());
            } catch (IOException e) {
                throw new RuntimeException("stop failed.", e);
            }
            frames.clear();
        }

        @Implementation
        @Override
        protected void release() {
            if (reader != null) reader.close();
            reader = null;
            super.release();
        }
    }

    /**
     * RIFF 'AVI ': header list (one MJPG video stream), 'movi' list of '00dc' frames, 'idx1' index.
     * A frame equal to the one before is an empty chunk, which players show as the frame before.
     */
    static void writeAvi(File file, List<byte[]> frames, int usPerFrame, int w, int h) throws IOException {
        int n = frames.size(), movi = 4, biggest = 0;
        int[] size = new int[n];
        for (int i = 0; i < n; i++) {
            size[i] = i > 0 && frames.get(i) == frames.get(i - 1) ? 0 : frames.get(i).length;
            movi += 8 + size[i] + (size[i] & 1);
            biggest = Math.max(biggest, size[i]);
        }
        ByteBuffer b = ByteBuffer.allocate(12 + 200 + 12).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(4 + 200 + 8 + movi + 8 + 16 * n).put("AVI ".getBytes());
        b.put("LIST".getBytes()).putInt(192).put("hdrl".getBytes());
        b.put("avih".getBytes()).putInt(56).putInt(usPerFrame).putInt(0).putInt(0).putInt(0x10).putInt(n).putInt(0)
                .putInt(1).putInt(biggest).putInt(w).putInt(h).putInt(0).putInt(0).putInt(0).putInt(0);
        b.put("LIST".getBytes()).putInt(116).put("strl".getBytes());
        b.put("strh".getBytes()).putInt(56).put("vidsMJPG".getBytes()).putInt(0).putInt(0).putInt(0).putInt(usPerFrame)
                .putInt(1000000).putInt(0).putInt(n).putInt(biggest).putInt(-1).putInt(0)
                .putShort((short) 0).putShort((short) 0).putShort((short) w).putShort((short) h);
        b.put("strf".getBytes()).putInt(40).putInt(40).putInt(w).putInt(h).putShort((short) 1).putShort((short) 24)
                .put("MJPG".getBytes()).putInt(w * h * 3).putInt(0).putInt(0).putInt(0).putInt(0);
        b.put("LIST".getBytes()).putInt(movi).put("movi".getBytes());
        ByteBuffer index = ByteBuffer.allocate(8 + 16 * n).order(ByteOrder.LITTLE_ENDIAN);
        index.put("idx1".getBytes()).putInt(16 * n);
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            out.write(b.array());
            int at = 4;
            ByteBuffer chunk = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
            for (int i = 0; i < n; i++) {
                chunk.clear();
                out.write(chunk.put("00dc".getBytes()).putInt(size[i]).array());
                out.write(frames.get(i), 0, size[i]);
                if ((size[i] & 1) == 1) out.write(0);
                index.put("00dc".getBytes()).putInt(size[i] > 0 ? 0x10 : 0).putInt(at).putInt(size[i]);
                at += 8 + size[i] + (size[i] & 1);
            }
            out.write(index.array());
        }
    }

    /** A Motion-JPEG AVI read back: its frame period, size and the place of each frame in the file. */
    static final class Take {
        byte[] data;
        int usPerFrame, width, height;
        final List<int[]> frames = new ArrayList<>();

        static Take read(String path) {
            Take t = new Take();
            try {
                t.data = Files.readAllBytes(new File(path).toPath());
            } catch (IOException | RuntimeException e) {
                return null;
            }
            if (t.data.length < 12 || !"RIFF".equals(t.fourcc(0)) || !"AVI ".equals(t.fourcc(8))) return null;
            t.walk(12, t.data.length);
            return t.frames.isEmpty() ? null : t;
        }

        private String fourcc(int at) {
            return new String(data, at, 4, StandardCharsets.ISO_8859_1);
        }

        private void walk(int from, int to) {
            ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
            for (int at = from; at + 8 <= to; ) {
                String id = fourcc(at);
                int size = b.getInt(at + 4);
                if (id.equals("LIST")) {
                    walk(at + 12, at + 8 + size);
                } else if (id.equals("avih")) {
                    usPerFrame = b.getInt(at + 8);
                    width = b.getInt(at + 40);
                    height = b.getInt(at + 44);
                } else if (id.endsWith("dc")) {
                    frames.add(new int[]{at + 8, size});
                }
                at += 8 + size + (size & 1);
            }
        }

        long durationMs() {
            return (long) frames.size() * usPerFrame / 1000;
        }

        /** The frame shown at timeUs (the first for a negative time). */
        Bitmap frame(long timeUs) {
            int i = timeUs < 0 || usPerFrame <= 0 ? 0 : (int) Math.min(frames.size() - 1, timeUs / usPerFrame);
            while (i > 0 && frames.get(i)[1] == 0) i--;
            BufferedImage img;
            try {
                img = ImageIO.read(new ByteArrayInputStream(data, frames.get(i)[0], frames.get(i)[1]));
            } catch (IOException e) {
                return null;
            }
            int w = img.getWidth(), h = img.getHeight();
            return Bitmap.createBitmap(img.getRGB(0, 0, w, h, null, 0, w), w, h, Bitmap.Config.ARGB_8888);
        }
    }

    @Implements(MediaMetadataRetriever.class)
    public static class Retriever extends ShadowMediaMetadataRetriever {
        private Take take;

        @Implementation
        @Override
        protected void setDataSource(String path) {
            super.setDataSource(path);
            take = Take.read(path);
        }

        @Implementation
        @Override
        protected String extractMetadata(int key) {
            if (take == null) return super.extractMetadata(key);
            // Only duration, video width and video height come from the take; any other key, such
            // as rotation or frame count, goes to Robolectric's retriever even for a take.
            switch (key) {
                case MediaMetadataRetriever.METADATA_KEY_DURATION:
                    return String.valueOf(take.durationMs());
                case MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH:
                    return String.valueOf(take.width);
                case MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT:
                    return String.valueOf(take.height);
                default:
                    return super.extractMetadata(key);
            }
        }

        @Implementation
        @Override
        protected Bitmap getFrameAtTime(long timeUs, int option) {
            // The option (closest frame, sync frame and so on) is ignored; a take always gives the
            // frame showing at timeUs as an ARGB_8888 bitmap.
            return take == null ? super.getFrameAtTime(timeUs, option) : take.frame(timeUs);
        }

        /** The frame scaled to fit dstW x dstH, keeping its aspect ratio. */
        @Implementation
        protected Bitmap getScaledFrameAtTime(long timeUs, int option, int dstW, int dstH, MediaMetadataRetriever.BitmapParams params) {
            // The option and the params, such as a preferred bitmap config, are ignored, and with
            // no take this returns null rather than asking Robolectric's retriever.
            Bitmap f = take == null ? null : take.frame(timeUs);
            if (f == null) return null;
            float s = Math.min((float) dstW / f.getWidth(), (float) dstH / f.getHeight());
            return Bitmap.createScaledBitmap(f, Math.round(f.getWidth() * s), Math.round(f.getHeight() * s), true);
        }
    }
}
