// Stands in for android-inapp-update's InAppUpdateStatus (eu.dkaratzas): what Play reports about an update.
package eu.dkaratzas.android.inapp.update;

public class InAppUpdateStatus {

    /** com.google.android.play.core.install.model.UpdateAvailability value */
    public final int updateAvailability;
    /** com.google.android.play.core.install.model.InstallStatus value */
    public final int installStatus;

    InAppUpdateStatus(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }
}
