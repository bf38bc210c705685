/*
 * Static registry shared by every caller. Screens are added straight to the public list, and
 * finishAll walks that list and then clears it. callType is a plain field with no setter or check.
 */
package app.shared.core.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared state of the call and profile flows: the screens opened on the way, finished together
 * when the flow reaches its end, and the kind of call last started from home.
 */
public class ActivityRegistry {

    public static final List<Activity> activities = new ArrayList<>();

    /** DIRECT_CALL, LIVE_VIDEO_CALL, RANDOM_CALL, CALL_ADVICE or STRANGERS_CALL; null until set. */
    public static String callType;

    /** Finishes every registered screen and empties the list. */
    public static void finishAll() {
        for (Activity activity : activities) {
            activity.finish();
        }
        // Clearing after the loop drops the references, so finished screens are neither finished a
        // second time nor kept alive by the list.
        activities.clear();
    }
}
