// Stand-in for the Facebook Audience Network SDK (plain: loads answer with a blank ad); see README.
package com.facebook.ads;

/** A loaded or loading ad, as handed to the listeners. */
public interface Ad {
}
