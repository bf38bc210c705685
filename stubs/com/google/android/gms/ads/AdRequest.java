// Stand-in for the Google Mobile Ads SDK (plain: loads answer with a blank ad); see README.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
