// Stand-in for the AppLovin MAX SDK (plain: loads answer with a blank ad); see README.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The rendered native ad: a plain column of blank title, advertiser, body and button inside a main view. */
public class MaxNativeAdView extends FrameLayout {
    private final LinearLayout mainView;
    private final TextView titleTextView, advertiserTextView, bodyTextView;
    private final Button callToActionButton;

    /**
     * This constructor is package-private in this stub, so only the loader makes one, whereas
     * AppLovin's MaxNativeAdView has public constructors that take a binder or a template.
     */
    MaxNativeAdView(Context context) {
        super(context);
        mainView = new LinearLayout(context);
        mainView.setOrientation(LinearLayout.VERTICAL);
        titleTextView = new TextView(context);
        advertiserTextView = new TextView(context);
        bodyTextView = new TextView(context);
        callToActionButton = new Button(context);
        mainView.addView(titleTextView);
        mainView.addView(advertiserTextView);
        mainView.addView(bodyTextView);
        mainView.addView(callToActionButton);
        addView(mainView);
    }

    public View getMainView() {
        return mainView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextView getAdvertiserTextView() {
        return advertiserTextView;
    }

    public TextView getBodyTextView() {
        return bodyTextView;
    }

    public Button getCallToActionButton() {
        return callToActionButton;
    }
}
