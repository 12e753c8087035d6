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

    /**
     * Returns the hardware level of the first camera the filter selects, or 0 when no camera
     * matches or the level is not known.
     */
    public static int getHardwareLevel(CameraProviderState cameraProvider, CameraFilter cameraSelector) {
        NullChecks.requireParameter(cameraProvider, "cameraProvider");
        // The trace section covers only the listing of cameras and is closed even if the listing
        // throws.
        Trace.beginSection(TraceNames.sectionName("CX:getAvailableCameraInfos"));
        ArrayList arrayList;
        try {
            arrayList = new ArrayList();
            CameraRuntime runtime = cameraProvider.runtime;
            NullChecks.requireNonNull(runtime);
            Iterator it = runtime.repository.getCameras().iterator();
            while (it.hasNext()) {
                CameraInfoHandle cameraInfo = ((CameraHandle) it.next()).getCameraInfo();
                // Every camera must have info; one missing value fails the whole call.
                NullChecks.requireValue(cameraInfo, "camera.cameraInfo");
                arrayList.add(cameraInfo);
            }
        } finally {
            Trace.endSection();
        }
        CameraInfoHandle selected = (CameraInfoHandle) CollectionHelpers.firstOrNull(cameraSelector.filter(arrayList));
        CameraInfoBridge bridge;
        Integer level;
        // A selected camera with no bridge also falls back to 0.
        if (selected != null && (bridge = CameraInfoBridge.from(selected)) != null) {
            CameraCharacteristics.Key<Integer> key = CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL;
            level = (Integer) ((CameraInfoImpl) bridge.info).characteristics.get(key);
        } else {
            level = null;
        }
        return level == null ? 0 : level.intValue();
    }

}
