package unnamed;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.google.android.apps.camera.legacy.R;

/** Stand-in for the host camera app: its settings screen, with the op mode lists. */
public final class PreferenceHost extends PreferenceFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.camera_preferences);
        findPreference("pref_opmode_manufacturer_list_key").setOnPreferenceChangeListener(new OpModeChangeListener(this));
    }
}
