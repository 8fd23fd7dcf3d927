package unnamed;

/** Stand-in for the host camera app: the options of its processing modes. */
public enum ModeOption {
    GOOGLE_AWB_AUTO, GOOGLE_AWB_ON, ASTRO_ON
}
