// Stands in for android-inapp-update's InAppUpdateManager (eu.dkaratzas), handing on to Play's app-update library.
package eu.dkaratzas.android.inapp.update;

import android.content.IntentSender;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public class InAppUpdateManager {

    public interface InAppUpdateHandler {
        void onInAppUpdateError(int code, Throwable error);

        void onInAppUpdateStatus(InAppUpdateStatus status);
    }

    private static InAppUpdateManager instance;

    private final AppUpdateManager appUpdateManager;
    private AppCompatActivity activity;
    private int requestCode;
    private boolean resumeUpdates = true;
    private Constants.UpdateMode mode = Constants.UpdateMode.FLEXIBLE;
    private String snackBarMessage = "An update has just been downloaded.";
    private String snackBarAction = "RESTART";
    private InAppUpdateHandler handler;
    private int updateAvailability = UpdateAvailability.UNKNOWN;
    private boolean listening;

    private final InstallStateUpdatedListener installListener = state -> {
        reportStatus(state.installStatus());
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showCompleteSnackbar();
        }
    };

    /** The one shared manager, bound to the given activity. */
    public static InAppUpdateManager Builder(AppCompatActivity activity, int requestCode) {
        if (instance == null) {
            instance = new InAppUpdateManager(activity);
        }
        instance.activity = activity;
        instance.requestCode = requestCode;
        return instance;
    }

    private InAppUpdateManager(AppCompatActivity activity) {
        appUpdateManager = AppUpdateManagerFactory.create(activity.getApplicationContext());
    }

    public InAppUpdateManager resumeUpdates(boolean resumeUpdates) {
        this.resumeUpdates = resumeUpdates;
        return this;
    }

    public InAppUpdateManager mode(Constants.UpdateMode mode) {
        this.mode = mode;
        return this;
    }

    public InAppUpdateManager snackBarMessage(String snackBarMessage) {
        this.snackBarMessage = snackBarMessage;
        return this;
    }

    public InAppUpdateManager snackBarAction(String snackBarAction) {
        this.snackBarAction = snackBarAction;
        return this;
    }

    public InAppUpdateManager handler(InAppUpdateHandler handler) {
        this.handler = handler;
        return this;
    }

    /** Asks Play for the update info; starts the update flow when one is available in this mode. */
    public void checkForAppUpdate() {
        if (mode == Constants.UpdateMode.FLEXIBLE && !listening) {
            appUpdateManager.registerListener(installListener);
            listening = true;
        }
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            updateAvailability = info.updateAvailability();
            reportStatus(info.installStatus());
            int type = mode == Constants.UpdateMode.IMMEDIATE ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE;
            if (resumeUpdates && info.installStatus() == InstallStatus.DOWNLOADED) {
                showCompleteSnackbar();
            } else if (resumeUpdates && type == AppUpdateType.IMMEDIATE
                    && updateAvailability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                startUpdate(info, type);
            } else if (updateAvailability == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(type)) {
                startUpdate(info, type);
            }
        }).addOnFailureListener(e -> reportError(Constants.UPDATE_ERROR_INFO_FAILED, e));
    }

    /** Installs a downloaded flexible update (restarts the app). */
    public void completeUpdate() {
        appUpdateManager.completeUpdate();
    }

    private void startUpdate(AppUpdateInfo info, int type) {
        try {
            appUpdateManager.startUpdateFlowForResult(info, type, activity, requestCode);
        } catch (IntentSender.SendIntentException e) {
            reportError(Constants.UPDATE_ERROR_FLOW_FAILED, e);
        }
    }

    private void showCompleteSnackbar() {
        Snackbar.make(activity.findViewById(android.R.id.content), snackBarMessage, Snackbar.LENGTH_INDEFINITE)
                .setAction(snackBarAction, view -> completeUpdate())
                .show();
    }

    private void reportStatus(int installStatus) {
        if (handler != null) {
            handler.onInAppUpdateStatus(new InAppUpdateStatus(updateAvailability, installStatus));
        }
    }

    private void reportError(int code, Throwable error) {
        if (handler != null) {
            handler.onInAppUpdateError(code, error);
        }
    }
}
