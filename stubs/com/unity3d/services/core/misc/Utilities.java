// Stand-in for the Unity Ads SDK (plain: placements load and show a blank ad); see README.
package com.unity3d.services.core.misc;

import adstub.StubAds;

public final class Utilities {
    private Utilities() {
    }

    /** Posts r to the main looper. */
    public static void runOnUiThread(Runnable r) {
        StubAds.post(r);
    }
}
