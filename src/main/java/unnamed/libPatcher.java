/*
 * moveLibToDir must run first, since it sets patchedLib, the file every write opens. The int
 * setters write their value even when it is zero, while the key setters read it through
 * FixBSG.MenuValue and skip zero, leaving the copied bytes alone. Each write opens and closes the
 * file, so the copy holds each value once its setter returns.
 */
package unnamed;

import android.content.Context;

import com.FixBSG;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Copies the camera's native library to the files dir as libpatched_jni.so and writes tuning
 * values into the copy, each at its fixed offset as a 32-bit little-endian number, so the copy
 * keeps the library's size.
 */
public final class libPatcher {
    // Offsets of the tuning values in the library.
    private static final int SHARPNESS = 0x20000;
    /**
     * Offsets step by 4 from 0x20000, so each 4-byte value has its own slot; LUMA at 0x20004
     * starts where SHARPNESS ends.
     */
    private static final int LUMA = 0x20004;
    private static final int CHROMA = 0x20008;
    private static final int SPATIAL = 0x2000c;
    private static final int CONTRAST = 0x20010;
    private static final int SATURATION = 0x20014;
    private static final int CHROMA_L1 = 0x20018;
    private static final int CHROMA_L2 = 0x2001c;
    private static final int CHROMA_L3 = 0x20020;
    private static final int CHROMA_L4 = 0x20024;
    private static final int LUMA_L1 = 0x20028;
    private static final int LUMA_L2 = 0x2002c;
    private static final int LUMA_L3 = 0x20030;
    private static final int LUMA_L4 = 0x20034;
    private static final int SPAT_L1 = 0x20038;
    private static final int SPAT_L2 = 0x2003c;
    private static final int SPAT_L3 = 0x20040;
    private static final int SPAT_L4 = 0x20044;
    private static final int HDR_EFFECT = 0x20048;
    private static final int HDR_OVERALL_LIGHTNESS = 0x2004c;
    private static final int HDR_RANGE_PLUS = 0x20050;
    private static final int HDR_RANGE_MINUS = 0x20054;
    private static final int BRIGHTNESS_INTENSITY = 0x20058;
    private static final int DARKEN_LIGHT_1 = 0x2005c;
    private static final int DARKEN_LIGHT_2 = 0x20060;
    private static final int TONE_CURVE = 0x20064;
    private static final int GAMMA_CURVE = 0x20068;

    /**
     * Set by moveLibToDir even when its copy fails; it must be set before any setter runs.
     */
    private File patchedLib;

    /**
     * Returns "OK", or the failure's message.
     */
    public String moveLibToDir(String libName) {
        Context context = FixBSG.getAppContext();
        patchedLib = new File(context.getFilesDir(), "libpatched_jni.so");
        try {
            // REPLACE_EXISTING lets a repeat call overwrite an earlier copy; without it Files.copy
            // would throw FileAlreadyExistsException and that text would be returned.
            Files.copy(new File(context.getApplicationInfo().nativeLibraryDir, libName).toPath(),
                    patchedLib.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return "OK";
        } catch (IOException e) {
            // Failures come back as the exception's toString instead of being thrown, so a missing
            // source library reaches the caller as text in place of "OK".
            return e.toString();
        }
    }

    private void patch(int offset, int value) {
        // Mode rw opens the copy without truncating it, so only the 4 bytes at offset change;
        // try-with-resources closes the file after each write.
        try (RandomAccessFile lib = new RandomAccessFile(patchedLib, "rw")) {
            lib.seek(offset);
            // writeInt writes big-endian, so reversing first stores little-endian: 0x00000102
            // lands as the bytes 02 01 00 00.
            lib.writeInt(Integer.reverseBytes(value));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // Writes the pref's value when it is nonzero.
    private void patchPref(int offset, String key) {
        // MenuValue parses the stored text: a missing key reads 0, and text that is no number
        // throws NumberFormatException, as FixBSGTest shows.
        int value = getInt(key);
        // Zero means unset here, so a pref can never write 0; the copied value stays in place.
        if (value != 0) patch(offset, value);
    }

    public int getInt(String key) {
        return FixBSG.MenuValue(key);
    }

    /**
     * These write even 0, unlike the key setters below.
     */
    public void setSharpness(int value) { patch(SHARPNESS, value); }
    public void setLuma(int value) { patch(LUMA, value); }
    public void setChroma(int value) { patch(CHROMA, value); }
    public void setSpatial(int value) { patch(SPATIAL, value); }
    public void setContrast(int value) { patch(CONTRAST, value); }
    public void setSaturation(int value) { patch(SATURATION, value); }
    public void setChromaL1(int value) { patch(CHROMA_L1, value); }
    public void setChromaL2(int value) { patch(CHROMA_L2, value); }
    public void setChromaL3(int value) { patch(CHROMA_L3, value); }
    public void setChromaL4(int value) { patch(CHROMA_L4, value); }
    public void setLumaL1(int value) { patch(LUMA_L1, value); }
    public void setLumaL2(int value) { patch(LUMA_L2, value); }
    public void setLumaL3(int value) { patch(LUMA_L3, value); }
    public void setLumaL4(int value) { patch(LUMA_L4, value); }
    public void setSpatL1(int value) { patch(SPAT_L1, value); }
    public void setSpatL2(int value) { patch(SPAT_L2, value); }
    public void setSpatL3(int value) { patch(SPAT_L3, value); }
    public void setSpatL4(int value) { patch(SPAT_L4, value); }

    /**
     * The caller names the pref key, and a zero value is skipped.
     */
    public void setHdrEffect(String key) { patchPref(HDR_EFFECT, key); }
    public void setHdrOverallLightness(String key) { patchPref(HDR_OVERALL_LIGHTNESS, key); }
    public void setHdrRangePlus(String key) { patchPref(HDR_RANGE_PLUS, key); }
    public void setHdrRangeMinus(String key) { patchPref(HDR_RANGE_MINUS, key); }
    public void setBrightnessIntensity(String key) { patchPref(BRIGHTNESS_INTENSITY, key); }
    public void setDarkenLight1(String key) { patchPref(DARKEN_LIGHT_1, key); }
    public void setDarkenLight2(String key) { patchPref(DARKEN_LIGHT_2, key); }

    /**
     * Tone and gamma use fixed keys, so these take no argument.
     */
    public void setToneCurve() { patchPref(TONE_CURVE, "lib_tone_curve_key"); }
    public void setGammaCurve() { patchPref(GAMMA_CURVE, "lib_gamma_curve_key"); }
}
