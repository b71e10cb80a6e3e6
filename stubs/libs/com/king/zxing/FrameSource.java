// Device stand-in for the camera behind ZXingLite's CaptureHelper: show(path) puts an image file in front of it;
// the next open, decoding CaptureHelper takes it as one preview frame (on the main thread) and decodes its pixels.
package com.king.zxing;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FrameSource {
    private static String pending;
    private static final List<Runnable> watchers = new CopyOnWriteArrayList<>();

    public static void show(String imagePath) {
        synchronized (FrameSource.class) {
            pending = imagePath;
        }
        for (Runnable r : watchers) r.run();
    }

    static synchronized String take() {
        String path = pending;
        pending = null;
        return path;
    }

    static void watch(Runnable r) {
        if (!watchers.contains(r)) watchers.add(r);
    }

    static void unwatch(Runnable r) {
        watchers.remove(r);
    }
}
