/*
 * start always installs first, so code that reads nativeLibraryDir, as libPatcher.moveLibToDir
 * does, finds the library while the screen comes up. restart swaps in a SecurityManager for one
 * call and always restores the old one.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.apps.camera.legacy.app.activity.main.CameraActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;

/** Test helpers: the host's install and start, and a restart whose exit is refused. */
public final class Host {

    /** Puts the host's native library where the app's install would. */
    public static void install() {
        // Taken from the native.dir system property; when that property is absent, the dir becomes
        // null.
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = System.getProperty("native.dir");
    }

    public static CameraActivity start() {
        install();
        // setup runs create, start and resume, so the start-up work has happened when this
        // returns.
        return Robolectric.buildActivity(CameraActivity.class).setup().get();
    }

    /** Runs a restart path, refuses its System.exit(0) and returns the activity it started. */
    public static Intent restart(Runnable restart) {
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                // Turns any System.exit into an exception on the calling thread, so the test JVM
                // keeps running.
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            restart.run();
            fail("no exit");
        } catch (SecurityException expected) {
            // Only status 0 counts as the expected exit.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Whether the process has mapped this library file. */
    public static boolean mapped(String path) throws IOException {
        return Files.readString(Paths.get("/proc/self/maps")).contains(path);
    }
}
