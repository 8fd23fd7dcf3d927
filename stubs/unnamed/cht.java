package unnamed;

/** Stand-in for the host camera app: keys of its default config. */
public final class cht {
    public static final String a = "cht.a";
    public static final String f = "cht.f";
    public static final String j = "cht.j";
    public static final String l = "cht.l";
    public static final String o = "cht.o";
}
