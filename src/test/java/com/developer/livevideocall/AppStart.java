/*
 * Prints each screen the app opens by itself from launch on a fixed-size screen. 3 s of looper
 * time lets a screen settle before its visible texts are printed, and the loop ends once no screen
 * opens within 30 s.
 */
package com.developer.livevideocall;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The README's start command: runs the app from its launcher and prints each screen it reaches. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart {

    @Test
    public void run() {
        Activity screen = AppRun.start();
        while (screen != null) {
            AppRun.run(Duration.ofSeconds(3));
            System.out.println("== " + screen.getClass().getSimpleName() + ": " + AppRun.texts(screen));
            screen = AppRun.next(Duration.ofSeconds(30));
        }
        System.out.println("== no further screen opened by itself");
    }
}
