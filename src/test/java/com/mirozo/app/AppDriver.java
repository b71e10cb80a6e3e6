package com.mirozo.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.mirozo.server.Backend;
import com.mirozo.server.RoomServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the app as the host would under Robolectric: the backend replacement on 127.0.0.1 with the
 * app's host settings pointed at it, the activities the app starts launched in turn, results
 * handed back to the activity that asked for them, and the main looper run while background work
 * answers. Each activity is shown in the orientation that its manifest entry or its
 * setRequestedOrientation call asks for, as a phone turns: the others upright.
 */
public final class AppDriver {

    public static Backend backend;
    public static RoomServer rooms;
    /** When set, each activity is drawn to target/screens/ before it is destroyed. */
    public static boolean screens;

    /** The activities an earlier driver left alive; a new driver destroys them first. */
    private static final List<ActivityController<? extends Activity>> leftOver = new ArrayList<>();

    public final List<ActivityController<? extends Activity>> live = new ArrayList<>();
    public final List<Class<?>> resumed = new ArrayList<>();
    /** Intents the app started for other apps (installer, browser, market). */
    public final List<Intent> outside = new ArrayList<>();
    private final Map<ActivityController<?>, ActivityController<?>> requesters = new HashMap<>();
    private final Map<ActivityController<?>, Integer> requestCodes = new HashMap<>();

    public AppDriver() {
        for (ActivityController<? extends Activity> c : leftOver) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // An activity of an earlier test that can't be torn down cleanly is dropped.
            }
        }
        leftOver.clear();
    }

    /** Starts one backend per JVM and points the app's host, scheme and key settings at it. */
    public static synchronized Backend startBackend() throws Exception {
        if (backend == null) {
            backend = new Backend().start(0);
            rooms = new RoomServer(backend).start(0);
        }
        // Each Robolectric sandbox (one per graphics mode) has its own backend: the settings are
        // set again for every test class, so the app classes a class first loads find this
        // sandbox's backend.
        String host = "127.0.0.1:" + backend.port();
        System.setProperty("app.scheme", "http");
        System.setProperty("app.service.host", host);
        System.setProperty("app.api.host", host);
        System.setProperty("app.web.url", "http://" + host);
        System.setProperty("app.update.url", "http://" + host + "/update/android");
        System.setProperty("app.socket.host", "127.0.0.1");
        System.setProperty("app.socket.port", "" + rooms.port());
        System.setProperty("app.rsa.key", backend.publicKey());
        return backend;
    }

    /** Runs the main looper for about ms milliseconds, letting io threads answer meanwhile; its clock moves at least ms, however slow the machine. */
    public void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms, passed = 0;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            passed += 50;
            launchStarted();
            closeFinished();
            if (!live.isEmpty()) orient(live.get(live.size() - 1));
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end || passed < ms);
    }

    public <T extends Activity> T launch(Class<T> cls, Intent intent) {
        turn(declared(new ComponentName(RuntimeEnvironment.getApplication(), cls)));
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        orient(controller);
        live.add(controller);
        leftOver.add(controller);
        if (!resumed.contains(cls)) resumed.add(cls);
        return controller.get();
    }

    /** The orientation the activity's manifest entry declares. */
    private static int declared(ComponentName name) {
        try {
            return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(name, 0).screenOrientation;
        } catch (PackageManager.NameNotFoundException e) {
            return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED; // not in the manifest: it shows upright
        }
    }

    /** Turns the phone to what a requested orientation asks for: -1 when it asks for none, 1 when it turned. */
    private static int turn(int requested) {
        boolean land;
        switch (requested) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
                land = true;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED:
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT:
                land = false;
                break;
            default:
                return -1; // follows the sensor: stays as the phone is held
        }
        int now = RuntimeEnvironment.getApplication().getResources().getConfiguration().orientation;
        if (land == (now == Configuration.ORIENTATION_LANDSCAPE)) return 0;
        RuntimeEnvironment.setQualifiers(land ? "+land" : "+port");
        return 1;
    }

    /** Gives the activity the orientation it asks for (its setRequestedOrientation, else its manifest entry). */
    private static void orient(ActivityController<? extends Activity> c) {
        Activity a = c.get();
        int requested = a.getRequestedOrientation();
        if (requested == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) requested = declared(a.getComponentName());
        if (a.isFinishing()) return;
        int turned = turn(requested);
        if (turned > 0 || (turned == 0 && a.getResources().getConfiguration().orientation
                != RuntimeEnvironment.getApplication().getResources().getConfiguration().orientation)) {
            c.configurationChange();
            // a relaunched activity comes back without its window: show it as the phone would
            if (!c.get().getWindow().getDecorView().isAttachedToWindow()) c.visible();
        }
    }

    /** The newest live activity of the class, or null. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T find(Class<T> cls) {
        for (int i = live.size() - 1; i >= 0; i--) {
            if (live.get(i).get().getClass() == cls) return (T) live.get(i).get();
        }
        return null;
    }

    public Activity top() {
        return live.isEmpty() ? null : live.get(live.size() - 1).get();
    }

    public void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
    }

    @SuppressWarnings("unchecked")
    private void launchStarted() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(app).getNextStartedActivityForResult()) != null) {
            Intent intent = next.intent;
            if (intent.getComponent() == null) {
                outside.add(intent);
                continue;
            }
            Class<? extends Activity> cls;
            try {
                cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            ActivityController<? extends Activity> requester = live.isEmpty() ? null : live.get(live.size() - 1);
            ActivityController<? extends Activity> existing = null;
            for (ActivityController<? extends Activity> c : live) {
                if (c.get().getClass() == cls) existing = c;
            }
            if (existing != null && (intent.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)) != 0) {
                existing.newIntent(intent);
                continue;
            }
            launch(cls, intent);
            ActivityController<? extends Activity> child = live.get(live.size() - 1);
            if (next.requestCode >= 0 && requester != null) {
                requesters.put(child, requester);
                requestCodes.put(child, next.requestCode);
            }
        }
    }

    private void closeFinished() {
        for (ActivityController<? extends Activity> c : new ArrayList<>(live)) {
            Activity a = c.get();
            if (!a.isFinishing()) continue;
            ActivityController<?> requester = requesters.remove(c);
            Integer code = requestCodes.remove(c);
            live.remove(c);
            leftOver.remove(c);
            if (screens) {
                try {
                    screenshot(a, a.getClass().getSimpleName());
                } catch (Exception e) {
                    System.out.println("screenshot " + a.getClass().getSimpleName() + ": " + e);
                }
            }
            c.pause().stop().destroy();
            if (!live.isEmpty()) orient(live.get(live.size() - 1));
            if (requester != null && !requester.get().isFinishing()) {
                shadowOf(requester.get()).receiveResult(new Intent(a, a.getClass()), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            }
        }
    }

    /** Draws the activity's window into target/screens/&lt;name&gt;.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
