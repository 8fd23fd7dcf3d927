package unnamed;

import android.hardware.camera2.CaptureRequest;

/** Stand-in for the host camera app: a capture request being built. */
public interface CaptureRequestBuilder {
    <T> void set(CaptureRequest.Key<T> key, T value);
}
