/*
 * Forwards a tap on a Facebook native ad's container into the ad: with a call to action it clicks
 * the button, otherwise it long-clicks the title.
 */
package ads.nativead;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.NativeAd;

public final class NativeAdClickHandler implements View.OnClickListener {
    private final NativeAd nativeAd;
    private final Button button;
    private final TextView title;

    public NativeAdClickHandler(NativeAd nativeAd, Button button, TextView title) {
        this.nativeAd = nativeAd;
        this.button = button;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        // hasCallToAction is read at tap time, matching the visibility set on the button when it
        // was bound.
        if (nativeAd.hasCallToAction()) {
            button.performClick();
        } else {
            title.performLongClick();
        }
    }
}
