/*
 * Forwards a click to a Facebook native ad's views. If the ad reports a call to action, the given
 * button is clicked; otherwise the text view receives a long click.
 */
package ads.nativeui.preload;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.NativeAd;

public final class PreloadCtaClickListener implements View.OnClickListener {

	public final NativeAd nativeAd;
	public final Button button;
	public final TextView textView;

	public PreloadCtaClickListener(NativeAd nativeAd, Button button, TextView textView) {
		this.nativeAd = nativeAd;
		this.button = button;
		this.textView = textView;
	}

	@Override
	public void onClick(View v) {
		if (nativeAd.hasCallToAction()) {
			button.performClick();
		} else {
			textView.performLongClick();
		}
	}
}
