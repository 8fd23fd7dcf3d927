/*
 * Wraps a camera2 CameraDevice behind the CameraDeviceAdapter interface. Each request or session
 * call is turned into the matching framework call, and the framework's failures are rethrown as
 * CameraException. Sessions can be opened from a plain output list, from a SessionConfig, as
 * constrained high-speed, or by mode. The by-mode path asks opmode for an operating mode, using
 * the camera ID, Visibility.IsMode and settings read through FixBSG.MenuValue, and opens a custom
 * session when that value is nonzero. The wrapped device is shared by every call and is released
 * only by close.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.SessionConfiguration;
import android.os.Build;
import android.os.Handler;

import com.FixBSG;
import com.Visibility;

import java.util.List;

public final class CameraDeviceWrapper implements CameraDeviceAdapter {
    /**
     * Every request and session in this wrapper is created from this one device.
     */
    private final CameraDevice device;

    public CameraDeviceWrapper(CameraDevice cameraDevice) {
        this.device = cameraDevice;
    }

    @Override
    public final String getId() {
        return device.getId();
    }

    /**
     * Builds a request from the given template. When Build.MANUFACTURER equals the checked
     * literal, LENS_APERTURE is set to the value from FixBSG.setAperture before the builder is
     * returned. Failures from the device become CameraException.
     */
    @Override
    public final CaptureRequestBuilder createCaptureRequest(int templateType) {
        try {
            CaptureRequestBuilderImpl requestBuilder = new CaptureRequestBuilderImpl(device.createCaptureRequest(templateType));
            if(Build.MANUFACTURER.equals("samsung")) {
                requestBuilder.set(CaptureRequest.LENS_APERTURE, Float.valueOf(FixBSG.setAperture()));
            }
            return requestBuilder;
        } catch (IllegalStateException | CameraAccessException | SecurityException e) {
            throw new CameraException(e);
        }
    }

    /**
     * The caller's SessionStateCallback is wrapped in a SessionCallbackAdapter so it receives the
     * framework's session events, on the thread of the given handler.
     */
    @Override
    public final void createCaptureSession(List list, SessionStateCallback sessionStateCallback, Handler handler) throws CameraException {
        try {
            device.createCaptureSession(list, new SessionCallbackAdapter(sessionStateCallback), handler);
        } catch (IllegalArgumentException | IllegalStateException | CameraAccessException | SecurityException | UnsupportedOperationException e) {
            throw new CameraException(e);
        }
    }

    /**
     * The config is cast to SessionConfigImpl, so any other SessionConfig throws
     * ClassCastException, which is not wrapped. Outputs are converted using MainExecutor.executor,
     * while session callbacks run on the config's own executor.
     */
    @Override
    public final void createCaptureSessionWithConfig(SessionConfig sessionConfig) {
        try {
            SessionConfiguration sessionConfiguration = new SessionConfiguration(((SessionConfigImpl) sessionConfig).sessionType, OutputConfigUtils.toOutputConfigs(((SessionConfigImpl) sessionConfig).outputs, MainExecutor.executor), ((SessionConfigImpl) sessionConfig).executor, new SessionCallbackAdapter(((SessionConfigImpl) sessionConfig).callback));
            SessionParamsHolder sessionParamsHolder = ((SessionConfigImpl) sessionConfig).params;
            // Session parameters are optional; when params is null, none are attached to the
            // configuration.
            if (sessionParamsHolder != null) {
                sessionConfiguration.setSessionParameters(CameraUtils.toCaptureRequest(sessionParamsHolder));
            }
            device.createCaptureSession(sessionConfiguration);
        } catch (IllegalArgumentException | IllegalStateException | CameraAccessException | SecurityException | UnsupportedOperationException e) {
            throw new CameraException(e);
        }
    }

    /**
     * Same wrapping as createCaptureSession but for a constrained high-speed session; any
     * rejection of the output list still surfaces as CameraException.
     */
    @Override
    public final void createConstrainedHighSpeedSession(List list, SessionStateCallback sessionStateCallback, Handler handler) throws CameraException {
        try {
            device.createConstrainedHighSpeedCaptureSession(list, new SessionCallbackAdapter(sessionStateCallback), handler);
        } catch (IllegalArgumentException | IllegalStateException | CameraAccessException | SecurityException | UnsupportedOperationException e) {
            throw new CameraException(e);
        }
    }

    /**
     * Opens a session whose kind depends on opmode: a custom session when it returns nonzero, a
     * standard output-configuration session otherwise.
     */
    @Override
    public final void createCaptureSessionByMode(List list, SessionStateCallback sessionStateCallback, Handler handler) throws CameraException {
        try {
            String id = device.getId();
            // When the camera-ID setting is nonzero, the ID is shown through FixBSG.showT before
            // the session opens.
            if (FixBSG.MenuValue("pref_camera_id_key") != 0) {
                FixBSG.showT("Camera ID : " + id);
            }
            // The device ID is parsed as a decimal integer and handed to opmode, where 0 means no
            // custom mode.
            int opmode = opmode(Integer.parseInt(id));
            List outputConfigs = CameraUtils.toOutputConfigs(list);
            SessionCallbackAdapter sessionCallbackAdapter = new SessionCallbackAdapter(sessionStateCallback);
            if (opmode != 0) {
                // The custom session is created with a null input configuration, so it has outputs
                // only.
                device.createCustomCaptureSession(null, outputConfigs, opmode, sessionCallbackAdapter, handler);
            } else {
                device.createCaptureSessionByOutputConfigurations(outputConfigs, sessionCallbackAdapter, handler);
            }
        } catch (IllegalArgumentException | IllegalStateException | CameraAccessException | SecurityException | UnsupportedOperationException e) {
            throw new CameraException(e);
        }
    }

    @Override
    public final void close() {
        device.close();
    }

    /**
     * Picks the operating mode for a camera ID in the mode held by Visibility.IsMode. IDs 6 and 7
     * go to opmodeAsusAux4_6_7 only when their device-profile check passes, and ID 4 does the same
     * with its own check. IDs 0 and 1 are treated as back and front, and any other ID gives 0.
     * Only modes 1, 2, 12 and 5 have setting keys; every other mode gives 0.
     */
    public final int opmode(int id) {
        int mode = Visibility.IsMode;

        if (7 == id || 6 == id) {
            if (!AuxSettings.DeviceProfile.isZenfone7()) {
                return 0;
            }
            return opmodeAsusAux4_6_7(mode);
        }
        if (4 == id) {
            if (!AuxSettings.DeviceProfile.isRogPhone3()) {
                return 0;
            }
            return opmodeAsusAux4_6_7(mode);
        }

        boolean front;
        if (1 == id) {
            front = true;
        } else if (0 == id) {
            front = false;
        } else {
            return 0;
        }

        String key;
        // A nonzero list setting selects the pref_opmode_ keys; otherwise the pref_manual_opmode_
        // keys are used. For example, ID 1 in mode 12 with the list setting at 0 reads
        // pref_manual_opmode_front_night_key.
        if (FixBSG.MenuValue("pref_opmode_list_key") != 0) {
            if (1 == mode) {
                key = front ? "pref_opmode_front_normal_key" : "pref_opmode_normal_key";
            } else if (2 == mode) {
                key = front ? "pref_opmode_front_video_key" : "pref_opmode_video_key";
            } else if (12 == mode) {
                key = front ? "pref_opmode_front_night_key" : "pref_opmode_night_key";
            } else if (5 == mode) {
                key = front ? "pref_opmode_front_motion_key" : "pref_opmode_motion_key";
            } else {
                return 0;
            }
        } else if (1 == mode) {
            key = front ? "pref_manual_opmode_front_normal_key" : "pref_manual_opmode_normal_key";
        } else if (2 == mode) {
            key = front ? "pref_manual_opmode_front_video_key" : "pref_manual_opmode_video_key";
        } else if (12 == mode) {
            key = front ? "pref_manual_opmode_front_night_key" : "pref_manual_opmode_night_key";
        } else if (5 == mode) {
            key = front ? "pref_manual_opmode_front_motion_key" : "pref_manual_opmode_motion_key";
        } else {
            return 0;
        }

        // Video mode only uses a custom op mode when stabilization is enabled
        if (2 == mode && FixBSG.MenuValue("pref_video_stabilization_key") == 0) {
            return 0;
        }
        // The stored setting is returned unchanged as the mode. For example, ID 0 in mode 2 with
        // stabilization nonzero returns the value of a video key, while stabilization at 0 has
        // already returned 0 above.
        return FixBSG.MenuValue(key);
    }

    /**
     * Makes the same selection as opmode but without the front/back split, so IDs 4, 6 and 7 all
     * read the back-camera keys; result stays 0 for unknown modes.
     */
    public final int opmodeAsusAux4_6_7(int mode)
    {
        int result = 0;
        String key = "";
        if (FixBSG.MenuValue("pref_opmode_list_key") != 0) {
            if (1 == mode) {
                key = "pref_opmode_normal_key";
            } else if (2 == mode) {
                key = "pref_opmode_video_key";
            } else if (12 == mode) {
                key = "pref_opmode_night_key";
            } else if (5 == mode) {
                key = "pref_opmode_motion_key";
            } else {
                return result;
            }
        } else if (1 == mode) {
            key = "pref_manual_opmode_normal_key";
        } else if (2 == mode) {
            key = "pref_manual_opmode_video_key";
        } else if (12 == mode) {
            key = "pref_manual_opmode_night_key";
        } else if (5 == mode) {
            key = "pref_manual_opmode_motion_key";
        } else {
            return result;
        }

        // Video mode only uses a custom op mode when stabilization is enabled
        if (2 != mode || FixBSG.MenuValue("pref_video_stabilization_key") != 0) {
            // The condition is the inverse of opmode's early return: any mode but 2, or mode 2
            // with stabilization nonzero, reads the key, while mode 2 with stabilization at 0
            // leaves result at 0.
            result = FixBSG.MenuValue(key);
        }
        return result;
    }
}
