package unnamed;

/** Stand-in for the host camera app: a stream output of a capture session. */
public interface StreamOutput {
}
