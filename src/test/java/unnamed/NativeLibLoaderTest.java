/*
 * Checks how NativeLibLoader loads libgcastartup.so from the directory named by the native.dir
 * system property. With the patcher pref off it loads the library by name. With the patcher on, or
 * after init() with an aux camera chosen, it writes a same-size copy named libpatched_jni.so into
 * the app files directory and loads that copy. The copy has int prefs written little-endian at
 * fixed offsets. Host.mapped tells which file was loaded. A missing library shows the exception in
 * a toast and falls back to loading by name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.FixBSG;
import com.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class NativeLibLoaderTest {
    /**
     * The unpatched load is expected to map this file, and the patched copy must keep its size.
     */
    private final File bundled = new File(System.getProperty("native.dir"), "libgcastartup.so");
    private File patched;

    @Before
    public void install() {
        // Runs Host.install() before each test, then points at where the patched copy is expected.
        Host.install();
        patched = new File(RuntimeEnvironment.getApplication().getFilesDir(), "libpatched_jni.so");
    }

    private ByteBuffer patchedBytes() throws Exception {
        // Little-endian, so getInt reads the ints in the byte order the loader is expected to
        // write them.
        return ByteBuffer.wrap(Files.readAllBytes(patched.toPath())).order(ByteOrder.LITTLE_ENDIAN);
    }

    @Test
    public void loadsByNameWithThePatcherOff() throws Exception {
        NativeLibLoader loader = new NativeLibLoader("gcastartup");
        loader.load();
        assertTrue(loader.isLoaded());
        assertFalse(patched.exists());
        assertTrue(Host.mapped(bundled.getPath()));
    }

    @Test
    public void loadsACopyPatchedWithTheMainCameraValues() throws Exception {
        FixBSG.setValue("pref_enable_patcher_key", 1);
        FixBSG.setValue("lib_sharpness_key", 7);
        FixBSG.setValue("lib_luma_l4_key", -3);
        FixBSG.setValue("lib_hdr_effect_intensity_key", 9);
        FixBSG.setValue("lib_gamma_curve_key", 2);
        new NativeLibLoader("gcastartup").load();

        ByteBuffer lib = patchedBytes();
        assertEquals(bundled.length(), patched.length());
        // Each pref lands at its own offset: 7 at 0x20000, -3 at 0x20034, 9 at 0x20048 and 2 at
        // 0x20068. The unset slots at 0x20004 and 0x20064 are expected to hold 0 and -1.
        assertEquals(7, lib.getInt(0x20000));
        assertEquals(-3, lib.getInt(0x20034));
        assertEquals(9, lib.getInt(0x20048));
        assertEquals(2, lib.getInt(0x20068));
        assertEquals(0, lib.getInt(0x20004));
        assertEquals(-1, lib.getInt(0x20064));
        assertTrue(Host.mapped(patched.getPath()));
    }

    @Test
    public void startupPatchesWithTheSelectedAuxCameraValues() throws Exception {
        // With pref_aux_key 1 the tele prefs take over: the tele sharpness 5 is written instead of
        // the main 7, and the tele darken-light pref lands at 0x20060.
        FixBSG.setValue("pref_aux_key", 1);
        FixBSG.setValue("lib_sharpness_tele_key", 5);
        FixBSG.setValue("lib_sharpness_key", 7);
        FixBSG.setValue("lib_darken_light_2_tele_key", 4);
        // A loader is constructed before the static init(), which here patches and maps the copy
        // without any load() call.
        new NativeLibLoader("gcastartup");
        NativeLibLoader.init();

        ByteBuffer lib = patchedBytes();
        assertEquals(5, lib.getInt(0x20000));
        assertEquals(4, lib.getInt(0x20060));
        assertTrue(Host.mapped(patched.getPath()));
    }

    @Test
    public void aMissingLibraryIsShownAndLoadedByName() {
        // A missing native library directory makes the copy fail. The loader still reports loaded,
        // and no patched file is left behind.
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = "/nonexistent";
        FixBSG.setValue("pref_enable_patcher_key", 1);
        NativeLibLoader loader = new NativeLibLoader("gcastartup");
        loader.load();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("java.nio.file.NoSuchFileException"));
        assertTrue(loader.isLoaded());
        assertFalse(patched.exists());
    }
}
