// Stands in for Firebase Remote Config: fetches its values as one JSON object from the setting LIVETALK_REMOTE_CONFIG_URL.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Executor executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    // Firebase's default minimum fetch interval: 12 hours
    private volatile long minimumFetchIntervalMillis = 12 * 60 * 60 * 1000L;
    /**
     * These values are held in memory only, so each process starts with none; Firebase keeps the
     * activated values on disk across restarts.
     */
    private volatile JSONObject activated = new JSONObject();
    private long lastFetchMillis;
    private boolean fetched;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        minimumFetchIntervalMillis = settings.minimumFetchIntervalInSeconds * 1000;
        return Tasks.forResult(null);
    }

    /** True when fetched values were activated; false when the last fetch is still within the interval. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(executor, () -> {
            if (fetched && System.currentTimeMillis() - lastFetchMillis < minimumFetchIntervalMillis) {
                return false;
            }
            // In this stub a failed fetch fails the task with an IOException or JSONException, not
            // with Firebase's FirebaseRemoteConfigException.
            activated = new JSONObject(fetch());
            lastFetchMillis = System.currentTimeMillis();
            fetched = true;
            return true;
        });
    }

    public String getString(String key) {
        return activated.optString(key);
    }

    private static String fetch() throws IOException {
        String url = System.getProperty("LIVETALK_REMOTE_CONFIG_URL", System.getenv("LIVETALK_REMOTE_CONFIG_URL"));
        if (url == null || url.isEmpty()) {
            throw new IOException("LIVETALK_REMOTE_CONFIG_URL is not set");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Remote config fetch failed: HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
