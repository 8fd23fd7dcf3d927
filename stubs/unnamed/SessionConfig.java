package unnamed;

/** Stand-in for the host camera app: a session configuration. */
public interface SessionConfig {
}
