/*
 * Picks black-level and color-transform arrays for raw processing, replacing the values the caller
 * passes in with fixed tables chosen by ISO. For the black level, the ISO comes from the static
 * ISO_RESULT, so setISOResult must fill it before getPseudoBL reads it. getPseudoCT instead reads
 * sensitivity straight from a capture-result map. FixBSG menu values decide whether a table is
 * used at all, and one device-profile path hands the array to DynUtil linearization routines
 * instead. When no branch matches, the caller's array comes back unchanged.
 */
package com;

import ZephrTech.DynUtil;

import android.hardware.camera2.CaptureResult;
import android.util.Log;

import unnamed.AuxSettings;
import unnamed.CaptureResultMap;

public class BlackLevel {

    /**
     * Stays 0 until setISOResult runs, and with 0 no ISO band in getPseudoBL matches, so the input
     * passes through.
     */
    public static int ISO_RESULT;

    private static int ISO(){
        return getISOResult();
    }
    public static int getISOResult() {
        return ISO_RESULT;
    }


    /**
     * Returns either a new four-element array or mBL itself. A zero sCam returns mBL before the
     * profile and menu checks are made.
     */
    public static float[] getPseudoBL(float[] mBL) {
        if (FixBSG.sCam == 0) return (mBL);
        if (AuxSettings.DeviceProfile.isAsus2019()) return (getPseudoBLZF6(mBL));
        if ((FixBSG.MenuValue("pref_aux_key") == 2) || (FixBSG.MenuValue("pref_pixel_binning") == 0)) {

            Log.d("BL IMX12", "ISO" + ISO());
            // The bands are tested in turn without else, so the last matching band sets the
            // result. Example: ISO 800 gives {64,64,64,64}, ISO 6400 gives {65,63,63,63}, and an
            // ISO of 0 or above 25600 keeps mBL.
            if ((ISO() > 0) && (ISO() <= 70)) mBL = new float[]{64f, 64f, 64f, 64f};
            if ((ISO() > 70) && (ISO() <= 120)) mBL = new float[]{64f, 64f, 64f, 64f};
            if ((ISO() > 120) && (ISO() <= 220)) mBL = new float[]{64f, 64f, 64f, 64f};
            if ((ISO() > 220) && (ISO() <= 420)) mBL = new float[]{64f, 64f, 64f, 64f};
            if ((ISO() > 420) && (ISO() <= 820)) mBL = new float[]{64f, 64f, 64f, 64f};
            if ((ISO() > 820) && (ISO() <= 1220)) mBL = new float[]{64f, 64f, 64f, 64f};
            if ((ISO() > 1220) && (ISO() <= 1620)) mBL = new float[]{64f, 64f, 64f, 64f};
            if ((ISO() > 1620) && (ISO() <= 2220)) mBL = new float[]{64f, 64f, 64f, 64f};
            if ((ISO() > 2200) && (ISO() <= 3170)) mBL = new float[]{64f, 64f, 64f, 64f};
            if ((ISO() > 3170) && (ISO() <= 25600)) mBL = new float[]{65f, 63f, 63f, 63f};


        }
        return (mBL);

    }


    public static float[] getPseudoBLZF6(float[] BlackLevelZF6) {

        float[] temp_BL = BlackLevelZF6;
        // Values other than 0, 1 and 2 match no case, so temp_BL keeps the caller's array.
        switch (FixBSG.MenuValue("pref_aux_key")) {
            case 0:
                if (FixBSG.MenuValue("pref_pixel_binning") == 0) {
                    // IMX586, 48MP mode
                    temp_BL = DynUtil.Linearization_586_48MP(BlackLevelZF6);
                } else {
                    // IMX586, 12MP mode
                    temp_BL = DynUtil.Linearization_586_12MP(BlackLevelZF6);
                }
                break;
            case 1:
                // OV13855
                temp_BL = DynUtil.Linearization_ov13855(BlackLevelZF6);
                break;
            case 2:
                // OV13855
                temp_BL = DynUtil.Linearization_ov13855(BlackLevelZF6);
                break;
        }
        return (temp_BL);
    }


    public static float[] getPseudoCT(float[] mCT, CaptureResultMap buf) {

        // The cast unboxes, so buf must hold a non-null sensitivity. This ISO is read per call and
        // does not use ISO_RESULT.
        int ISO = (Integer) buf.get(CaptureResult.SENSOR_SENSITIVITY);

        // A null or empty array, or one whose first entry is at least 1.01, is returned as it is
        // before any ISO test.
        if ((mCT == null) || (mCT.length <= 0) || (mCT[0] >= 1.01f))
            return (mCT);

        // Each band returns a fresh nine-element array. For example, ISO 400 falls in the 220 to
        // 420 band and returns the fourth table, while ISO 0 or less, or above 25600, reaches the
        // final return of mCT.
        if ((ISO > 0) && (ISO <= 70))
            return new float[]{1.6796875f, -0.9375f, 0.2578125f, -0.1484375f, 1.0625f, 0.0859375f, 0.09375f, -0.9140625f, 1.828125f};

        if ((ISO > 70) && (ISO <= 120))
            return new float[]{1.6796875f, -0.9375f, 0.2578125f, -0.1484375f, 1.0625f, 0.0859375f, 0.09375f, -0.921875f, 1.828125f};

        if ((ISO > 120) && (ISO <= 220))
            return new float[]{1.671875f, -0.921875f, 0.25f, -0.1484375f, 1.0703125f, 0.078125f, 0.09375f, -0.90625f, 1.8203125f};

        if ((ISO > 220) && (ISO <= 420))
            return new float[]{1.6328125f, -0.7890625f, 0.15625f, -0.15625f, 1.1484375f, 0.0078125f, 0.078125f, -0.828125f, 1.75f};

        if ((ISO > 420) && (ISO <= 820))
            return new float[]{1.65625f, -0.859375f, 0.203125f, -0.15625f, 1.109375f, 0.046875f, 0.0859375f, -0.8671875f, 1.7890625f};

        if ((ISO > 820) && (ISO <= 1220))
            return new float[]{1.6484375f, -0.84375f, 0.1953125f, -0.15625f, 1.125f, 0.03125f, 0.078125f, -0.859375f, 1.7734375f};

        if ((ISO > 1220) && (ISO <= 1620))
            return new float[]{1.640625f, -0.8203125f, 0.1796875f, -0.15625f, 1.140625f, 0.0234375f, 0.078125f, -0.84375f, 1.765625f};

        if ((ISO > 1620) && (ISO <= 2220))
              return new float[]{1.6796875f, -0.9375f, 0.2578125f, -0.1484375f, 1.0625f, 0.0859375f, 0.09375f, -0.9140625f, 1.828125f};

        if ((ISO > 2200) && (ISO <= 3170))
            return new float[]{1.671875f, -0.921875f, 0.25f, -0.1484375f, 1.0625f, 0.0859375f, 0.09375f, -0.9140625f, 1.8203125f};

        if ((ISO > 3170) && (ISO <= 25600))
              return new float[]{1.6796875f, -0.9453125f, 0.2578125f, -0.1484375f, 1.0625f, 0.0859375f, 0.09375f, -0.921875f, 1.828125f};


        return (mCT);
    }

    /**
     * Unboxing a null result throws before the field is written, and each call also logs the
     * value.
     */
    public static void setISOResult(Integer result) {
        Log.d("ISO Result",String.valueOf(result));
        ISO_RESULT = result;
    }
}
