package app.interop;

import app.camera.CameraInfoHandle;
import app.internal.CameraInfoImpl;

public final class CameraInfoBridge {
    public final CameraInfoHandle info;

    /**
     * Private, so every bridge comes through from and so holds a CameraInfoImpl.
     */
    private CameraInfoBridge(CameraInfoHandle info) {
        this.info = info;
    }

    // Only the runtime's own camera infos can be bridged; any other gives null.
    public static CameraInfoBridge from(CameraInfoHandle info) {
        return info instanceof CameraInfoImpl ? new CameraInfoBridge(info) : null;
    }
}
