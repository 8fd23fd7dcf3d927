package unnamed;

import android.hardware.camera2.CaptureRequest;

/** Stand-in for the host camera app: builds a capture setting from a request key and its value. */
public final class CaptureSettingFactory {
    public static <T> Setting<T> create(CaptureRequest.Key<T> key, T value) {
        return new Setting<>(key, value);
    }

    /** A request key with the value to set on it. */
    public static final class Setting<T> {
        public final CaptureRequest.Key<T> key;
        public final T value;

        Setting(CaptureRequest.Key<T> key, T value) {
            this.key = key;
            this.value = value;
        }
    }
}
