package unnamed;

/** Stand-in for the host camera app: keys of its default config. */
public final class chz {
    public static final String c = "chz.c";
    public static final String f = "chz.f";
    public static final String g = "chz.g";
}
