/*
 * Holds one camera's info, set once; CameraRepository builds one for each listed camera id.
 */
package app.camera;

public final class CameraHandle {
    private final CameraInfoHandle cameraInfo;

    public CameraHandle(CameraInfoHandle cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public CameraInfoHandle getCameraInfo() {
        return cameraInfo;
    }
}
