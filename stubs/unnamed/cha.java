package unnamed;

/** Stand-in for the host camera app: keys of its default config. */
public final class cha {
    public static final String b = "cha.b";
    public static final String e = "cha.e";
    public static final String i = "cha.i";
    public static final String j = "cha.j";
    public static final String l = "cha.l";
    public static final String m = "cha.m";
    public static final String n = "cha.n";
    public static final String o = "cha.o";
    public static final String p = "cha.p";
    public static final String q = "cha.q";
    public static final String s = "cha.s";
    public static final String t = "cha.t";
}
