/*
 * Simulated call screen. onCreate keeps the display on and calls ActivityRegistry.finishAll. It
 * then posts FakeCallSetupRunnable to run three seconds later with this activity, whose public
 * fields (layouts, camera, cameraHelper, flags) are shared state. A single onClick dispatches
 * every button by view id: end call, a block-user dialog, a toggled report panel, camera switching
 * and a mute toggle. endCall swaps back to the connecting layout and opens CallEndActivity through
 * AdHelper. Mute is applied to the system music stream, which is why onDestroy restores it.
 */
package com.developer.livevideocall.call_connection;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.developer.livevideocall.activity.BaseActivity;
import com.livevideocall.videochat.livetalk.R;

import ads.splash.AdHelper;
import app.callconnection.BlockUserClickListener;
import app.callconnection.CancelDialogListener;
import app.callconnection.FakeCallSetupRunnable;
import app.video.core.camera.CameraHelper;
import app.shared.core.util.ActivityRegistry;

public class FakeCallActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The open camera, or null. The switch handler releases it before opening another, because the
     * old Camera API throws when opening a camera that is still held.
     */
    public Camera camera;
    public static final int DEFAULT_ZERO = 0;
    public RelativeLayout connectingLayout, connectedLayout;
    /**
     * Which way the open camera faces. It flips only when a camera facing the other way is found.
     */
    public boolean usingFrontCamera = false;
    /**
     * Mirrors the mute state last applied to STREAM_MUSIC. onDestroy reads it to decide whether to
     * unmute.
     */
    public boolean audioMuted = false;

    /**
     * A panel inside the layout, toggled between VISIBLE and GONE rather than shown as a Dialog.
     */
    public LinearLayout reportDialog;
    public VideoView remoteVideoView;
    public FrameLayout localVideoContainer;
    public ImageView muteAudioButton;

    public CameraHelper cameraHelper;

    @Override
    public void onBackPressed() {

        if (AdHelper.shouldShowBackAd(this)) {
            Intent backIntent = new Intent();
            backIntent.putExtra("ON_BACK", true);
            AdHelper.startActivityWithAd(this, backIntent);
        } else {
            finish();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Dispatches by view id, and ids with no case are ignored. Switching on R.id values is why
        // the NonConstantResourceId lint is suppressed.
        switch (v.getId()) {
            // A tap on the background only closes an open report panel. It never opens one.
            case R.id.rl_main:
                if (reportDialog.getVisibility() == View.VISIBLE) {
                    reportDialog.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_call_end:
                endCall();
                break;
            case R.id.iv_block_user:
                // Unlike the rate dialog, this one keeps the default cancelable behaviour. Yes and
                // No each receive this activity and the dialog.
                Dialog blockUserDialog = new Dialog(FakeCallActivity.this);
                blockUserDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                blockUserDialog.setContentView(R.layout.dialog_block_user);
                blockUserDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                blockUserDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                View tv_yes = blockUserDialog.findViewById(R.id.tv_yes);
                View tv_no = blockUserDialog.findViewById(R.id.tv_no);
                tv_yes.setOnClickListener(new BlockUserClickListener(FakeCallActivity.this, blockUserDialog));
                tv_no.setOnClickListener(new CancelDialogListener(FakeCallActivity.this, blockUserDialog));
                blockUserDialog.show();
                break;
            case R.id.iv_report_user:
                if (reportDialog.getVisibility() == View.VISIBLE) {
                    reportDialog.setVisibility(View.GONE);
                } else {
                    reportDialog.setVisibility(View.VISIBLE);
                }
                break;
            // All three report reasons act the same: a toast, the panel hidden, then the call
            // ended exactly as the end button does.
            case R.id.tv_report1:
            case R.id.tv_report2:
            case R.id.tv_report3:
                Toast.makeText(FakeCallActivity.this, "User Reported Successfully", Toast.LENGTH_SHORT).show();
                reportDialog.setVisibility(View.GONE);
                endCall();
                break;
            case R.id.iv_switch_camera:
                // With one camera or none there is nothing to switch to, so the press does
                // nothing.
                if (Camera.getNumberOfCameras() > 1) {
                    try {
                        // The current camera is released first. A failure here is only logged, so
                        // the code still goes on to open the other camera.
                        if (camera != null) {
                            camera.stopPreview();
                            camera.setPreviewCallback(null);
                            camera.release();
                            camera = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The front camera is in use, so this picks the first back-facing id. Example:
                    // with id 0 back and id 1 front, it picks 0. If nothing matches,
                    // targetCameraId stays -1, no camera opens, camera stays null and
                    // usingFrontCamera keeps its value.
                    if (usingFrontCamera) {
                        int targetCameraId = -1;
                        int numberOfCameras = Camera.getNumberOfCameras();
                        for (int i = 0; i < numberOfCameras; i++) {
                            Camera.CameraInfo info = new Camera.CameraInfo();
                            Camera.getCameraInfo(i, info);
                            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                                targetCameraId = i;
                                usingFrontCamera = false;
                                break;
                            }
                        }
                        if (targetCameraId >= 0) {
                            camera = Camera.open(targetCameraId);
                            // A 90-degree display rotation suits a portrait screen. The new camera
                            // is then handed to cameraHelper.
                            camera.setDisplayOrientation(90);
                            cameraHelper.setCamera(camera);
                        }
                    } else {
                        // The mirror case: find the first front-facing id, and set
                        // usingFrontCamera only on a match.
                        int targetCameraId = -1;
                        int numberOfCameras = Camera.getNumberOfCameras();
                        for (int i = 0; i < numberOfCameras; i++) {
                            Camera.CameraInfo info = new Camera.CameraInfo();
                            Camera.getCameraInfo(i, info);
                            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                                targetCameraId = i;
                                usingFrontCamera = true;
                                break;
                            }
                        }
                        if (targetCameraId >= 0) {
                            camera = Camera.open(targetCameraId);
                            camera.setDisplayOrientation(90);
                            cameraHelper.setCamera(camera);
                        }
                    }
                }
                break;
            case R.id.iv_mute_audio:
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                // Toggle first, then apply. Pressing twice mutes and then unmutes STREAM_MUSIC,
                // and the icon always shows the new state.
                audioMuted = !audioMuted;
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, audioMuted);
                muteAudioButton.setImageResource(audioMuted ? R.drawable.ic_mute : R.drawable.ic_unmute);
                break;
        }
    }

    /**
     * Shows the connecting layout again and hides the connected one, then opens CallEndActivity
     * with FINISH_SCREEN=true through AdHelper. This activity does not finish itself here.
     */
    public final void endCall() {
        connectingLayout.setVisibility(View.VISIBLE);
        connectedLayout.setVisibility(View.GONE);
        Intent intent = new Intent(FakeCallActivity.this, CallEndActivity.class);
        intent.putExtra("FINISH_SCREEN", true);
        AdHelper.startActivityWithAd(FakeCallActivity.this, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window flag keeps the screen on for as long as this activity is showing, with no
        // wake lock.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_fake_call);

        // Called on the shared registry that the live-call screens add themselves to when created.
        ActivityRegistry.finishAll();

        RelativeLayout main = findViewById(R.id.rl_main);
        connectingLayout = findViewById(R.id.rl_call_connecting);
        connectedLayout = findViewById(R.id.rl_call_connected);


        remoteVideoView = findViewById(R.id.remote_video_view_container);
        localVideoContainer = findViewById(R.id.local_video_view_container);

        ImageView blockUserButton = findViewById(R.id.iv_block_user);
        ImageView reportUserButton = findViewById(R.id.iv_report_user);
        reportDialog = findViewById(R.id.ly_report_dialog);
        TextView reportOption1 = findViewById(R.id.tv_report1);
        TextView reportOption2 = findViewById(R.id.tv_report2);
        TextView reportOption3 = findViewById(R.id.tv_report3);

        ImageView switchCameraButton = findViewById(R.id.iv_switch_camera);
        ImageView endCallButton = findViewById(R.id.iv_call_end);
        muteAudioButton = findViewById(R.id.iv_mute_audio);


        // FakeCallSetupRunnable runs 3000 ms after creation, on the thread whose looper this
        // no-argument Handler binds to, which is the main thread here.
        new Handler().postDelayed(new FakeCallSetupRunnable(this), 3000);

    }

    /**
     * The mute is system-wide, so it is undone when the call screen goes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unmutes only if this screen did the muting. A mute set elsewhere while this screen was
        // unmuted is left alone.
        if (audioMuted) {
            ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).setStreamMute(AudioManager.STREAM_MUSIC, false);
        }
    }

}
