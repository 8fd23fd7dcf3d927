package unnamed;

import android.util.Range;

import java.util.List;

/** Stand-in for the host camera app: what the open camera supports. */
public final class CameraCapabilities {
    private final List<Range<Integer>> supportedFpsRanges;

    public CameraCapabilities(List<Range<Integer>> supportedFpsRanges) {
        this.supportedFpsRanges = supportedFpsRanges;
    }

    public List<Range<Integer>> getSupportedFpsRanges() {
        return supportedFpsRanges;
    }
}
