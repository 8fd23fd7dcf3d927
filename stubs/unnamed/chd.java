package unnamed;

/** Stand-in for the host camera app: keys of its default config. */
public final class chd {
    public static final String b = "chd.b";
}
