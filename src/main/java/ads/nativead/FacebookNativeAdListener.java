/*
 * Renders an Audience Network native ad into a caller's LinearLayout once it loads, or hands off
 * to a fallback network if the load fails. The listener is built around one NativeAd instance, and
 * onAdLoaded ignores callbacks for any other ad. On load it inflates one of four layouts chosen by
 * adType and fills the text fields from the ad. It registers the title and button as click targets
 * and installs a NativeAdClickHandler on the container, so taps on the container are forwarded
 * into the ad.
 */
package ads.nativead;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.livevideocall.videochat.livetalk.R;

import java.util.ArrayList;

import ads.splash.AdHelper;
import core.util.AdFallbackLoader;

public final class FacebookNativeAdListener implements NativeAdListener {
    private final Activity activity;
    private final LinearLayout layout;
    private final int adType;
    private final String nextNetwork;
    /**
     * The ad this listener renders; onAdLoaded compares incoming ads against it by reference.
     */
    private final NativeAd nativeAd;

    public FacebookNativeAdListener(Activity activity, LinearLayout layout, int adType, String nextNetwork, NativeAd nativeAd) {
        this.activity = activity;
        this.layout = layout;
        this.adType = adType;
        this.nextNetwork = nextNetwork;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AdHelper.log("LoadNativeAd", "loadFacebookNative - failed " + adError.getErrorMessage());

        // Load fallback Network
        AdFallbackLoader.loadFallback(activity, layout, adType, nextNetwork);
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) { }

    @Override
    public void onAdLoaded(Ad ad) {
        AdHelper.log("LoadNativeAd", "loadFacebookNative - loaded ");
        // Reference identity is checked, not equals. A callback carrying a different ad instance,
        // or a listener built with a null ad, leaves the container untouched.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }

        Activity activity = this.activity;
        final LinearLayout layout = this.layout;
        final int adType = this.adType;
        final NativeAd nativeAd = this.nativeAd;

        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        layout.setVisibility(View.VISIBLE);
        // Old children are cleared first, so the container holds exactly one NativeAdLayout after
        // this call even when it is reused for repeated loads.
        layout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(activity);
        final NativeAdLayout adView = new NativeAdLayout(activity);

        // Ad types: 3 = extra, 2 = list, 1 = small, anything else = full layout
        LinearLayout inflatedView;
        // Inflating with adView as parent and attachToRoot false gives the root layout parameters
        // suited to the NativeAdLayout without attaching it; it is added explicitly below. A value
        // such as 7 falls through to the full layout.
        if (adType == 3) {
            inflatedView = (LinearLayout) inflater.inflate(R.layout.layout_facebook_native_extra, adView, false);
        } else if (adType == 2) {
            inflatedView = (LinearLayout) inflater.inflate(R.layout.layout_facebook_native_list, adView, false);
        } else if (adType == 1) {
            inflatedView = (LinearLayout) inflater.inflate(R.layout.layout_facebook_native_small, adView, false);
        } else {
            inflatedView = (LinearLayout) inflater.inflate(R.layout.layout_facebook_native, adView, false);
        }

        adView.addView(inflatedView);
        layout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = inflatedView.findViewById(R.id.ad_choices_container);
        // The options view is built for this ad and placed at index 0. The container is cleared
        // beforehand, which drops any children the layout file itself put there.
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, adView);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = inflatedView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = inflatedView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = inflatedView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = inflatedView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = inflatedView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = inflatedView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = inflatedView.findViewById(R.id.native_ad_call_to_action);

        // Unlike the AppLovin path, a blank or "0" config value applies no theme colour, so the
        // button keeps the tint its layout defines.
        if (AdHelper.adConfig != null && AdHelper.adConfig.nativeButtonColor.trim().length() > 0 && !AdHelper.adConfig.nativeButtonColor.equals("0")) {
            nativeAdCallToAction.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AdHelper.adConfig.nativeButtonColor)));
        }

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift for
        // ads without a call to action. Its text is set either way.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        ArrayList<View> clickableViews = new ArrayList<>();
        // Only the title and the button go into the clickable list; body, social context and
        // sponsored label are not in it.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                inflatedView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

        // Taps on the container outside the registered views reach NativeAdClickHandler, which
        // forwards them to the button or the title.
        layout.setOnClickListener(new NativeAdClickHandler(nativeAd, nativeAdCallToAction, nativeAdTitle));
    }
}
