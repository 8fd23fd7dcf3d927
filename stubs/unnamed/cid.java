package unnamed;

/** Stand-in for the host camera app: keys of its default config. */
public final class cid {
    public static final String b = "cid.b";
    public static final String c = "cid.c";
}
