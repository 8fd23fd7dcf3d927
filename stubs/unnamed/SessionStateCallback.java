package unnamed;

import android.hardware.camera2.CameraCaptureSession;

/** Stand-in for the host camera app: its capture session callbacks. */
public interface SessionStateCallback {
    void onConfigured(CameraCaptureSession session);

    void onConfigureFailed(CameraCaptureSession session);
}
