/*
 * Checks that Host.start() picks device defaults by the model set through ShadowBuild. Some models
 * fill the returned defaults map with fixed config values and set FixBSG prefs and aux camera ids.
 * An unmatched model leaves the map empty, keeps a pref already set and gives an unset pref its
 * default.
 */
package com.veltarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.FixBSG;
import com.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.util.Map;

import unnamed.cgz;
import unnamed.chn;
import unnamed.chu;

@RunWith(RobolectricTestRunner.class)
public class DeviceDefaultsTest {

    @Test
    public void zenFone6DefaultsTheConfigAndItsPrefs() {
        // The model is set before Host.start(), which is where the defaults are chosen in these
        // tests.
        ShadowBuild.setModel("ASUS_I01WD");
        Map<String, Object> config = Host.start().defaults.values;
        assertEquals(20, config.get(chu.a));
        assertEquals(21627000f, config.get(cgz.e));
        assertEquals(5120, config.get(chn.h));
        assertEquals("8000x6000", config.get(chn.q));
        assertEquals(1, FixBSG.MenuValue("pref_pixel_binning"));
        assertEquals(40976, FixBSG.MenuValue("pref_opmode_video_key"));
    }

    @Test
    public void onePlus2019Defaults() {
        ShadowBuild.setModel("HD1913");
        Map<String, Object> config = Host.start().defaults.values;
        // The config key that the first model sets to 5120 is expected at -1 here.
        assertEquals(-1, config.get(chn.h));
        assertEquals(20, config.get(chu.a));
        assertEquals(32793, FixBSG.MenuValue("pref_opmode_night_key"));
        assertEquals(2, FixBSG.MenuValue("pref_opmode_manufacturer_list_key"));
    }

    @Test
    public void onePlus2020DefaultsGiveTheManualCameraIds() {
        ShadowBuild.setModel("IN2023");
        Host.start();
        assertEquals(3, FixBSG.sAuxTele);
        assertEquals(2, FixBSG.sAuxWide);
        assertEquals(5, FixBSG.sAuxSwitchWide);
        assertEquals(0, FixBSG.sAuxInfinity);
        assertEquals(0, FixBSG.MenuValue("pref_opmode_night_key"));
    }

    @Test
    public void otherDevicesGetTheDefaultPrefsAndKeepTheirOwn() {
        // Setting this before start lets the test tell that the defaults do not overwrite a value
        // already stored.
        FixBSG.setValue("pref_frames_key", 30);
        Map<String, Object> config = Host.start().defaults.values;
        assertTrue(config.isEmpty());
        assertEquals(30, FixBSG.MenuValue("pref_frames_key"));
        assertEquals(2, FixBSG.MenuValue("pref_stream_opmode_key"));
    }
}
