package unnamed;

/** Stand-in for the host camera app: a camera mode. */
public interface CameraMode {
}
