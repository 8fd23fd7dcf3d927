package unnamed;

import android.hardware.camera2.CameraCaptureSession;

/** Stand-in for the host camera app: hands the platform's session callbacks on to the host's. */
public final class SessionCallbackAdapter extends CameraCaptureSession.StateCallback {
    private final SessionStateCallback callback;

    public SessionCallbackAdapter(SessionStateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        callback.onConfigured(session);
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        callback.onConfigureFailed(session);
    }
}
