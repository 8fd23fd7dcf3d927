package unnamed;

/** Stand-in for the host camera app: the current camera configuration. */
public final class CameraConfig {
    private final RecordSpeed recordSpeed;

    public CameraConfig(RecordSpeed recordSpeed) {
        this.recordSpeed = recordSpeed;
    }

    public RecordSpeed getRecordSpeed() {
        return recordSpeed;
    }
}
