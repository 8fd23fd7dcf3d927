package unnamed;

/** Stand-in for the host camera app: the null check of its dependency providers. */
public final class ProvisionChecks {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
