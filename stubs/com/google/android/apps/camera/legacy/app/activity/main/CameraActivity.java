package com.google.android.apps.camera.legacy.app.activity.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ButtonPixelBinning;
import com.FixBSG;
import com.Log;
import com.Visibility;
import com.google.android.apps.camera.legacy.R;
import com.veltarel.isAsus2019;
import com.veltarel.isDefault;
import com.veltarel.isOnePlus2019;
import com.veltarel.isOnePlus2020;

import unnamed.AuxSettings;
import unnamed.NativeLibLoader;
import unnamed.chh;
import unnamed.cip;

/**
 * Stand-in for the host camera app's camera screen: it starts the add-on, puts its buttons on the
 * screen and switches to the camera mode given by the system property camera.mode (1 unless set).
 */
public class CameraActivity extends Activity {
    public final cip defaults = new cip();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chh settings = new chh();
        if (AuxSettings.DeviceProfile.isAsus2019()) {
            isAsus2019.overrideDefaults(defaults, settings);
        } else if (AuxSettings.DeviceProfile.isOnePlus2019()) {
            isOnePlus2019.overrideDefaults(defaults, settings);
        } else if (AuxSettings.DeviceProfile.isOnePlus2020()) {
            isOnePlus2020.overrideDefaults(defaults, settings);
        } else {
            isDefault.overrideDefaults(defaults, settings);
        }
        new FixBSG();
        new Log();
        Log.LogAppStart();
        NativeLibLoader.init();
        new NativeLibLoader("gcastartup").load();
        setContentView(FixBSG.MenuValue("pref_new_layout_button_key") != 0
                ? R.layout.addon_buttons_new : R.layout.addon_buttons_old);

        int mode = Integer.getInteger("camera.mode", 1);
        Visibility.switchToMode(mode);
        ButtonPixelBinning.switchToMode(mode);
        FixBSG.getAllVisibility(View.VISIBLE);
        ViewGroup row = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < row.getChildCount(); i++) {
            View view = row.getChildAt(i);
            System.out.println(view.getClass().getSimpleName() + ": " + (view.getVisibility() == View.VISIBLE ? "shown" : "gone"));
        }
    }
}
