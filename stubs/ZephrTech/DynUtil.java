package ZephrTech;

/**
 * Stand-in for the sensors' calibration, which can't be had: each linearization returns a new
 * array holding the input's values.
 */
public final class DynUtil {
    public static float[] Linearization_586_48MP(float[] blackLevel) {
        return blackLevel.clone();
    }

    public static float[] Linearization_586_12MP(float[] blackLevel) {
        return blackLevel.clone();
    }

    public static float[] Linearization_ov13855(float[] blackLevel) {
        return blackLevel.clone();
    }
}
