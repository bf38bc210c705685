/*
 * Routes a click to a Facebook Audience Network native ad's controls. When the ad has a call to
 * action, the stored button is clicked; otherwise the text view gets a long click.
 */
package ads.nativead;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.NativeAd;

public final class NativeCtaClickListener implements View.OnClickListener {

	public final NativeAd nativeAd;
	public final Button button;
	public final TextView textView;

	public NativeCtaClickListener(NativeAd nativeAd, Button button, TextView textView) {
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
