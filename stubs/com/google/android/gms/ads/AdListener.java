// Stand-in for the Google Mobile Ads SDK (plain: loads answer with a blank ad); see README.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
