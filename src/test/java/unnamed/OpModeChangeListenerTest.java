/*
 * Starts the settings activity under Robolectric, finds the PreferenceHost fragment it shows and
 * drives the maker list's change listener directly. Choosing maker 2 is expected to fill all eight
 * op-mode lists with the same four entry values and select 0 in each. Choosing maker 9 afterwards
 * must keep four entries in each list and leave every selection as it was.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.preference.ListPreference;

import com.google.android.apps.camera.legacy.app.settings.CameraSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpModeChangeListenerTest {
    /**
     * Rear and front lists for normal, video, night and motion, which must all change together.
     */
    private static final String[] LISTS = {"pref_opmode_normal_key", "pref_opmode_front_normal_key",
            "pref_opmode_video_key", "pref_opmode_front_video_key", "pref_opmode_night_key",
            "pref_opmode_front_night_key", "pref_opmode_motion_key", "pref_opmode_front_motion_key"};

    @Test
    public void choosingAMakerLoadsItsOpModes() {
        CameraSettingsActivity activity = Robolectric.buildActivity(CameraSettingsActivity.class).setup().get();
        PreferenceHost host = (PreferenceHost) activity.getFragmentManager().findFragmentById(android.R.id.content);
        ListPreference maker = (ListPreference) host.findPreference("pref_opmode_manufacturer_list_key");

        // The listener is called directly, as the framework would call it before saving a new
        // value.
        maker.getOnPreferenceChangeListener().onPreferenceChange(maker, "2");
        for (String key : LISTS) {
            ListPreference list = (ListPreference) host.findPreference(key);
            assertArrayEquals(new CharSequence[]{"0", "33041", "32793", "61456"}, list.getEntryValues());
            assertEquals("0", list.getValue());
            // A non-default selection lets the second change show whether selections survive.
            list.setValue("32793");
        }

        maker.getOnPreferenceChangeListener().onPreferenceChange(maker, "9");
        for (String key : LISTS) {
            ListPreference list = (ListPreference) host.findPreference(key);
            assertEquals(4, list.getEntryValues().length);
            assertEquals("32793", list.getValue());
        }
    }
}
