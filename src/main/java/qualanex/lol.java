/*
 * Static helpers that read and write an ISO result held in BlackLevel.ISO_RESULT, so every caller
 * shares that one value, plus a scaled ISO output value.
 */
package qualanex;

import android.util.Log;

import com.BlackLevel;

public class lol {
    private static int isoVal;
    private static lol INSTANCE = new lol();
    private static int ISO_Out = 1;
    private static int ISO_RESULT;
    private static int ASUSISODIV = 4;
    private static float ISO_to_Gain_Quant = 1.0f;


    private static int ISO(){
        return getISOResult();
    }

    public static int getISOResult(){
        return BlackLevel.ISO_RESULT;
    }

    public static int getISO_Out(){
        // With ISO_Out at 1, 1 × 1.1 = 1.1, which rounds back to 1.
        return Math.round(ISO_Out * 1.1f);
    }

    /**
     * Passing null throws NullPointerException when the Integer is unboxed for the store.
     */
    public static void setISOResult(Integer value){
        Log.d("Deez IN ISO", String.valueOf(value));
        BlackLevel.ISO_RESULT = value;
    }
}
