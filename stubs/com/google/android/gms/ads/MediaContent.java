// Stand-in for the Google Mobile Ads SDK (plain: loads answer with a blank ad); see README.
package com.google.android.gms.ads;

/** The media of a native ad; a blank ad has none. */
public interface MediaContent {
}
