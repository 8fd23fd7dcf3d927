package unnamed;

/** Stand-in for the host camera app: an object that provides one value. */
public interface ObjectProvider {
    Object get();
}
