package unnamed;

/** Stand-in for the host camera app: its camera features. */
public enum CameraFeature {
    ASTRO_MODE
}
