package unnamed;

/** Stand-in for the host camera app: closing it removes a registered listener. */
public interface ListenerHandle {
    void close();
}
