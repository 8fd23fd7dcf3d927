package unnamed;

/** Stand-in for the host camera app: its capture session. */
public interface CaptureSession {
}
