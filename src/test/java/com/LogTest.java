/*
 * Checks under Robolectric how Log routes a message by the pref_set_log_mode_key value in FixBSG.
 * Mode 2 shows it as a centred toast and writes nothing to logcat, mode 3 writes it to logcat and
 * shows no toast, and mode 1 drops it. It also checks the text dump of a CaptureResultMap, which
 * is one tab-separated key and value a line. The dump file in Log.getDataDir() is expected to
 * appear only once mode 3 is set.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.hardware.camera2.CaptureResult;
import android.view.Gravity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.CaptureResultMap;

@RunWith(RobolectricTestRunner.class)
public class LogTest {

    @Before
    public void createLog() {
        new Log();
    }

    /**
     * LinkedHashMap keeps insertion order, which the expected dump relies on. The float array
     * checks how arrays are printed, and the null aperture checks that a missing value prints as
     * <null>.
     */
    private static CaptureResultMap result() {
        Map<CaptureResult.Key<?>, Object> values = new LinkedHashMap<>();
        values.put(CaptureResult.SENSOR_SENSITIVITY, 100);
        values.put(CaptureResult.SENSOR_DYNAMIC_BLACK_LEVEL, new float[]{64f, 65f});
        values.put(CaptureResult.LENS_APERTURE, null);
        return new CaptureResultMap(values);
    }

    @Test
    public void logModeTwoShowsACentredToast() {
        FixBSG.setValue("pref_set_log_mode_key", 2);
        Log.logInt("ISO", 100);
        assertEquals("ZoranLog | ISO : 100", ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
        assertTrue(ShadowLog.getLogsForTag("ZoranLog").isEmpty());
        // Each array element gets its own prefix, so {64f, 65f} gives two entries inside one
        // bracketed list.
        Log.logArray(new float[]{64f, 65f});
        assertEquals("ZoranLog | Index: [logArray Index: 64.0, logArray Index: 65.0]",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logModeThreeWritesLogcat() {
        FixBSG.setValue("pref_set_log_mode_key", 3);
        Log.LogAppStart();
        assertEquals("Device is : robolectric", ShadowLog.getLogsForTag("ZoranLog").get(0).msg);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void otherLogModesDropTheMessage() {
        FixBSG.setValue("pref_set_log_mode_key", 1);
        Log.logMSG("dropped");
        Log.logBoolean(true);
        assertTrue(ShadowLog.getLogsForTag("ZoranLog").isEmpty());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void captureResultDumpHasALineAKey() {
        assertEquals("android.sensor.sensitivity\t100\n"
                + "android.sensor.dynamicBlackLevel\t[ 64.0, 65.0]\n"
                + "android.lens.aperture\t<null>\n", Log.dumpCaptureResultToString(result()));

    }

    @Test
    public void captureResultFileIsWrittenOnlyWhileLogging() throws Exception {
        File dump = new File(Log.getDataDir(), "TotalCaptureResult.txt");
        // Deleting first keeps a file from an earlier run from passing the check; with no log mode
        // set yet, the call must not create the file.
        dump.delete();
        Log.writedumpCaptureResult(result());
        assertFalse(dump.exists());

        FixBSG.setValue("pref_set_log_mode_key", 3);
        Log.writedumpCaptureResult(result());
        // The file must hold exactly the string dump, with no extra line.
        assertEquals(Log.dumpCaptureResultToString(result()), Files.readString(dump.toPath()));
    }
}
