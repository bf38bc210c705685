/*
 * Static helpers for screens. They provide typed get and put on the private "myPref" preferences,
 * intents for the store listing, the developer page and a share chooser, and a native fallback
 * that hands the container to AdHelper.loadNative with a null last argument. onAppInReview
 * overwrites shared AdHelper.adConfig fields in place. Every preference write uses apply, so the
 * value is in memory at once and reaches disk asynchronously.
 */
package core.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import com.livevideocall.videochat.livetalk.R;

import ads.splash.AdHelper;

/**
 * Preferences in "myPref", the store and share intents, the native fallback load and what the
 * app does while its installed version is in review.
 */
public class AdFallbackLoader {

    public static void putInt(Context context, String key, int value) {
        // Tests read "myPref" directly as well, so this file name has to stay the same in every
        // helper and wherever it is read.
        context.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences("myPref", Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences("myPref", Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    // The store page of the app with this package: the Play Store app, else the web page
    public static void openStore(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    // The developer's other apps in the store
    public static void moreApps(Activity activity) {
        // The developer id is the developer_name string resource, appended to the query as given.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=" + activity.getString(R.string.developer_name))));
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // createChooser makes the system ask for a target every time instead of reusing a default
        // share app.
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    // Native fallback: network key (from the native fail sequence) fills the container, whose
    // listeners only log a failure; no network hides the container
    public static void loadFallback(Activity activity, LinearLayout layout, int layoutType, String key) {
        AdHelper.loadNative(activity, layout, layoutType, key, null);
    }

    // The installed version is the one in review: no ads, no promotions, no ads icons
    public static void onAppInReview() {
        AdHelper.adConfig.appOpenSplash = "";
        // Chained assignment sets all three fields to 0 in one statement, and the next line does
        // the same for its three.
        AdHelper.adConfig.appOpenMain = AdHelper.adConfig.interstitialShowValue = AdHelper.adConfig.nativeShowValue = 0;
        AdHelper.adConfig.nativePreload = AdHelper.adConfig.showAdsOnBack = AdHelper.adConfig.showAppPromotionScreen = 0;
        AdHelper.adConfig.showAdsIcon = 0;
        AdHelper.adConfig.interstitialShowAdsLoading = 1;
    }
}
