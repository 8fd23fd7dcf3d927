package unnamed;

import android.preference.ListPreference;
import android.preference.Preference;

/**
 * Listens for a change on the "opmode" setting and loads the matching
 * entries and entry values into every opmode ListPreference, resetting
 * each of them to its first entry.
 */
final class OpModeChangeListener implements Preference.OnPreferenceChangeListener {
	// Instance variables.
	private final PreferenceHost	host;

	public OpModeChangeListener(final PreferenceHost host) {
		this.host = host;
	}// constructor.

	/**
	 * @see android.preference.Preference.OnPreferenceChangeListener#onPreferenceChange(android.preference
	 *      .Preference, java.lang.Object)
	 */
	@Override
	public final boolean onPreferenceChange(final Preference preference,
			final Object newValue) {
		// findIndexOfValue returns -1 for a value not among this preference's entry values, which
		// reaches the default case. Both casts assume a ListPreference holding String values.
		final int arraysIndex = ((ListPreference) preference)
				.findIndexOfValue((String) newValue);
		int entries;
		int entryValues;
		// Choose the right entries and entryValues (array resource ids).
		switch (arraysIndex) {
		// The index of the chosen value selects one pair of arrays, so these cases must stay in
		// step with the order of the opmode entry values.
		case 0:
			entries = 2130903108;
			entryValues = 2130903109;
			break;
			
		case 1:
			entries = 2130903110;
			entryValues = 2130903111;
			break;
			
		case 2:
			entries = 2130903112;
			entryValues = 2130903113;
			break;
			
		case 3:
			entries = 2130903114;
			entryValues = 2130903115;
			break;
			
		case 4:
			entries = 2130903116;
			entryValues = 2130903117;
			break;
			
		case 5:
			entries = 2130903118;
			entryValues = 2130903119;
			break;
			
		case 6:
			entries = 2130903120;
			entryValues = 2130903121;
			break;

		default:
			// Unknown value: leave the other preferences untouched.
			return true;
		}// switch
		
		// Put the local variables into the corresponding ListPreference.
		this.setStringArrayAndIndex(host, "pref_opmode_normal_key",
				entries, entryValues);
		this.setStringArrayAndIndex(host, "pref_opmode_front_normal_key",
				entries, entryValues);
		this.setStringArrayAndIndex(host, "pref_opmode_video_key",
				entries, entryValues);
		this.setStringArrayAndIndex(host, "pref_opmode_front_video_key",
				entries, entryValues);
		this.setStringArrayAndIndex(host, "pref_opmode_night_key",
				entries, entryValues);
		this.setStringArrayAndIndex(host, "pref_opmode_front_night_key",
				entries, entryValues);
		this.setStringArrayAndIndex(host, "pref_opmode_motion_key",
				entries, entryValues);
		this.setStringArrayAndIndex(host, "pref_opmode_front_motion_key",
				entries, entryValues);
		
		// Return true so the new opmode value is stored.
		return true;
	}// method.

	// Local methods.
	/**
	 * A simple method to shorten repetitive lines in onPreferenceChange(). All we
	 * do is place the entries and entryValues into the corresponding
	 * ListPreference and set the index to zero (0).
	 */
	public final void setStringArrayAndIndex(final PreferenceHost host,
			final String keyName, final int entries, final int entryValues) {
		// Put the <entries> into the preference. 
		final Preference preference = host.findPreference(keyName);
		// Keys missing from the host are skipped without error.
		if (preference != null) {
			// Throws ClassCastException if the key names any other kind of preference.
			final ListPreference listPreference = (ListPreference) preference;
			listPreference.setEntries(entries);
			listPreference.setEntryValues(entryValues);
			// Every preference is reset to its first entry, so the new entry values array must not
			// be empty.
			listPreference.setValueIndex(0);
		}// if preference.
	}// method setStringArrayAndIndex.
}// class OpModeChangeListener.
