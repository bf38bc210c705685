// Stands in for android-inapp-update's Constants (eu.dkaratzas): update modes and error codes.
package eu.dkaratzas.android.inapp.update;

public class Constants {

    public enum UpdateMode { FLEXIBLE, IMMEDIATE }

    public static final int UPDATE_ERROR_INFO_FAILED = 101;
    public static final int UPDATE_ERROR_FLOW_FAILED = 102;
}
