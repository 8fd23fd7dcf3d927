/*
 * Checks CameraDeviceWrapper against StandInCameraDevice, which records the template, session
 * kind, outputs, operating mode and session configuration it receives. The tests cover which
 * request and session reach the device, which operating mode opmode() picks, and how framework
 * IllegalStateExceptions come back wrapped in CameraException. opmode() is driven by
 * Visibility.IsMode, FixBSG prefs and the camera id. Configured callbacks arrive only after the
 * main looper is idled, so tests idle it before counting them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.SessionConfiguration;
import android.os.Looper;
import android.view.Surface;

import com.FixBSG;
import com.Visibility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CameraDeviceWrapperTest {
    /**
     * Sessions reported as configured, in arrival order; a failed configure fails the test at
     * once.
     */
    private final List<CameraCaptureSession> configured = new ArrayList<>();
    private final SessionStateCallback callback = new SessionStateCallback() {
        @Override
        public void onConfigured(CameraCaptureSession session) {
            configured.add(session);
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            fail("configure failed");
        }
    };
    /**
     * One surface is enough for every session kind under test.
     */
    private final List<Surface> outputs = List.of(new Surface(new SurfaceTexture(0)));
    private final StandInCameraDevice device = new StandInCameraDevice("0");
    private final CameraDeviceWrapper wrapper = new CameraDeviceWrapper(device);

    /**
     * Builds a new preview request and reads the aperture the wrapper put into the platform
     * builder; null means none was set.
     */
    private Float aperture() {
        return ((CaptureRequestBuilderImpl) wrapper.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)).builder.get(CaptureRequest.LENS_APERTURE);
    }

    @Test
    public void samsungRequestsCarryTheAperture() {
        // Only this manufacturer string adds the aperture; after switching, a new request carries
        // none.
        ShadowBuild.setManufacturer("samsung");
        assertEquals(1.5f, aperture(), 0f);
        assertEquals(CameraDevice.TEMPLATE_PREVIEW, device.template);
        ShadowBuild.setManufacturer("Google");
        assertNull(aperture());
    }

    @Test
    public void eachSessionKindReachesTheDevice() {
        wrapper.createCaptureSession(outputs, callback, null);
        assertEquals("plain", device.sessionKind);
        assertSame(outputs, device.outputs);
        wrapper.createConstrainedHighSpeedSession(outputs, callback, null);
        assertEquals("high speed", device.sessionKind);
        // The session parameters come from a record request built on the device itself. The device
        // is expected to receive the high-speed operating mode, the single output and those
        // parameters.
        wrapper.createCaptureSessionWithConfig(new SessionConfigImpl(SessionConfiguration.SESSION_HIGH_SPEED, outputs,
                Runnable::run, callback, new SessionParamsHolder(device.createCaptureRequest(CameraDevice.TEMPLATE_RECORD))));
        assertEquals(SessionConfiguration.SESSION_HIGH_SPEED, device.operatingMode);
        assertEquals(1, device.outputs.size());
        assertNotNull(device.sessionConfiguration.getSessionParameters());
        shadowOf(Looper.getMainLooper()).idle();
        // Three sessions, plain, high speed and the configured one, each report configured once
        // the looper runs.
        assertEquals(3, configured.size());
        assertSame(device, configured.get(0).getDevice());
        assertEquals("0", wrapper.getId());
    }

    @Test
    public void sessionByModeUsesTheVendorOpMode() {
        // Camera mode 1 with the op-mode list pref on and a nonzero normal op mode takes the
        // custom path with that op mode. The toast shows the device id 0, not the pref camera id
        // 1.
        Visibility.IsMode = 1;
        FixBSG.setValue("pref_opmode_list_key", 1);
        FixBSG.setValue("pref_opmode_normal_key", 33041);
        FixBSG.setValue("pref_camera_id_key", 1);
        wrapper.createCaptureSessionByMode(outputs, callback, null);
        assertEquals("custom", device.sessionKind);
        assertEquals(33041, device.operatingMode);
        assertEquals("Camera ID : 0", ShadowToast.getTextOfLatestToast());

        // With the op mode at 0, the wrapper falls back to a session built from output
        // configurations.
        FixBSG.setValue("pref_opmode_normal_key", 0);
        wrapper.createCaptureSessionByMode(outputs, callback, null);
        assertEquals("output configurations", device.sessionKind);
        shadowOf(Looper.getMainLooper()).idle();
        // Both the custom session and the fallback session report configured.
        assertEquals(2, configured.size());
    }

    @Test
    public void opModeByCameraModeAndPrefs() {
        // Each pref gets a distinct value, so the result shows which pref was read.
        FixBSG.setValue("pref_opmode_normal_key", 1);
        FixBSG.setValue("pref_opmode_front_normal_key", 2);
        FixBSG.setValue("pref_opmode_front_night_key", 3);
        FixBSG.setValue("pref_opmode_motion_key", 4);
        FixBSG.setValue("pref_opmode_video_key", 5);
        FixBSG.setValue("pref_manual_opmode_normal_key", 6);
        FixBSG.setValue("pref_manual_opmode_front_video_key", 7);
        Visibility.IsMode = 1;
        // With pref_opmode_list_key unset, mode 1 on id 0 takes the manual normal pref (6).
        assertEquals(6, wrapper.opmode(0));
        FixBSG.setValue("pref_opmode_list_key", 1);
        // Once the list pref is 1, id 0 takes the rear normal pref (1) and id 1 the front normal
        // pref (2), while id 3 gets 0.
        assertEquals(1, wrapper.opmode(0));
        assertEquals(2, wrapper.opmode(1));
        assertEquals(0, wrapper.opmode(3));
        // Mode 12 on id 1 reads the front night pref (3), mode 5 reads the motion pref (4), and
        // mode 3 gives 0.
        Visibility.IsMode = 12;
        assertEquals(3, wrapper.opmode(1));
        Visibility.IsMode = 5;
        assertEquals(4, wrapper.opmode(0));
        Visibility.IsMode = 3;
        assertEquals(0, wrapper.opmode(0));

        // Mode 2 gives 0 until pref_video_stabilization_key is 1, then gives the video pref (5).
        // With the list pref back at 0, front id 1 takes the manual front video pref (7).
        Visibility.IsMode = 2;
        assertEquals(0, wrapper.opmode(0));
        FixBSG.setValue("pref_video_stabilization_key", 1);
        assertEquals(5, wrapper.opmode(0));
        FixBSG.setValue("pref_opmode_list_key", 0);
        assertEquals(7, wrapper.opmode(1));
    }

    @Test
    public void auxCameraIdsTakeTheRearOpModeOnTheirDevice() {
        // Ids 4 and 6 give 0 until the model matches. One model maps id 7, and another maps id 4,
        // to the rear normal pref (8). In mode 2, id 4 still gives 0 even with a video op mode
        // set.
        Visibility.IsMode = 1;
        FixBSG.setValue("pref_opmode_list_key", 1);
        FixBSG.setValue("pref_opmode_normal_key", 8);
        assertEquals(0, wrapper.opmode(6));
        assertEquals(0, wrapper.opmode(4));
        ShadowBuild.setModel("ASUS_I002D");
        assertEquals(8, wrapper.opmode(7));
        assertEquals(0, wrapper.opmode(4));
        ShadowBuild.setModel("ASUS_I003DD");
        assertEquals(8, wrapper.opmode(4));
        Visibility.IsMode = 2;
        FixBSG.setValue("pref_opmode_video_key", 9);
        assertEquals(0, wrapper.opmode(4));
    }

    @Test
    public void frameworkFailuresBecomeCameraExceptions() {
        // After close, each wrapper call is expected to fail with a CameraException whose cause is
        // the IllegalStateException from the closed device.
        wrapper.close();
        for (Runnable call : new Runnable[]{() -> wrapper.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW),
                () -> wrapper.createCaptureSession(outputs, callback, null),
                () -> wrapper.createCaptureSessionByMode(outputs, callback, null)}) {
            try {
                call.run();
                // Reached only if the call did not throw.
                fail();
            } catch (CameraException expected) {
                assertTrue(expected.getCause() instanceof IllegalStateException);
            }
        }
    }
}
