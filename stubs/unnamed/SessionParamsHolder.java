package unnamed;

import android.hardware.camera2.CaptureRequest;

/** Stand-in for the host camera app: the session parameters, as a request builder. */
public final class SessionParamsHolder {
    public final CaptureRequest.Builder builder;

    public SessionParamsHolder(CaptureRequest.Builder builder) {
        this.builder = builder;
    }
}
