package unnamed;

/** Stand-in for the host camera app: keys of its default config. */
public final class che {
    public static final String a = "che.a";
}
