package unnamed;

/** Stand-in for the host camera app: provides the open camera's capabilities. */
public interface CapabilitiesSource extends DependencyProvider {
    @Override
    CameraCapabilities get();
}
