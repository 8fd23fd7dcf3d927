package unnamed;

/** Stand-in for the host camera app: the way a lens faces. */
public enum CameraFacing {
    FRONT, BACK
}
