package unnamed;

import android.hardware.camera2.CaptureRequest;

/** Stand-in for the host camera app: a capture request being built on the platform's builder. */
public final class CaptureRequestBuilderImpl implements CaptureRequestBuilder {
    public final CaptureRequest.Builder builder;

    public CaptureRequestBuilderImpl(CaptureRequest.Builder builder) {
        this.builder = builder;
    }

    @Override
    public <T> void set(CaptureRequest.Key<T> key, T value) {
        builder.set(key, value);
    }
}
