package unnamed;

/** Stand-in for the host camera app: keys of its default config. */
public final class cho {
    public static final String B = "cho.B";
    public static final String f = "cho.f";
    public static final String g = "cho.g";
    public static final String h = "cho.h";
    public static final String j = "cho.j";
    public static final String k = "cho.k";
    public static final String l = "cho.l";
    public static final String n = "cho.n";
    public static final String o = "cho.o";
    public static final String q = "cho.q";
    public static final String s = "cho.s";
    public static final String x = "cho.x";
    public static final String z = "cho.z";
}
