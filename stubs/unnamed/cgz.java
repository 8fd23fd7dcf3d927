package unnamed;

/** Stand-in for the host camera app: keys of its default config. */
public final class cgz {
    public static final String e = "cgz.e";
    public static final String f = "cgz.f";
}
