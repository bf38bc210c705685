// Stand-in for the AppLovin MAX SDK (plain: loads answer with a blank ad); see README.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
