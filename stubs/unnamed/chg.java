package unnamed;

/** Stand-in for the host camera app: keys of its default config. */
public final class chg {
    public static final String a = "chg.a";
    public static final String c = "chg.c";
    public static final String d = "chg.d";
    public static final String e = "chg.e";
}
