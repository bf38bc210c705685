/*
 * Runs one video call over the Agora RTC engine and ends it by timer, by remote hang-up or by user
 * action. onCreate finishes the activities held in ActivityRegistry, checks camera and microphone
 * permission, then calls fetchChannel. fetchChannel asks the backend for app id, token and channel
 * name, stores them in ServerConfig and calls joinCall, which builds the engine and joins the
 * channel. Engine callbacks arrive off the UI thread and are moved onto it, where they start,
 * replace or cancel the single callTimer. finishCall tears down the views and the channel, then
 * opens FakeCallActivity or CallEndActivity depending on its action string.
 */
package com.developer.livevideocall.call_connection;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.shared.core.ads.config.AdConfig;
import ads.splash.AdHelper;
import app.callconnection.BlockAndEndCallListener;
import app.callconnection.DismissDialogListener;
import app.callconnection.EndCallTimer;
import app.shared.core.util.ActivityRegistry;
import app.shared.core.helper.ServerConfig;
import com.developer.livevideocall.activity.BaseActivity;
import com.livevideocall.videochat.livetalk.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.UnsupportedEncodingException;
import java.util.Objects;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class AgoraCallActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Passed as the uid of the local VideoCanvas, so the local preview is bound with this fixed
     * value rather than an assigned uid.
     */
    public static final int LOCAL_UID = 0;

    /**
     * Starts false and is flipped before each muteLocalAudioStream call, so the engine state and
     * the button icon change together.
     */
    public boolean audioMuted = false;

    /**
     * Set by finishCall after it leaves the channel; onDestroy reads it so that it does not call
     * leaveChannel a second time.
     */
    public boolean callEnded = false;

    /**
     * The report panel is shown and hidden by toggling visibility, and it is hidden again when a
     * reason is picked or the main layout is tapped.
     */
    public LinearLayout reportDialog;

    public ImageView muteAudioButton;

    public RelativeLayout connectingLayout, connectedLayout;

    public FrameLayout remoteVideoContainer, localVideoContainer;

    /**
     * These renderer views are added to their containers while the call runs; finishCall removes
     * them and sets the fields back to null.
     */
    public SurfaceView remoteVideoView, localVideoView;

    /**
     * Holds at most one timer: startCallTimer cancels any earlier timer before storing the new
     * one, and finishCall and onUserJoined cancel it and set it to null.
     */
    public CountDownTimer callTimer;

    /**
     * Stays null until joinCall creates it; the click handlers, finishCall and onDestroy all check
     * for null before using it.
     */
    public RtcEngine rtcEngine;

    @Override
    public void onBackPressed() {
        if (AdHelper.shouldShowBackAd(this)) {
            Intent intent = new Intent();
            intent.putExtra("ON_BACK", true);
            AdHelper.startActivityWithAd(this, intent);
        } else {
            finish();
        }
    }

    /**
     * Static and takes the activity explicitly so the HTTP callback can call it. It needs
     * ServerConfig.appId, token and channelName filled by fetchChannel and localVideoContainer set
     * in onCreate. It joins with the device id as the user account, so a device uses the same
     * account string each time. Without a network it only shows a toast, and the screen stays on
     * the connecting layout with no timer running.
     */
    public static void joinCall(AgoraCallActivity activity) {
        if (AdHelper.isNetworkAvailable(activity)) {
            // Destroys the RtcEngine instance
            if (activity.rtcEngine != null) {
                // RtcEngine.destroy() is static; any earlier engine is released before a new one
                // is created, so a repeated join does not leave two engines alive.
                RtcEngine.destroy();
            }
            try {
                // rtcEventHandler is a field initializer, so it is already built by the time this
                // runs.
                activity.rtcEngine = RtcEngine.create(activity.getBaseContext(), ServerConfig.appId,
                        activity.rtcEventHandler);
            } catch (Exception e) {
                // Any creation failure is rethrown as a RuntimeException, so the code below never
                // runs without an engine.
                throw new RuntimeException("Check the error.");
            }
            // Enables the video module
            activity.rtcEngine.enableVideo();
            // Set up the video configuration
            activity.rtcEngine.setVideoEncoderConfiguration(
                    new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x360,
                            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                            VideoEncoderConfiguration.STANDARD_BITRATE,
                            VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
            // Initializes the local SurfaceView
            activity.localVideoView = RtcEngine.CreateRendererView(activity.getBaseContext());
            // The local preview sits over the remote view, so it is marked as a media overlay and
            // draws above the remote SurfaceView.
            activity.localVideoView.setZOrderMediaOverlay(true);
            activity.localVideoContainer.addView(activity.localVideoView);
            // Sets up the local video view
            activity.rtcEngine.setupLocalVideo(new VideoCanvas(activity.localVideoView, VideoCanvas.RENDER_MODE_HIDDEN, LOCAL_UID));
            // Joins a specific channel
            activity.rtcEngine.joinChannelWithUserAccount(ServerConfig.token, ServerConfig.channelName,
                    AdHelper.getDeviceId(activity));
        } else {
            Toast.makeText(activity, "Please Check your Internet Connection !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests channel credentials from ServerConfig.liveVideoCall, sending the device id, the
     * bundle id, a fixed method name and a fixed app version. A success flag of "1" stores the
     * credentials and joins the channel. Any other flag, a JSON parse error, an encoding error or
     * an HTTP failure finishes the activity.
     */
    public final void fetchChannel() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("unique_id", AdHelper.getDeviceId(this));
        params.put("bundle_id", ServerConfig.bundleId);
        params.put("method", "getChannel");
        params.put("app_version", "1.4");

        client.get(ServerConfig.liveVideoCall, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                try {
                    String result = new String(bytes, "UTF-8");
                    // An empty body neither joins nor finishes, so the screen stays on its
                    // connecting layout with no timer running.
                    if (!result.equals("")) {
                        try {

                            JSONObject jsonObject = new JSONObject(result);

                            // optString returns an empty string for a missing key, so a body
                            // without success counts as a refusal and finishes the screen;
                            // successFlag stays stored in ServerConfig either way.
                            ServerConfig.successFlag = jsonObject.optString("success");

                            if (ServerConfig.successFlag.equals("1")) {
                                ServerConfig.appId = jsonObject.optString("app_id");
                                ServerConfig.token = jsonObject.optString("token");
                                ServerConfig.channelName = jsonObject.optString("channel_name");
                                jsonObject.optString("is_connected");

                                // The static ServerConfig fields are written before joinCall reads
                                // them, so this order must stay.
                                joinCall(AgoraCallActivity.this);
                            } else {
                                AgoraCallActivity.this.finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            AgoraCallActivity.this.finish();
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    AgoraCallActivity.this.finish();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                // A failed request is logged and finishes the screen, as a refused one does.
                Log.e("AgoraCallActivity", "onFailure: " + statusCode);
                AgoraCallActivity.this.finish();
            }
        });
    }

    /**
     * Implementation of the IRtcEngineEventHandler interface
     */
    public final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {
        // Engine error. With startFakeCallDuration set, the fallback video starts after that many ms. With
        // 0 or no config, the call ends after 10000 ms. The engine reports on its own thread, so the
        // timer is built on the UI thread.
        @Override
        public void onError(int err) {
            super.onError(err);
            Log.e("AgoraCallActivity", "onError: " + err);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdConfig config = AdHelper.adConfig;
                    if (config != null && config.startFakeCallDuration > 0) {
                        startCallTimer(AgoraCallActivity.this, config.startFakeCallDuration, "ACTION_START_FAKE_CALL");
                    } else {
                        startCallTimer(AgoraCallActivity.this, 10000, "ACTION_CALL_END");
                    }
                }
            });
        }

        // Listen for the onJoinChannelSuccess callback
        // This callback occurs when the local user successfully joins the channel
        @Override
        public void onJoinChannelSuccess(String channel, final int uid, int elapsed) {
            // A successful join starts the same wait as an error. For example, with
            // startFakeCallDuration at 5000 the fake-call fallback runs after 5 s, unless a remote
            // user joins first and onUserJoined replaces the timer.
            super.onJoinChannelSuccess(channel, uid, elapsed);
            Log.e("AgoraCallActivity", "onJoinChannelSuccess: ");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    AdConfig config = AdHelper.adConfig;
                    if (config != null && config.startFakeCallDuration > 0) {
                        startCallTimer(AgoraCallActivity.this, config.startFakeCallDuration, "ACTION_START_FAKE_CALL");
                    } else {
                        startCallTimer(AgoraCallActivity.this, 10000, "ACTION_CALL_END");
                    }
                }
            });
        }

        // Listen for the onUserJoined callback
        // This callback occurs when a remote user joins the channel
        @Override
        public void onUserJoined(final int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The remote view is attached before the timer and layouts change, so video is
                    // already there when the connected layout appears.
                    setupRemoteVideo(uid);

                    // Cancelling here stops the wait started by the join or error path;
                    // startCallTimer would also cancel it, but this also clears the field first.
                    if (callTimer != null) {
                        callTimer.cancel();
                        callTimer = null;
                    }

                    // The call length defaults to 20000 ms. A loaded config with agoraCallDuration
                    // above 0 overrides it, so 45000 gives a 45 s call, while 0 or a negative
                    // value keeps 20000. This timer always ends with ACTION_CALL_END and never
                    // with the fake call.
                    int callDuration = 20000;
                    AdConfig config = AdHelper.adConfig;
                    if (config != null) {
                        if (config.agoraCallDuration > 0) {
                            callDuration = config.agoraCallDuration;
                        }
                    }

                    startCallTimer(AgoraCallActivity.this, callDuration, "ACTION_CALL_END");

                    connectingLayout.setVisibility(View.GONE);
                    connectedLayout.setVisibility(View.VISIBLE);
                }
            });
        }

        // Listen for the onUserOffLine callback
        // This callback occurs when the remoter user leaves the channel or drops offline
        @Override
        public void onUserOffline(int uid, int reason) {
            super.onUserOffline(uid, reason);
            Log.e("AgoraCallActivity", "onUserOffline: ");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // When the remote user leaves, the call ends at once with the normal end
                    // screen, and finishCall cancels any running timer.
                    finishCall("ACTION_CALL_END");
                }
            });
        }
    };

    /**
     * Sets up the remote SurfaceView to render the remote user in the communication
     *
     * @param uid The user ID of the remote user
     */
    private void setupRemoteVideo(int uid) {
        // Check whether a view for the remote user already exists
        int count = remoteVideoContainer.getChildCount();
        // Children are matched by an Integer tag equal to uid, and a match skips creating another
        // renderer for that user.
        View view = null;
        for (int i = 0; i < count; i++) {
            View v = remoteVideoContainer.getChildAt(i);
            if (v.getTag() instanceof Integer && ((int) v.getTag()) == uid) {
                view = v;
            }
        }
        if (view == null) {
            // The new renderer replaces the remoteVideoView field, which finishCall later removes
            // from the container.
            remoteVideoView = RtcEngine.CreateRendererView(getBaseContext());
            remoteVideoContainer.addView(remoteVideoView);
            rtcEngine.setupRemoteVideo(new VideoCanvas(remoteVideoView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        }
    }

    /**
     * EndCallTimer ticks every 1000 ms for a total of time ms and carries the action to run when
     * it ends. It replaces the running timer, so only one ends the call.
     */
    public static void startCallTimer(AgoraCallActivity activity, int time, String action) {
        // A null activity throws here, before any timer is touched.
        Objects.requireNonNull(activity);
        if (activity.callTimer != null) activity.callTimer.cancel();
        // The timer starts at once and is stored, so a later call or finishCall can cancel it. For
        // example, time 10000 runs for 10 s in 1000 ms steps before its action fires.
        activity.callTimer = new EndCallTimer(activity, time, 1000L, action).start();
    }

    /**
     * Tears the call down in a fixed order: remove both renderers, leave the channel, mark
     * callEnded, switch back to the connecting layout, cancel the timer, then navigate. The engine
     * itself is destroyed only in onDestroy.
     */
    public final void finishCall(String action) {
        if (remoteVideoView != null) {
            remoteVideoContainer.removeView(remoteVideoView);
            remoteVideoView = null;
        }
        if (localVideoView != null) {
            localVideoContainer.removeView(localVideoView);
            localVideoView = null;
        }
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
        }

        // callEnded is set even when rtcEngine is null, which keeps onDestroy from trying to leave
        // again.
        callEnded = true;
        connectingLayout.setVisibility(View.VISIBLE);
        connectedLayout.setVisibility(View.GONE);

        if (callTimer != null) {
            callTimer.cancel();
            callTimer = null;
        }

        // With a config fakeCallUrl, ACTION_START_FAKE_CALL opens FakeCallActivity with that
        // prefix, a random number and ".mp4" appended, then finishes. Without a fakeCallUrl it
        // only shows a toast, and the activity stays open on the connecting layout.
        if (action.equals("ACTION_START_FAKE_CALL")) {
            AdConfig config = AdHelper.adConfig;
            if (config != null && config.fakeCallUrl != null) {
                Random random = new Random();
                // nextInt(1401) yields a number from 0 through 1400 inclusive.
                int randomNo = random.nextInt(1401);
                Intent fakeCallIntent = new Intent(this, FakeCallActivity.class);
                fakeCallIntent.putExtra("video_url", AdHelper.adConfig.fakeCallUrl + randomNo + ".mp4");
                startActivity(fakeCallIntent);
                finish();
            } else {
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Any other action goes to CallEndActivity through the ad helper, with FINISH_SCREEN
            // set to true.
            Intent intent = new Intent(AgoraCallActivity.this, CallEndActivity.class);
            intent.putExtra("FINISH_SCREEN", true);
            AdHelper.startActivityWithAd(AgoraCallActivity.this, intent);
        }
    }

    /**
     * R.id values are switched on as constants, and this annotation silences the lint warning that
     * they may not be final.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the main layout only closes the report panel if it is open.
            case R.id.rl_main:
                if (reportDialog.getVisibility() == View.VISIBLE) {
                    reportDialog.setVisibility(View.GONE);
                }
                break;
            // Blocking asks for confirmation in a title-less, full-width dialog with a transparent
            // background; yes is handled by BlockAndEndCallListener and no by
            // DismissDialogListener.
            case R.id.iv_block_user:
                Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_block_user);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.findViewById(R.id.tv_yes).setOnClickListener(new BlockAndEndCallListener(this, dialog));
                dialog.findViewById(R.id.tv_no).setOnClickListener(new DismissDialogListener(this, dialog));
                dialog.show();
                break;
            // All three report reasons behave the same way: show a confirmation toast, hide the
            // panel and end the call normally.
            case R.id.tv_report1:
            case R.id.tv_report2:
            case R.id.tv_report3:
                Toast.makeText(this, "User Reported Successfully", Toast.LENGTH_SHORT).show();
                reportDialog.setVisibility(View.GONE);
                finishCall("ACTION_CALL_END");
                break;
            case R.id.iv_report_user:
                if (reportDialog.getVisibility() == View.VISIBLE) {
                    reportDialog.setVisibility(View.GONE);
                } else {
                    reportDialog.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_switch_camera:
                if (rtcEngine != null) {
                    rtcEngine.switchCamera();
                }
                break;
            case R.id.iv_call_end:
                finishCall("ACTION_CALL_END");
                break;
            case R.id.iv_mute_audio:
                // Mute does nothing until the engine exists, so the flag and the icon never change
                // without the engine being told.
                if (rtcEngine != null) {
                    audioMuted = !audioMuted;
                    rtcEngine.muteLocalAudioStream(audioMuted);
                    muteAudioButton.setImageResource(audioMuted ? R.drawable.ic_mute : R.drawable.ic_unmute);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_agora_call);

        // Views are looked up before any network or engine work, because joinCall and the
        // callbacks use these fields.
        RelativeLayout mainLayout = findViewById(R.id.rl_main);
        connectingLayout = findViewById(R.id.rl_call_connecting);
        connectedLayout = findViewById(R.id.rl_call_connected);

        remoteVideoContainer = findViewById(R.id.remote_video_view_container);
        localVideoContainer = findViewById(R.id.local_video_view_container);

        ImageView blockUserButton = findViewById(R.id.iv_block_user);
        ImageView reportUserButton = findViewById(R.id.iv_report_user);

        reportDialog = findViewById(R.id.ly_report_dialog);
        TextView report1TextView = findViewById(R.id.tv_report1);
        TextView report2TextView = findViewById(R.id.tv_report2);
        TextView report3TextView = findViewById(R.id.tv_report3);

        ImageView switchCameraButton = findViewById(R.id.iv_switch_camera);
        ImageView endCallButton = findViewById(R.id.iv_call_end);
        muteAudioButton = findViewById(R.id.iv_mute_audio);

        // finishAll is called on the same registry that the advice screens add themselves to.
        ActivityRegistry.finishAll();

        // for Android 6.0 and above [START]
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // fetchChannel runs only after both camera and microphone are granted; otherwise both
            // are requested with code 3, and the flow continues in onRequestPermissionsResult.
            if ((checkSelfPermission(Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED) &&
                    (checkSelfPermission(Manifest.permission.RECORD_AUDIO) ==
                            PackageManager.PERMISSION_GRANTED)) {
                fetchChannel();
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.RECORD_AUDIO},
                        3);
            }
        } else {
            fetchChannel();
        }
        // for Android 6.0 and above [END]
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If the activity is destroyed during a call, the channel is left first; whenever an
        // engine exists, it is destroyed.
        if (rtcEngine != null) {
            if (!callEnded) {
                rtcEngine.leaveChannel();
            }
            RtcEngine.destroy();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 3 answers the first request, 1 the one repeated request after a denial.
        if (requestCode == 3 || requestCode == 1) {

            // for Android 6.0 and above [START]
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Under code 3 a missing grant leads to exactly one more request, with code 1. A
                // missing grant under code 1 ends the chain without a fetch, leaving the
                // connecting layout on screen.
                if ((checkSelfPermission(Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED) &&
                        (checkSelfPermission(Manifest.permission.RECORD_AUDIO) ==
                                PackageManager.PERMISSION_GRANTED)) {
                    fetchChannel();
                } else if (requestCode == 3) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.RECORD_AUDIO},
                            1);
                }
            }
            // for Android 6.0 and above [END]
        }
    }
}
