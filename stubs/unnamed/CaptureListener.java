package unnamed;

/** Stand-in for the host camera app: a listener to the capture state. */
public interface CaptureListener {
    void onDisabled();

    void onAstroStateChanged(boolean state, boolean active);

    void onCleared();
}
