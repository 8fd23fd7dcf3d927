package unnamed;

/** Stand-in for the host camera app: a camera failure, holding the framework's cause. */
public final class CameraException extends RuntimeException {
    public CameraException(Throwable cause) {
        super(cause);
    }
}
