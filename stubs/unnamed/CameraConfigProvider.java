package unnamed;

/** Stand-in for the host camera app: provides the current camera configuration. */
public interface CameraConfigProvider extends DependencyProvider {
    @Override
    CameraConfig get();
}
