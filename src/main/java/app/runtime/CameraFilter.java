package app.runtime;

import app.camera.CameraInfoHandle;

import java.util.List;

/**
 * Selects cameras; the caller hands it in.
 */
public interface CameraFilter {
    /**
     * An empty result selects no camera; the test then expects a hardware level of 0.
     */
    List<CameraInfoHandle> filter(List<CameraInfoHandle> cameraInfos);
}
