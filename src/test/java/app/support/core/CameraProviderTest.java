/*
 * Runs under Robolectric. It registers a back camera at FULL level and a front one at LIMITED. It
 * then checks that CameraProviderHolder.getCameraProvider yields the shared CameraProviderState
 * with its init future set only once. It also checks that CameraInfoQuery.getHardwareLevel gives
 * the level of the camera a filter selects, or 0.
 */
package app.support.core;

import static android.hardware.camera2.CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL;
import static android.hardware.camera2.CameraCharacteristics.LENS_FACING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.camera.CameraInfoHandle;
import app.completion.CompletionFuture;
import app.internal.CameraInfoImpl;
import app.provider.CameraProviderState;
import app.runtime.CameraFilter;

@RunWith(RobolectricTestRunner.class)
public class CameraProviderTest {

    /**
     * Only lens facing and hardware level are set; the shadow manager then reports these
     * characteristics under the id.
     */
    private static void addCamera(CameraManager manager, String id, int facing, int level) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        shadow.set(LENS_FACING, facing);
        shadow.set(INFO_SUPPORTED_HARDWARE_LEVEL, level);
        ((ShadowCameraManager) Shadow.extract(manager)).addCamera(id, characteristics);
    }

    // Selects the cameras with the given lens facing.
    private static CameraFilter facing(int lensFacing) {
        return infos -> {
            List<CameraInfoHandle> selected = new ArrayList<>();
            for (CameraInfoHandle info : infos) {
                // addCamera always sets LENS_FACING, so the Integer from get is never null when
                // unboxed here; the cast holds because the repository builds CameraInfoImpl.
                if (((CameraInfoImpl) info).characteristics.get(LENS_FACING) == lensFacing) {
                    selected.add(info);
                }
            }
            return selected;
        };
    }

    @Test
    public void providerIsSetUpOnceAndGivesTheSelectedCamerasLevel() throws Exception {
        // The activity's CameraManager is the one CameraRuntime reads, so cameras added to it are
        // what listing finds.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CameraManager manager = activity.getSystemService(CameraManager.class);
        addCamera(manager, "0", CameraMetadata.LENS_FACING_BACK, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        addCamera(manager, "1", CameraMetadata.LENS_FACING_FRONT, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);

        // get waits for set-up; the result must be the process-wide INSTANCE.
        CameraProviderState provider = (CameraProviderState) CameraProviderHolder.getCameraProvider(activity).get();
        assertSame(CameraProviderState.INSTANCE, provider);
        CompletionFuture initFuture = provider.initFuture;
        // A second call must give the same provider and leave initFuture unreplaced, so set-up
        // runs only once.
        assertSame(provider, CameraProviderHolder.getCameraProvider(activity).get());
        assertSame(initFuture, provider.initFuture);

        assertEquals(CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED,
                CameraInfoQuery.getHardwareLevel(provider, facing(CameraMetadata.LENS_FACING_FRONT)));
        assertEquals(CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL,
                CameraInfoQuery.getHardwareLevel(provider, facing(CameraMetadata.LENS_FACING_BACK)));
        // No external camera exists, so the filter selects nothing and 0 is expected.
        assertEquals(0, CameraInfoQuery.getHardwareLevel(provider, facing(CameraMetadata.LENS_FACING_EXTERNAL)));
        // A selected camera that the runtime did not make has no bridge.
        assertEquals(0, CameraInfoQuery.getHardwareLevel(provider,
                infos -> Collections.singletonList(new CameraInfoHandle() { })));
    }
}
