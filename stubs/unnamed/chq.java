package unnamed;

/** Stand-in for the host camera app: keys of its default config. */
public final class chq {
    public static final String d = "chq.d";
}
