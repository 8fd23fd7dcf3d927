/*
 * Asserts nothing: the test fails only if installing or bringing up the camera screen throws, and
 * it does the same steps as Host.start without using Host.
 */
package com;

import com.google.android.apps.camera.legacy.app.activity.main.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: installs the host's native library, then brings up the host's camera screen with the
 * add-on. Run it with mvn test -Dtest=HostStart -Dcamera.mode=N.
 */
@RunWith(RobolectricTestRunner.class)
public class HostStart {
    @Test
    public void start() {
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = System.getProperty("native.dir");
        Robolectric.buildActivity(CameraActivity.class).setup();
    }
}
