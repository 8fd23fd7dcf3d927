package unnamed;

/** Stand-in for the host camera app: a provider of one dependency. */
public interface DependencyProvider {
    Object get();
}
