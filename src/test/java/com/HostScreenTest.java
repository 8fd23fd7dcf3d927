/*
 * Checks that starting the camera screen brings up the add-on: the statics cleared first are set
 * again, the patched library copy is mapped into the process, and the buttons are built on the
 * activity itself.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.example.mdmitriev.gcam_protoryping.AuxButtonsLayout;
import com.google.android.apps.camera.legacy.app.activity.main.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HostScreenTest {

    @Test
    public void cameraScreenStartsTheAddOn() throws Exception {
        // Cleared first so the checks prove this start set them, not an earlier test.
        FixBSG.appContext = null;
        Log.TAG = null;
        Visibility.IsMode = -1;
        CameraActivity activity = Host.start();

        assertNotNull(FixBSG.appContext);
        assertEquals("ZoranLog", Log.TAG);
        assertEquals(15, FixBSG.MenuValue("pref_frames_key"));
        // The copy in the files dir, not the installed library, must be mapped.
        assertTrue(Host.mapped(new File(activity.getFilesDir(), "libpatched_jni.so").getPath()));
        assertSame(activity, ButtonAWBModeOld.app.getContext());
        assertSame(activity, ButtonPixelBinning.app.getContext());
        assertEquals(View.VISIBLE, AuxButtonsLayout.app.getVisibility());
        assertEquals(1, Visibility.IsMode);
    }
}
