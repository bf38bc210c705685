/*
 * Process-wide static fields for one live call: a constant package id and five mutable strings,
 * all null until some caller assigns them, with nothing here that checks or resets them.
 */
package app.shared.core.helper;

/**
 * Values of a live call: the channel server from remote config, then the app id, token and
 * channel it returns.
 */
public class ServerConfig {
    /** This app's package, sent to the channel server. */
    public static final String bundleId = "com.livevideocall.videochat.livetalk";

    /** Channel server URL. */
    public static String liveVideoCall;
    public static String token;
    public static String appId;
    public static String channelName;
    public static String successFlag;
}
