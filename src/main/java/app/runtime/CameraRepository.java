package app.runtime;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import app.camera.CameraHandle;
import app.internal.CameraInfoImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The cameras of the device, as listed by its camera manager.
 */
public final class CameraRepository {
    private final CameraManager manager;
    /**
     * Filled by listCameras and returned by getCameras as this same list.
     */
    private final List<CameraHandle> cameras = new ArrayList<>();

    public CameraRepository(CameraManager manager) {
        this.manager = manager;
    }

    // Lists every camera of the device with its characteristics.
    public void listCameras() throws CameraAccessException {
        // Each call adds every camera again, so calling twice lists each one twice.
        for (String id : manager.getCameraIdList()) {
            // A CameraAccessException from getCameraCharacteristics leaves the cameras added so
            // far in place.
            cameras.add(new CameraHandle(new CameraInfoImpl(manager.getCameraCharacteristics(id))));
        }
    }

    public List<CameraHandle> getCameras() {
        return cameras;
    }
}
