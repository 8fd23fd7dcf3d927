package unnamed;

import android.util.Range;

import java.util.List;

/**
 * Stand-in for the host camera app: picks the supported range whose upper bound is nearest the
 * frame rate, the widest of those when several tie.
 */
public final class FpsRangeSelector {
    public static Range<Integer> select(List<Range<Integer>> ranges, int fps) {
        Range<Integer> best = null;
        for (Range<Integer> range : ranges) {
            if (best == null) {
                best = range;
                continue;
            }
            int distance = Math.abs(range.getUpper() - fps);
            int bestDistance = Math.abs(best.getUpper() - fps);
            if (distance < bestDistance || (distance == bestDistance && range.getLower() < best.getLower())) {
                best = range;
            }
        }
        return best;
    }
}
