// Stand-in for the Facebook Audience Network SDK (plain: loads answer with a blank ad); see README.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/** The ad-choices badge; blank here. */
public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
