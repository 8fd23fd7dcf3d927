package unnamed;

/** Stand-in for the host camera app: the video record speed. */
public enum RecordSpeed {
    NORMAL, HIGH_SPEED
}
