/*
 * Reports the camera2 hardware level of the first camera a filter selects. It gathers every
 * camera's info handle from the provider runtime's repository, filters the list, and reads
 * INFO_SUPPORTED_HARDWARE_LEVEL from the chosen camera's characteristics. If no camera matches, no
 * bridge exists or the key is absent, the result is 0.
 */
package app.support.core;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Trace;

import app.camera.CameraHandle;
import app.camera.CameraInfoHandle;
import app.checks.NullChecks;
import app.collections.CollectionHelpers;
import app.internal.CameraInfoImpl;
import app.interop.CameraInfoBridge;
import app.provider.CameraProviderState;
import app.runtime.CameraFilter;
import app.runtime.CameraRuntime;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class CameraInfoQuery {

    public static int getHardwareLevel(CameraProviderState cameraProvider, CameraFilter cameraSelector) {
        NullChecks.requireParameter(cameraProvider, "cameraProvider");
        Trace.beginSection(TraceNames.sectionName("CX:getAvailableCameraInfos"));
        ArrayList<CameraInfoHandle> cameraInfos;
        try {
            cameraInfos = new ArrayList<>();
            CameraRuntime runtime = cameraProvider.runtime;
            // The provider's runtime must already be set. If a check here fails, the finally block
            // still closes the trace section.
            NullChecks.requireNonNull(runtime);
            Iterator<CameraHandle> it = runtime.repository.getCameras().iterator();
            while (it.hasNext()) {
                CameraInfoHandle cameraInfo = it.next().getCameraInfo();
                NullChecks.requireValue(cameraInfo, "camera.cameraInfo");
                cameraInfos.add(cameraInfo);
            }
        } finally {
            Trace.endSection();
        }
        // Filtering runs after the trace section has closed. Only the first match is read, so the
        // selector's ordering decides which camera supplies the level.
        CameraInfoHandle selected = CollectionHelpers.firstOrNull(cameraSelector.filter(cameraInfos));
        CameraInfoBridge bridge;
        Integer level;
        if (selected != null && (bridge = CameraInfoBridge.from(selected)) != null) {
            // The bridge's info object must be a CameraInfoImpl for this cast to succeed.
            level = ((CameraInfoImpl) bridge.info).characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        } else {
            level = null;
        }
        return level == null ? 0 : level.intValue();
    }

}
