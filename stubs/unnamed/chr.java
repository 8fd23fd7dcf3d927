package unnamed;

/** Stand-in for the host camera app: keys of its default config. */
public final class chr {
    public static final String b = "chr.b";
    public static final String c = "chr.c";
    public static final String f = "chr.f";
}
