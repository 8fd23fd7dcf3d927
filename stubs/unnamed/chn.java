package unnamed;

/** Stand-in for the host camera app: keys of its default config. */
public final class chn {
    public static final String A = "chn.A";
    public static final String B = "chn.B";
    public static final String H = "chn.H";
    public static final String N = "chn.N";
    public static final String U = "chn.U";
    public static final String V = "chn.V";
    public static final String W = "chn.W";
    public static final String a = "chn.a";
    public static final String aa = "chn.aa";
    public static final String ad = "chn.ad";
    public static final String af = "chn.af";
    public static final String ag = "chn.ag";
    public static final String h = "chn.h";
    public static final String n = "chn.n";
    public static final String p = "chn.p";
    public static final String q = "chn.q";
    public static final String r = "chn.r";
    public static final String s = "chn.s";
    public static final String t = "chn.t";
}
