package unnamed;

/** Stand-in for the host camera app: keys of its default config. */
public final class chu {
    public static final String a = "chu.a";
    public static final String b = "chu.b";
    public static final String c = "chu.c";
    public static final String h = "chu.h";
    public static final String i = "chu.i";
}
