package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.FixBSG;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host camera app: its default config. Values are kept by key for the host to
 * read; t stores a pref's default where the pref has none yet.
 */
public final class cip implements chl {
    public final Map<String, Object> values = new HashMap<>();

    @Override
    public void a(String key, int value) {
        values.put(key, value);
    }

    @Override
    public void a(String key, String value) {
        values.put(key, value);
    }

    public void a(String key, float value) {
        values.put(key, value);
    }

    public void a(String key, boolean value) {
        values.put(key, value);
    }

    public void b(String key, boolean value) {
        values.put(key, value);
    }

    public void c(String key, boolean value) {
        values.put(key, value);
    }

    public void t(String prefKey, String value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(FixBSG.getAppContext());
        if (!prefs.contains(prefKey)) {
            prefs.edit().putString(prefKey, value).apply();
        }
    }
}
