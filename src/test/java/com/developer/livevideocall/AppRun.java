/*
 * Test driver that plays the part of the Android system around the app. start resets static state
 * and boots the launcher screen. next and tap follow the intents the app fires by building each
 * named activity. run, until and next pump the paused main looper while sleeping briefly, so real
 * background threads also progress. serve restarts the stub server on an edited copy of the
 * config, adLog reads and clears Robolectric's log, and texts gathers visible text for assertions.
 */
package com.developer.livevideocall;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.developer.livevideocall.activity.EditProfileActivity;
import com.developer.livevideocall.adsdata.activity.SplashActivity;
import com.livevideocall.videochat.livetalk.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import adstub.StubAds;
import ads.preload.PreloadFullScreenAds;
import ads.splash.AdHelper;
import com.developer.livevideocall.adsdata.ads_utils.AppOpenManager;

import stubserver.StubServer;

/** Runs the app under Robolectric as Android would: the launcher screen first, then each screen it opens. */
public final class AppRun {

    private AppRun() {
    }

    /** Starts the stub server and the lifecycle provider Android starts from the manifest, then the launcher. */
    public static Activity start() {
        reset();
        StubServer.start();
        // Every device has an id (the channel server needs it); Robolectric's has none
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c9a7e31d04b68");
        // Sets up ProcessLifecycleOwner the way its manifest provider would, so app-level start
        // and stop events are reported during the run.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // setup drives create, start and resume, so the splash screen's onCreate work has run
        // before this returns.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** A new process for each run: clears the static state a run relies on; ProcessLifecycleOwner starts stopped, unobserved. */
    static void reset() {
        StubAds.failingNetworks.clear();
        // A dialog left over from an earlier test would otherwise satisfy the loadingDialog checks
        // in AdShowRulesTest.
        AdHelper.loadingDialog = null;
        AppOpenManager.isFetchingAd = AppOpenManager.isShowingAd = false;
        EditProfileActivity.instance = null;
        app.shared.core.util.ActivityRegistry.activities.clear();
        app.shared.core.util.ActivityRegistry.callType = null;
        PreloadFullScreenAds.googleAd = null;
        PreloadFullScreenAds.facebookAd = null;
        PreloadFullScreenAds.applovinAd = null;
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        // Zero counters and both sent flags set to true describe a process with no started
        // activity. A fresh LifecycleRegistry drops the observers added by earlier runs.
        Object[] values = {0, 0, true, true, new LifecycleRegistry(owner)};
        String[] names = {"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent", "mRegistry"};
        try {
            for (int i = 0; i < names.length; i++) {
                Field field = ProcessLifecycleOwner.class.getDeclaredField(names[i]);
                field.setAccessible(true);
                field.set(owner, values[i]);
            }
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** Restarts the stub server expecting this token (null: the default), its config with each (old, new) text pair replaced. */
    public static void serve(String token, String... edits) throws IOException {
        // Stops the running server so the start at the end reads the properties set below.
        StubServer.start().stop();
        System.clearProperty("LIVETALK_STUB_DATA");
        if (token == null) {
            System.clearProperty("LIVETALK_CONFIG_TOKEN");
        } else {
            System.setProperty("LIVETALK_CONFIG_TOKEN", token);
        }
        if (edits.length > 0) {
            String name = "ads/com.livevideocall.videochat.livetalk.json";
            String json = Files.readString(Paths.get("stubs/stubserver/data", name));
            // Edits are read two at a time as old and new text, so their count must be even.
            // String.replace changes every occurrence, and an old text that is absent leaves the
            // config as it was.
            for (int i = 0; i < edits.length; i += 2) {
                json = json.replace(edits[i], edits[i + 1]);
            }
            // The edited file goes to a new temporary directory under the same ads/ path, and the
            // property points the server there instead of at stubs/stubserver/data.
            Path data = Files.createTempDirectory("stubdata");
            Files.createDirectories(data.resolve("ads"));
            Files.writeString(data.resolve(name), json);
            System.setProperty("LIVETALK_STUB_DATA", data.toString());
        }
        StubServer.start();
    }

    /** The log lines of these tags (show_log is 1) since the last call, without timer ticks. */
    public static String adLog(String... tags) {
        // Tags must match exactly. With no tags the filter keeps nothing, so adLog() only clears
        // the log.
        String log = ShadowLog.getLogs().stream().filter(item -> Arrays.asList(tags).contains(item.tag))
                .map(item -> item.msg).filter(msg -> !msg.startsWith("onTick")).collect(Collectors.joining(", "));
        ShadowLog.clear();
        return log;
    }

    /** Lets the main looper, its clock and the background threads run for about the given time. */
    public static void run(Duration time) {
        // Each pass moves looper time by 100 ms and sleeps 5 ms of real time, so 1 s is ten passes
        // giving threads about 50 ms. A time that is not a multiple of 100 rounds up: 150 ms runs
        // two passes.
        for (long left = time.toMillis(); left > 0; left -= 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Lets the main looper (its clock standing) and background threads run until the condition holds; fails after 10 s. */
    public static void until(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            // idle runs only tasks already due and never moves the clock, so delayed posts do not
            // fire here.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Checking again after the loop keeps a condition met on the last pass from being reported
        // as a timeout.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("the app did not get there in 10 s");
        }
    }

    /** Waits up to the given time for the app to open a screen, and opens it; null when none was opened. */
    public static Activity next(Duration time) {
        for (long left = time.toMillis(); left > 0; left -= 100) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents without a component, such as store or share intents, are popped and skipped
            // while waiting.
            if (intent != null && intent.getComponent() != null) {
                return open(intent);
            }
            run(Duration.ofMillis(100));
        }
        return null;
    }

    /** Opens the screen an intent names, as Android would. */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Building with the started intent passes its extras to getIntent, and setup runs the
            // screen to resumed.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks the view with this id, then opens the screen the app starts within 30 s (null if none). */
    public static Activity tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return next(Duration.ofSeconds(30));
    }

    /** tap on a view a person sees, asserting that the screen opened is a T. */
    public static <T extends Activity> T tap(Activity from, int id, Class<T> screen) {
        // isShown needs the view and all its ancestors to be visible and attached, so a tap on
        // anything hidden fails before the click.
        org.junit.Assert.assertTrue("hidden view tapped", from.findViewById(id).isShown());
        Activity next = tap(from, id);
        org.junit.Assert.assertEquals(screen, next == null ? null : next.getClass());
        return screen.cast(next);
    }

    /** A first start walked to home: promotion, terms, UGC consent, get-started, name, age, gender. */
    public static Activity home() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        start();
        Activity screen = tap(next(Duration.ofSeconds(30)), R.id.tv_get_started);
        ((CheckBox) screen.findViewById(R.id.checkBox1)).setChecked(true);
        ((CheckBox) screen.findViewById(R.id.checkBox2)).setChecked(true);
        // tap nests inside out. The inner accept leaves the screen whose boxes were ticked, the
        // outer accept leaves the next one, and get-started then opens the name screen.
        screen = tap(tap(tap(screen, R.id.tv_accept), R.id.tv_accept), R.id.tv_get_started);
        ((EditText) screen.findViewById(R.id.et_enter_name)).setText("Asha");
        screen = tap(tap(screen, R.id.tv_next), R.id.tv_next);
        screen.findViewById(R.id.ly_women).performClick();
        return tap(screen, R.id.tv_next);
    }

    /** home(), its app promotion dialog closed with "Not Now". */
    public static Activity homeNotNow() {
        Activity home = home();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only a showing dialog that has the download button gets "Not Now", so other dialogs
            // are left as they are.
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_download_now) != null) {
                dialog.findViewById(R.id.tv_not_now).performClick();
            }
        }
        return home;
    }

    /** What the app starts within 30 s, unopened: the screen's simple class name, else the address, else the action. */
    public static String started() {
        // 300 passes of 100 ms give the 30 s limit in looper time.
        for (int i = 0; i < 300; i++) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                // replaceAll drops everything up to the last dot, leaving the simple class name.
                return intent.getComponent() != null ? intent.getComponent().getClassName().replaceAll(".*\\.", "")
                        : intent.getData() != null ? intent.getDataString() : intent.getAction();
            }
            run(Duration.ofMillis(100));
        }
        return null;
    }

    /** The texts a person sees on a screen and in its newest dialog. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            out.append(" | dialog:");
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is INVISIBLE or GONE hides its whole subtree, so the recursion stops there.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
