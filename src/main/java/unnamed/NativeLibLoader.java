/*
 * Loads a camera native library once per loader instance, either directly by name or through a
 * patching path. On the patching path, a libPatcher copies the bundled library into the app's
 * files directory and writes into it the image settings read from FixBSG menu values for the
 * selected camera. The copy is then loaded with System.load, but only after its size is checked
 * against the bundled file. If that path fails, the library name given to the constructor is
 * loaded instead. Menu values are read again on every attempt, so preference changes apply the
 * next time a loader loads.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.FixBSG;

import java.io.File;

public final class NativeLibLoader {
  /**
   * Name given to the most recently constructed loader, shared by all instances.
   */
  public static String lastLibName;
  /**
   * Shared guard for init. Every constructor call clears it, so init runs the startup patch again
   * after each new loader is made.
   */
  private static boolean startupDone;
  /**
   * Per-instance flag, read and written only under the instance lock in isLoaded and load.
   */
  private boolean loaded = false;
  final String libName;


  /**
   * Stores the name for this instance and also overwrites the shared lastLibName and startupDone,
   * which affects every other loader.
   */
  public NativeLibLoader(String lib_name) {
    lastLibName = lib_name;
    libName = lib_name;
    startupDone = false;
  }


  /**
   * Logs FixBSG.isAuxClick, then patches libgcastartup.so at most once until a constructor clears
   * startupDone. The flag is set whatever copyLib returns, so repeated init calls with no new
   * loader in between do nothing.
   */
  public static void init() {
    Log.d("isAuxClick: ", Integer.toString(FixBSG.isAuxClick));
    if (!startupDone) {
      // startup goes on even if the patched library could not be loaded
      copyLib("libgcastartup.so");
    }
    startupDone = true;
  }


  /**
   * Copies the library, writes the settings of the camera chosen by pref_aux_key, applies the tone
   * and gamma curves, and then loads the patched copy. Returns true only if both the copy and the
   * load succeed.
   */
  private static boolean copyLib(String lib_name) {


    libPatcher libCopy = new libPatcher();
    String result = libCopy.moveLibToDir(lib_name);
    // moveLibToDir signals success only by returning the exact string OK. Any other string is
    // shown to the user as the error, and no settings are written or loaded.
    if (!result.equals("OK")) {
      FixBSG.showT(result);
      return false;
    }

    // pick the settings set of the selected camera
    switch (FixBSG.MenuValue("pref_aux_key")) {
      // Value 1 reads the _tele keys. Values 2, 3 and 4 follow the same pattern with _wide, _4th
      // and _5th, and any other value falls to the unsuffixed keys.
      case 1:
        libCopy.setSharpness(FixBSG.MenuValue("lib_sharpness_tele_key"));
        libCopy.setLuma(FixBSG.MenuValue("lib_luma_tele_key"));
        libCopy.setChroma(FixBSG.MenuValue("lib_chroma_tele_key"));
        libCopy.setSpatial(FixBSG.MenuValue("lib_spatial_tele_key"));
        libCopy.setContrast(FixBSG.MenuValue("lib_contrast_tele_key"));
        libCopy.setSaturation(FixBSG.MenuValue("lib_saturation_tele_key"));

        libCopy.setChromaL1(FixBSG.MenuValue("lib_chroma_l1_tele_key"));
        libCopy.setChromaL2(FixBSG.MenuValue("lib_chroma_l2_tele_key"));
        libCopy.setChromaL3(FixBSG.MenuValue("lib_chroma_l3_tele_key"));
        libCopy.setChromaL4(FixBSG.MenuValue("lib_chroma_l4_tele_key"));

        libCopy.setLumaL1(FixBSG.MenuValue("lib_luma_l1_tele_key"));
        libCopy.setLumaL2(FixBSG.MenuValue("lib_luma_l2_tele_key"));
        libCopy.setLumaL3(FixBSG.MenuValue("lib_luma_l3_tele_key"));
        libCopy.setLumaL4(FixBSG.MenuValue("lib_luma_l4_tele_key"));

        libCopy.setSpatL1(FixBSG.MenuValue("lib_spatial_l1_tele_key"));
        libCopy.setSpatL2(FixBSG.MenuValue("lib_spatial_l2_tele_key"));
        libCopy.setSpatL3(FixBSG.MenuValue("lib_spatial_l3_tele_key"));
        libCopy.setSpatL4(FixBSG.MenuValue("lib_spatial_l4_tele_key"));

        // The HDR, brightness and darken setters take the key name rather than a value. Each is
        // called only when libCopy.getInt reports a nonzero value for that key, so a zero setting
        // leaves that part of the library as copied.
        if (libCopy.getInt("lib_hdr_effect_intensity_tele_key") != 0)
          libCopy.setHdrEffect("lib_hdr_effect_intensity_tele_key");

        if (libCopy.getInt("lib_hdr_overall_lightness_tele_key") != 0)
          libCopy.setHdrOverallLightness("lib_hdr_overall_lightness_tele_key");

        if (libCopy.getInt("lib_hdr_range_plus_tele_key") != 0)
          libCopy.setHdrRangePlus("lib_hdr_range_plus_tele_key");

        if (libCopy.getInt("lib_hdr_range_minus_tele_key") != 0)
          libCopy.setHdrRangeMinus("lib_hdr_range_minus_tele_key");

        if (libCopy.getInt("lib_brightness_intensity_tele_key") != 0)
          libCopy.setBrightnessIntensity("lib_brightness_intensity_tele_key");

        if (libCopy.getInt("lib_darken_light_1_tele_key") != 0)
          libCopy.setDarkenLight1("lib_darken_light_1_tele_key");

        if (libCopy.getInt("lib_darken_light_2_tele_key") != 0)
          libCopy.setDarkenLight2("lib_darken_light_2_tele_key");
        break;
      case 2:
        libCopy.setSharpness(FixBSG.MenuValue("lib_sharpness_wide_key"));
        libCopy.setLuma(FixBSG.MenuValue("lib_luma_wide_key"));
        libCopy.setChroma(FixBSG.MenuValue("lib_chroma_wide_key"));
        libCopy.setSpatial(FixBSG.MenuValue("lib_spatial_wide_key"));
        libCopy.setContrast(FixBSG.MenuValue("lib_contrast_wide_key"));
        libCopy.setSaturation(FixBSG.MenuValue("lib_saturation_wide_key"));

        libCopy.setChromaL1(FixBSG.MenuValue("lib_chroma_l1_wide_key"));
        libCopy.setChromaL2(FixBSG.MenuValue("lib_chroma_l2_wide_key"));
        libCopy.setChromaL3(FixBSG.MenuValue("lib_chroma_l3_wide_key"));
        libCopy.setChromaL4(FixBSG.MenuValue("lib_chroma_l4_wide_key"));

        libCopy.setLumaL1(FixBSG.MenuValue("lib_luma_l1_wide_key"));
        libCopy.setLumaL2(FixBSG.MenuValue("lib_luma_l2_wide_key"));
        libCopy.setLumaL3(FixBSG.MenuValue("lib_luma_l3_wide_key"));
        libCopy.setLumaL4(FixBSG.MenuValue("lib_luma_l4_wide_key"));

        libCopy.setSpatL1(FixBSG.MenuValue("lib_spatial_l1_wide_key"));
        libCopy.setSpatL2(FixBSG.MenuValue("lib_spatial_l2_wide_key"));
        libCopy.setSpatL3(FixBSG.MenuValue("lib_spatial_l3_wide_key"));
        libCopy.setSpatL4(FixBSG.MenuValue("lib_spatial_l4_wide_key"));

        if (libCopy.getInt("lib_hdr_effect_intensity_wide_key") != 0)
          libCopy.setHdrEffect("lib_hdr_effect_intensity_wide_key");
        if (libCopy.getInt("lib_hdr_overall_lightness_wide_key") != 0)
          libCopy.setHdrOverallLightness("lib_hdr_overall_lightness_wide_key");
        if (libCopy.getInt("lib_hdr_range_plus_wide_key") != 0)
          libCopy.setHdrRangePlus("lib_hdr_range_plus_wide_key");
        if (libCopy.getInt("lib_hdr_range_minus_wide_key") != 0)
          libCopy.setHdrRangeMinus("lib_hdr_range_minus_wide_key");
        if (libCopy.getInt("lib_brightness_intensity_wide_key") != 0)
          libCopy.setBrightnessIntensity("lib_brightness_intensity_wide_key");

        if ((libCopy.getInt("lib_darken_light_1_wide_key") != 0))
          libCopy.setDarkenLight1("lib_darken_light_1_wide_key");
        if ((libCopy.getInt("lib_darken_light_2_wide_key") != 0))
          libCopy.setDarkenLight2("lib_darken_light_2_wide_key");
        break;
      case 3:
        libCopy.setSharpness(FixBSG.MenuValue("lib_sharpness_4th_key"));
        libCopy.setLuma(FixBSG.MenuValue("lib_luma_4th_key"));
        libCopy.setChroma(FixBSG.MenuValue("lib_chroma_4th_key"));
        libCopy.setSpatial(FixBSG.MenuValue("lib_spatial_4th_key"));
        libCopy.setContrast(FixBSG.MenuValue("lib_contrast_4th_key"));
        libCopy.setSaturation(FixBSG.MenuValue("lib_saturation_4th_key"));

        libCopy.setChromaL1(FixBSG.MenuValue("lib_chroma_l1_4th_key"));
        libCopy.setChromaL2(FixBSG.MenuValue("lib_chroma_l2_4th_key"));
        libCopy.setChromaL3(FixBSG.MenuValue("lib_chroma_l3_4th_key"));
        libCopy.setChromaL4(FixBSG.MenuValue("lib_chroma_l4_4th_key"));

        libCopy.setLumaL1(FixBSG.MenuValue("lib_luma_l1_4th_key"));
        libCopy.setLumaL2(FixBSG.MenuValue("lib_luma_l2_4th_key"));
        libCopy.setLumaL3(FixBSG.MenuValue("lib_luma_l3_4th_key"));
        libCopy.setLumaL4(FixBSG.MenuValue("lib_luma_l4_4th_key"));

        libCopy.setSpatL1(FixBSG.MenuValue("lib_spatial_l1_4th_key"));
        libCopy.setSpatL2(FixBSG.MenuValue("lib_spatial_l2_4th_key"));
        libCopy.setSpatL3(FixBSG.MenuValue("lib_spatial_l3_4th_key"));
        libCopy.setSpatL4(FixBSG.MenuValue("lib_spatial_l4_4th_key"));

        if (libCopy.getInt("lib_hdr_effect_intensity_4th_key") != 0)
          libCopy.setHdrEffect("lib_hdr_effect_intensity_4th_key");
        if (libCopy.getInt("lib_hdr_overall_lightness_4th_key") != 0)
          libCopy.setHdrOverallLightness("lib_hdr_overall_lightness_4th_key");
        if (libCopy.getInt("lib_hdr_range_plus_4th_key") != 0)
          libCopy.setHdrRangePlus("lib_hdr_range_plus_4th_key");
        if (libCopy.getInt("lib_hdr_range_minus_4th_key") != 0)
          libCopy.setHdrRangeMinus("lib_hdr_range_minus_4th_key");
        if (libCopy.getInt("lib_brightness_intensity_4th_key") != 0)
          libCopy.setBrightnessIntensity("lib_brightness_intensity_4th_key");

        if (libCopy.getInt("lib_darken_light_1_4th_key") != 0)
          libCopy.setDarkenLight1("lib_darken_light_1_4th_key");
        if (libCopy.getInt("lib_darken_light_2_4th_key") != 0)
          libCopy.setDarkenLight2("lib_darken_light_2_4th_key");
        break;
      case 4:
        libCopy.setSharpness(FixBSG.MenuValue("lib_sharpness_5th_key"));
        libCopy.setLuma(FixBSG.MenuValue("lib_luma_5th_key"));
        libCopy.setChroma(FixBSG.MenuValue("lib_chroma_5th_key"));
        libCopy.setSpatial(FixBSG.MenuValue("lib_spatial_5th_key"));
        libCopy.setContrast(FixBSG.MenuValue("lib_contrast_5th_key"));
        libCopy.setSaturation(FixBSG.MenuValue("lib_saturation_5th_key"));

        libCopy.setChromaL1(FixBSG.MenuValue("lib_chroma_l1_5th_key"));
        libCopy.setChromaL2(FixBSG.MenuValue("lib_chroma_l2_5th_key"));
        libCopy.setChromaL3(FixBSG.MenuValue("lib_chroma_l3_5th_key"));
        libCopy.setChromaL4(FixBSG.MenuValue("lib_chroma_l4_5th_key"));

        libCopy.setLumaL1(FixBSG.MenuValue("lib_luma_l1_5th_key"));
        libCopy.setLumaL2(FixBSG.MenuValue("lib_luma_l2_5th_key"));
        libCopy.setLumaL3(FixBSG.MenuValue("lib_luma_l3_5th_key"));
        libCopy.setLumaL4(FixBSG.MenuValue("lib_luma_l4_5th_key"));

        libCopy.setSpatL1(FixBSG.MenuValue("lib_spatial_l1_5th_key"));
        libCopy.setSpatL2(FixBSG.MenuValue("lib_spatial_l2_5th_key"));
        libCopy.setSpatL3(FixBSG.MenuValue("lib_spatial_l3_5th_key"));
        libCopy.setSpatL4(FixBSG.MenuValue("lib_spatial_l4_5th_key"));

        if (libCopy.getInt("lib_hdr_effect_intensity_5th_key") != 0)
          libCopy.setHdrEffect("lib_hdr_effect_intensity_5th_key");
        if (libCopy.getInt("lib_hdr_overall_lightness_5th_key") != 0)
          libCopy.setHdrOverallLightness("lib_hdr_overall_lightness_5th_key");
        if (libCopy.getInt("lib_hdr_range_plus_5th_key") != 0)
          libCopy.setHdrRangePlus("lib_hdr_range_plus_5th_key");
        if (libCopy.getInt("lib_hdr_range_minus_5th_key") != 0)
          libCopy.setHdrRangeMinus("lib_hdr_range_minus_5th_key");
        if (libCopy.getInt("lib_brightness_intensity_5th_key") != 0)
          libCopy.setBrightnessIntensity("lib_brightness_intensity_5th_key");

        if (libCopy.getInt("lib_darken_light_1_5th_key") != 0)
          libCopy.setDarkenLight1("lib_darken_light_1_5th_key");
        if (libCopy.getInt("lib_darken_light_2_5th_key") != 0)
          libCopy.setDarkenLight2("lib_darken_light_2_5th_key");
        break;
      // Reached for 0 or any value outside 1 to 4; as the last branch it needs no break.
      default:
        libCopy.setSharpness(FixBSG.MenuValue("lib_sharpness_key"));
        libCopy.setLuma(FixBSG.MenuValue("lib_luma_key"));
        libCopy.setChroma(FixBSG.MenuValue("lib_chroma_key"));
        libCopy.setSpatial(FixBSG.MenuValue("lib_spatial_key"));
        libCopy.setContrast(FixBSG.MenuValue("lib_contrast_key"));
        libCopy.setSaturation(FixBSG.MenuValue("lib_saturation_key"));

        libCopy.setChromaL1(FixBSG.MenuValue("lib_chroma_l1_key"));
        libCopy.setChromaL2(FixBSG.MenuValue("lib_chroma_l2_key"));
        libCopy.setChromaL3(FixBSG.MenuValue("lib_chroma_l3_key"));
        libCopy.setChromaL4(FixBSG.MenuValue("lib_chroma_l4_key"));

        libCopy.setLumaL1(FixBSG.MenuValue("lib_luma_l1_key"));
        libCopy.setLumaL2(FixBSG.MenuValue("lib_luma_l2_key"));
        libCopy.setLumaL3(FixBSG.MenuValue("lib_luma_l3_key"));
        libCopy.setLumaL4(FixBSG.MenuValue("lib_luma_l4_key"));

        libCopy.setSpatL1(FixBSG.MenuValue("lib_spatial_l1_key"));
        libCopy.setSpatL2(FixBSG.MenuValue("lib_spatial_l2_key"));
        libCopy.setSpatL3(FixBSG.MenuValue("lib_spatial_l3_key"));
        libCopy.setSpatL4(FixBSG.MenuValue("lib_spatial_l4_key"));

        if (libCopy.getInt("lib_hdr_effect_intensity_key") != 0)
          libCopy.setHdrEffect("lib_hdr_effect_intensity_key");
        if (libCopy.getInt("lib_hdr_overall_lightness_key") != 0)
          libCopy.setHdrOverallLightness("lib_hdr_overall_lightness_key");
        if (libCopy.getInt("lib_hdr_range_plus_key") != 0)
          libCopy.setHdrRangePlus("lib_hdr_range_plus_key");
        if (libCopy.getInt("lib_hdr_range_minus_key") != 0)
          libCopy.setHdrRangeMinus("lib_hdr_range_minus_key");
        if (libCopy.getInt("lib_brightness_intensity_key") != 0)
          libCopy.setBrightnessIntensity("lib_brightness_intensity_key");

        if (libCopy.getInt("lib_darken_light_1_key") != 0)
          libCopy.setDarkenLight1("lib_darken_light_1_key");
        if (libCopy.getInt("lib_darken_light_2_key") != 0)
          libCopy.setDarkenLight2("lib_darken_light_2_key");


    }
    // Tone and gamma curves are applied after the camera-specific values for every camera choice,
    // with no menu key passed in.
    libCopy.setToneCurve();
    libCopy.setGammaCurve();


    // The name passed here is the bundled file that loadCustomLib compares the patched copy
    // against, e.g. libgcastartup.so when called from init.
    boolean res = loadCustomLib(lib_name);
    // A load failure is reported with a toast, but the false result still reaches the caller, so
    // loadLibX can fall back.
    if (!res) FixBSG.showT("loadCustomLib ERROR");


    return res;

  }


  /**
   * Returns true only if libpatched_jni.so exists in the app files directory, has the same byte
   * length as the bundled library of the given name, and System.load succeeds on it. Every failure
   * returns false rather than throwing.
   */
  private static boolean loadCustomLib(String lib_name) {

    Context application_context = FixBSG.getAppContext();
    File dir = application_context.getFilesDir();
    if (dir == null) {
      return false;
    }
    File file = new File(dir.getAbsolutePath(), "libpatched_jni.so");
    if (!file.exists()) {
      return false;
    }

    // the patched copy must have the same size as the bundled library
    File original_lib = new File(
        application_context.getApplicationInfo().nativeLibraryDir + File.separator + lib_name);
    // File.length returns 0 for a missing file, so if the bundled library is absent, any non-empty
    // patched copy fails this check.
    if (file.length() != original_lib.length()) {
      return false;
    }

    try {
      System.load(file.getAbsolutePath());
    } catch (Exception e) {
      Toast.makeText(application_context, e.toString(), Toast.LENGTH_LONG).show();
      return false;
    } catch (UnsatisfiedLinkError e) {
      Toast.makeText(application_context, e.toString(), Toast.LENGTH_LONG).show();
      return false;
    }

    return true;

  }

  /**
   * A pref_libs_key value of 1 selects the Patched variant of the startup library, and any other
   * value selects the plain one. For example, with 1 and the patcher enabled, copyLib receives
   * libgcastartupPatched.so, and if it fails the libName argument is loaded by System.loadLibrary.
   */
  private static void loadLibX(String libName) {
    String shortName;
    String fileName;
    if (FixBSG.MenuValue("pref_libs_key") != 1) {
      fileName = "libgcastartup.so";
      shortName = "gcastartup";
    } else {
      fileName = "libgcastartupPatched.so";
      shortName = "gcastartupPatched";
    }

    // With the patcher disabled, the short name goes to System.loadLibrary, which adds the lib
    // prefix and .so suffix, and no settings are written.
    if (FixBSG.MenuValue("pref_enable_patcher_key") == 0) {
      System.loadLibrary(shortName);
      return;
    }
    // fall back to the requested library when patching fails
    if (!copyLib(fileName)) System.loadLibrary(libName);
  }

  /**
   * Reports whether load has finished once on this instance.
   */
  public final synchronized boolean isLoaded() {
    return loaded;
  }

  /**
   * Synchronized so that concurrent callers on one instance load the library only once. loaded is
   * set only after loadLibX returns, so if it throws (for example an UnsatisfiedLinkError from
   * System.loadLibrary), the flag stays false and the next call retries.
   */
  public final synchronized void load() {
    if (!this.loaded) {
      loadLibX(libName);
      this.loaded = true;
    }
  }
}
