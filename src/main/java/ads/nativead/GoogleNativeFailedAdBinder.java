/*
 * Binds a loaded Google native ad into a caller's LinearLayout the same way GoogleNativeAdBinder
 * does. The only difference is the log line, which uses the "NativeAdFailed" tag shared with
 * GoogleNativeFailLogger. adType chooses the layout and which optional assets are registered. Each
 * asset is shown or hidden according to what the ad provides, the ad is attached last, and the
 * finished view takes the place of the container's children. A whole-view click listener forwards
 * taps to the call to action or the headline.
 */
package ads.nativead;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.livevideocall.videochat.livetalk.R;

import ads.splash.AdHelper;

public final class GoogleNativeFailedAdBinder implements NativeAd.OnNativeAdLoadedListener {
    private final LinearLayout layout;
    private final int adType;
    private final Activity activity;

    public GoogleNativeFailedAdBinder(LinearLayout layout, int adType, Activity activity) {
        this.layout = layout;
        this.adType = adType;
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(final NativeAd nativeAd) {
        // The log tag differs from GoogleNativeAdBinder, so loads through this binder can be told
        // apart in logs.
        AdHelper.log("NativeAdFailed", "loadGoogleNativeFailed - loaded");
        layout.setVisibility(View.VISIBLE);
        NativeAdView adView;
        final int adType = this.adType;
        // Ad types: 3 = extra, 2 = list, 1 = small, anything else = full layout
        if (adType == 3) {
            adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_google_native_extra, null);
        } else if (adType == 2) {
            adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_google_native_list, null);
        } else if (adType == 1) {
            adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_google_native_small, null);
        } else {
            // The fallback branch for every value other than 1, 2 and 3. Only 0 also gets the
            // extra assets below, because those checks compare against 0 exactly.
            adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_google_native, null);
        }
        final NativeAdView clickView = adView;

        clickView.setHeadlineView(clickView.findViewById(R.id.ad_headline));
        clickView.setBodyView(clickView.findViewById(R.id.ad_body));
        // Headline, body and call to action are bound for every type, so every inflated layout
        // needs these three ids.
        clickView.setCallToActionView(clickView.findViewById(R.id.ad_call_to_action));

        // A blank or "0" colour leaves the button with its layout tint; anything else, such as
        // "#009688", is parsed and must be valid for Color.parseColor.
        if (AdHelper.adConfig != null && AdHelper.adConfig.nativeButtonColor.trim().length() > 0 && !AdHelper.adConfig.nativeButtonColor.equals("0")) {
            clickView.findViewById(R.id.ad_call_to_action)
                    .setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AdHelper.adConfig.nativeButtonColor)));
        }

        // Registration and the later filling use identical adType guards. Changing one without the
        // other would read an asset view that was never set.
        if (adType == 0) {
            clickView.setAdvertiserView(clickView.findViewById(R.id.ad_advertiser));
            clickView.setStoreView(clickView.findViewById(R.id.ad_store));
            clickView.setPriceView(clickView.findViewById(R.id.ad_price));
            clickView.setStarRatingView(clickView.findViewById(R.id.ad_stars));
        }

        // Media belongs to the full and small layouts (types 0 and 1).
        if (adType == 0 || adType == 1) {
            clickView.setMediaView((MediaView) clickView.findViewById(R.id.ad_media));
        }

        // The icon belongs to the full, list and extra layouts (types 0, 2 and 3); the small
        // layout registers none.
        if (adType == 0
                || adType == 2
                || adType == 3) {
            clickView.setIconView(clickView.findViewById(R.id.ad_app_icon));
        }

        ((TextView) clickView.getHeadlineView()).setText(nativeAd.getHeadline());

        // A null body or call to action hides the view with INVISIBLE, so the surrounding layout
        // keeps its shape.
        if (nativeAd.getBody() == null) {
            clickView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            clickView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) clickView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            clickView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            clickView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) clickView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // For the full layout each optional asset is filled when present and hidden when null. A
        // null star rating hides the RatingBar rather than showing zero stars.
        if (adType == 0) {
            if (nativeAd.getAdvertiser() == null) {
                clickView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) clickView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                clickView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getPrice() == null) {
                clickView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                clickView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) clickView.getPriceView()).setText(nativeAd.getPrice());
            }

            if (nativeAd.getStore() == null) {
                clickView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                clickView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) clickView.getStoreView()).setText(nativeAd.getStore());
            }

            if (nativeAd.getStarRating() == null) {
                clickView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) clickView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                clickView.getStarRatingView().setVisibility(View.VISIBLE);
            }
        }

        if (adType == 0 || adType == 1) {
            clickView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }

        if (adType == 0
                || adType == 2
                || adType == 3) {
            // The icon alone uses GONE, so a missing icon frees its space in the layout.
            if (nativeAd.getIcon() == null) {
                clickView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) clickView.getIconView()).setImageDrawable(
                        nativeAd.getIcon().getDrawable());
                clickView.getIconView().setVisibility(View.VISIBLE);
            }
        }

        // The ad is attached only after all asset views are set and filled.
        clickView.setNativeAd(nativeAd);

        // The container is emptied just before adding, so exactly one ad view is left in it.
        layout.removeAllViews();
        layout.addView(clickView);
        // When the ad has a call to action, a tap anywhere on the view clicks that button;
        // otherwise it clicks the headline view instead.
        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nativeAd.getCallToAction() != null) {
                    clickView.getCallToActionView().performClick();
                } else {
                    clickView.getHeadlineView().performClick();
                }
            }
        });

    }
}
