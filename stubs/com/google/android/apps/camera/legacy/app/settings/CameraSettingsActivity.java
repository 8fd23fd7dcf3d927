package com.google.android.apps.camera.legacy.app.settings;

import android.app.Activity;
import android.os.Bundle;

import unnamed.PreferenceHost;

/** Stand-in for the host camera app: its settings screen, showing PreferenceHost's one page of prefs whatever extra it is started with. */
public class CameraSettingsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentManager().beginTransaction().replace(android.R.id.content, new PreferenceHost()).commitNow();
    }
}
