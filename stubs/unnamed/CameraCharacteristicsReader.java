package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/** Stand-in for the host camera app: reads a camera's characteristics. */
public final class CameraCharacteristicsReader {
    private final CameraCharacteristics characteristics;

    public CameraCharacteristicsReader(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
