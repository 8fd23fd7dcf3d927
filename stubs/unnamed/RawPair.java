package unnamed;

/** Stand-in for the host camera app: a pair of raw sizes. */
public final class RawPair {
    public final int first;
    public final int second;

    private RawPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public static RawPair of(int first, int second) {
        return new RawPair(first, second);
    }
}
