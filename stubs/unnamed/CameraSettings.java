package unnamed;

/** Stand-in for the host camera app: tells which camera features are on. */
public interface CameraSettings {
    boolean isEnabled(CameraFeature feature);
}
