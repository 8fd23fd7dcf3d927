package unnamed;

/** Stand-in for the host camera app: keys of its default config. */
public final class chs {
    public static final String d = "chs.d";
    public static final String f = "chs.f";
    public static final String g = "chs.g";
}
