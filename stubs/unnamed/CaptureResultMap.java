package unnamed;

import android.hardware.camera2.CaptureResult;

import java.util.Map;
import java.util.Set;

/** Stand-in for the host camera app: a capture result's values by key. */
public final class CaptureResultMap {
    private final Map<CaptureResult.Key<?>, Object> values;

    public CaptureResultMap(Map<CaptureResult.Key<?>, Object> values) {
        this.values = values;
    }

    public Set<CaptureResult.Key<?>> keys() {
        return values.keySet();
    }

    public Object get(CaptureResult.Key<?> key) {
        return values.get(key);
    }
}
