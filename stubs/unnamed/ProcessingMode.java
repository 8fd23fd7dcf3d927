package unnamed;

/** Stand-in for the host camera app: its processing modes. */
public enum ProcessingMode {
    GOOGLE_AWB, ASTRO
}
