/*
 * Robolectric tests of BlackLevel's pseudo black levels and colour matrices, which depend on a
 * stored ISO, the selected camera FixBSG.sCam, the binning and aux prefs and the device model.
 * Results are compared by value, or with assertSame to prove that the input array itself came back
 * unchanged.
 */
package com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.hardware.camera2.CaptureResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.util.Collections;

import qualanex.lol;
import unnamed.CaptureResultMap;

@RunWith(RobolectricTestRunner.class)
public class BlackLevelTest {
    private final float[] input = {1f, 2f, 3f, 4f};

    @Before
    public void auxCamera() {
        // Every test starts on camera 1; camera 0 returns the input itself.
        FixBSG.sCam = 1;
    }

    private static CaptureResultMap iso(int iso) {
        // A capture result holding only SENSOR_SENSITIVITY, so getPseudoCT sees just an ISO.
        return new CaptureResultMap(Collections.singletonMap(CaptureResult.SENSOR_SENSITIVITY, iso));
    }

    @Test
    public void blackLevelByIsoBand() {
        lol.setISOResult(1000);
        assertArrayEquals(new float[]{64f, 64f, 64f, 64f}, BlackLevel.getPseudoBL(input), 0f);
        assertEquals(1000, lol.getISOResult());
        BlackLevel.setISOResult(3200);
        assertArrayEquals(new float[]{65f, 63f, 63f, 63f}, BlackLevel.getPseudoBL(input), 0f);
        BlackLevel.setISOResult(30000);
        assertSame(input, BlackLevel.getPseudoBL(input));
    }

    @Test
    public void blackLevelKeptForTheMainCameraOrWhileBinning() {
        BlackLevel.setISOResult(100);
        FixBSG.sCam = 0;
        assertSame(input, BlackLevel.getPseudoBL(input));
        FixBSG.sCam = 1;
        // Binning alone keeps the input, but pref_aux_key 2 brings the pseudo level back.
        FixBSG.setValue("pref_pixel_binning", 1);
        assertSame(input, BlackLevel.getPseudoBL(input));
        FixBSG.setValue("pref_aux_key", 2);
        assertArrayEquals(new float[]{64f, 64f, 64f, 64f}, BlackLevel.getPseudoBL(input), 0f);
    }

    @Test
    public void zenFone6LinearizesByAuxCamera() {
        // On the model isAsus2019 matches, a fresh array with equal values comes back until
        // pref_aux_key 3 returns the input itself.
        ShadowBuild.setModel("ASUS_I01WD");
        BlackLevel.setISOResult(100);
        float[] linearized = BlackLevel.getPseudoBL(input);
        assertNotSame(input, linearized);
        assertArrayEquals(input, linearized, 0f);
        FixBSG.setValue("pref_aux_key", 3);
        assertSame(input, BlackLevel.getPseudoBL(input));
    }

    @Test
    public void colourMatrixByIsoBand() {
        float[] matrix = {0.5f};
        assertEquals(1.6328125f, BlackLevel.getPseudoCT(matrix, iso(400))[0], 0f);
        assertEquals(-0.9453125f, BlackLevel.getPseudoCT(matrix, iso(25600))[1], 0f);
        // ISO 0, a first entry of 1.2 and a null matrix each pass through untouched.
        assertSame(matrix, BlackLevel.getPseudoCT(matrix, iso(0)));
        float[] calibrated = {1.2f};
        assertSame(calibrated, BlackLevel.getPseudoCT(calibrated, iso(400)));
        assertNull(BlackLevel.getPseudoCT(null, iso(400)));
    }
}
