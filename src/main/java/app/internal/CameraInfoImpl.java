/*
 * The runtime's own camera info over camera2 characteristics; CameraRepository builds it, and
 * CameraInfoBridge accepts only this type.
 */
package app.internal;

import android.hardware.camera2.CameraCharacteristics;

import app.camera.CameraInfoHandle;

public final class CameraInfoImpl implements CameraInfoHandle {
    public final CameraCharacteristics characteristics;

    public CameraInfoImpl(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }
}
