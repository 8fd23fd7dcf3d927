package unnamed;

/** Stand-in for the host camera app: a handle that removes nothing. */
public final class NoopListenerHandle implements ListenerHandle {
    @Override
    public void close() {
    }
}
