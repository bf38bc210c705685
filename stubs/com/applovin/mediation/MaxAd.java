// Stand-in for the AppLovin MAX SDK (plain: loads answer with a blank ad); see README.
package com.applovin.mediation;

/** A loaded ad, as handed to the listeners. */
public interface MaxAd {
}
