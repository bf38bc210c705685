/*
 * Serves as the shared parent for the app's screens: onCreate picks a themed or fullscreen window
 * from the status bar height and, with no network, puts up a non-cancelable retry dialog.
 * startVideoCall sends a call request either to a random clip screen or, after a remote config
 * fetch, to the call screen. Both branches read the static AdHelper.adConfig, and the remote
 * branch writes ServerConfig's static fields before the call activity opens. Each subclass shown
 * calls super.onCreate before setContentView, so the theme chosen here is in place when its layout
 * inflates.
 */
package com.developer.livevideocall.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.developer.livevideocall.call_connection.AgoraCallActivity;
import com.developer.livevideocall.call_connection.FakeCallActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.livevideocall.videochat.livetalk.R;

import ads.splash.AdHelper;
import app.click.ConnectionDismissListener;
import app.shared.core.helper.ServerConfig;

import java.nio.charset.StandardCharsets;
import java.util.Random;

public class BaseActivity extends AppCompatActivity {

    /**
     * If isFakeCall is 1, a random clip URL goes to FakeCallActivity. Otherwise remote values
     * are fetched before AgoraCallActivity opens.
     */
    public void startVideoCall() {

        // A null adConfig falls through to the remote config branch, so the random clip path needs
        // the flag to be exactly 1.
        if (AdHelper.adConfig != null && AdHelper.adConfig.isFakeCall == 1) {

            if (AdHelper.adConfig != null && AdHelper.adConfig.fakeCallUrl != null) {
                // nextInt(videoCount + 1) yields 0..1400 inclusive. For example, 742 gives
                // fakeCallUrl + "742.mp4".
                int videoCount = 1400;
                Random random = new Random();
                int url_number = random.nextInt(videoCount + 1);
                String video_url = AdHelper.adConfig.fakeCallUrl + url_number + ".mp4";
                Intent intent = new Intent(BaseActivity.this, FakeCallActivity.class);
                intent.putExtra("video_url", video_url);
                AdHelper.startActivityWithAd(BaseActivity.this, intent);
            } else {
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }

        } else {

            // Remote config with a minimum fetch interval of 10 seconds
            final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            // setConfigSettingsAsync is not awaited; the fetch below is issued straight after it,
            // on the shared singleton instance.
            remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(10).build());

            // Fetch, then activate the fetched values
            remoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(@NonNull Task<Boolean> task) {

                    // A failed fetch shows a toast and opens nothing, leaving both ServerConfig
                    // fields as they were.
                    if (task.isSuccessful()) {

                        String base64 = remoteConfig.getString("live_video_call");

                        String base64_encoded = remoteConfig.getString("token");

                        // Base64.decode throws IllegalArgumentException on input that is not valid
                        // Base64; if that happens here nothing is stored and no call screen opens.
                        byte[] data = Base64.decode(base64, Base64.DEFAULT);
                        ServerConfig.liveVideoCall = new String(data, StandardCharsets.UTF_8);

                        // If this second decode throws, liveVideoCall keeps its new value while
                        // token keeps its old one.
                        byte[] access_token = Base64.decode(base64_encoded, Base64.DEFAULT);
                        ServerConfig.token = new String(access_token, StandardCharsets.UTF_8);

                        // Created only after both static fields are assigned, so the screen
                        // started here sees the freshly decoded values.
                        Intent intent = new Intent(BaseActivity.this, AgoraCallActivity.class);
                        AdHelper.startActivityWithAd(BaseActivity.this, intent);
                    } else {
                        Toast.makeText(BaseActivity.this, "Oops, something went wrong", Toast.LENGTH_SHORT).show();
                    }


                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Status bar taller than 24dp keeps the theme, otherwise go fullscreen
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the platform dimension is absent, leaving statusBarHeight
        // at 0 and so taking the fullscreen branch.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        // densityDpi / 160 * 24 converts 24dp to pixels: at 480 dpi the threshold is 72 px, so an
        // 84 px status bar keeps the theme and a 72 px one goes fullscreen, because the comparison
        // is strict.
        if (statusBarHeight > Math.round(Resources.getSystem().getDisplayMetrics().densityDpi / 160f * 24f))
            setTheme(R.style.AppTheme_NoActionBar);
        else
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // setCancelable(false) means back presses and outside touches leave this dialog up, so the
        // tv_try_again listener, which is given both this activity and the dialog, is the only
        // control wired to act on it.
        if (!AdHelper.isNetworkAvailable(this)) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_no_internet);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(false);

            View tv_try_again = dialog.findViewById(R.id.tv_try_again);
            tv_try_again.setOnClickListener(new ConnectionDismissListener(this, dialog));

            dialog.show();

        }

    }
}
