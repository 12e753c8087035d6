/*
 * Pairs a config with a repository over the activity's CameraManager; the repository stays empty
 * until listCameras runs, as InitCallback does.
 */
package app.runtime;

import android.app.Activity;
import android.hardware.camera2.CameraManager;

public final class CameraRuntime {
    public final Object config;
    public final CameraRepository repository;

    public CameraRuntime(Activity activity, Object config) {
        this.config = config;
        this.repository = new CameraRepository(activity.getSystemService(CameraManager.class));
    }
}
