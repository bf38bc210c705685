// Stand-in for the Agora RTC SDK (plain: a join succeeds, no remote user ever joins); see README.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import adstub.StubAds;

/** One engine at a time; the calls only change its state, and a join answers success on the main looper. */
public class RtcEngine {
    private static RtcEngine current;

    private final IRtcEngineEventHandler handler;
    private boolean videoEnabled, localAudioMuted, frontCamera = true;
    private VideoEncoderConfiguration encoderConfiguration;
    private VideoCanvas localCanvas, remoteCanvas;
    private String channel;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        current = new RtcEngine(handler);
        return current;
    }

    public static synchronized void destroy() {
        current = null;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        encoderConfiguration = config;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        remoteCanvas = canvas;
        return 0;
    }

    /** Answers onJoinChannelSuccess unless the engine left or was destroyed first. */
    public int joinChannelWithUserAccount(String token, String channelName, String userAccount) {
        channel = channelName;
        int uid = (userAccount == null ? 0 : userAccount.hashCode()) & 0x7fffffff;
        StubAds.post(() -> {
            if (current == this && channelName.equals(channel)) {
                handler.onJoinChannelSuccess(channelName, uid, 0);
            }
        });
        return 0;
    }

    public int leaveChannel() {
        channel = null;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }
}
