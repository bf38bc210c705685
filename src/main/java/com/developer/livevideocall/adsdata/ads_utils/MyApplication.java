/*
 * Keeps the Application object in a static field set in onCreate, so it is null until the process
 * has created the application.
 */
package com.developer.livevideocall.adsdata.ads_utils;

import android.app.Application;

/**
 * The app's Application class. SplashActivity hands the instance to AppOpenManager, which
 * registers its activity callbacks with it.
 */
public class MyApplication extends Application {
    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
