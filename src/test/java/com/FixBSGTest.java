/*
 * Robolectric tests of FixBSG's static settings store and what it derives from it: text-backed
 * int, float and string reads, aux lens ids, model strings, processing flags, aperture, the Sabre
 * switch and the restart path. FixBSG keeps all of this in static fields, so each test writes the
 * prefs it reads right before calling the method under test.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.mdmitriev.gcam_protoryping.AuxButtonsLayout;
import com.google.android.apps.camera.legacy.app.activity.main.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;

import unnamed.CameraCharacteristicsReader;
import unnamed.ModeOption;
import unnamed.ProcessingMode;

@RunWith(RobolectricTestRunner.class)
public class FixBSGTest {

    private static CameraCharacteristicsReader camera(int facing, int arrangement) {
        // A shadow CameraCharacteristics holding only lens facing and colour filter arrangement;
        // other keys are left unset.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing);
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT, arrangement);
        return new CameraCharacteristicsReader(characteristics);
    }

    @Test
    public void settingsAreStoredAsTextAndMissingKeysReadZero() {
        // setValue stores 3 as the text "3", and the text "12" reads back as 12 and 12f; a missing
        // key reads 0 or "0".
        FixBSG.setValue("pref_frames_key", 3);
        FixBSG.setMenuValue("pref_libs_key", "12");
        assertEquals("3", FixBSG.MenuValueString("pref_frames_key"));
        assertEquals(12, FixBSG.MenuValue("pref_libs_key"));
        assertEquals(12f, FixBSG.MenuValueFloat("pref_libs_key"), 0f);
        assertEquals(0, FixBSG.MenuValue("pref_missing"));
        assertEquals("0", FixBSG.MenuValueString("pref_missing"));
    }

    @Test(expected = NumberFormatException.class)
    public void textThatIsNoNumberFailsAnIntegerRead() {
        // Text that is no number makes the integer read throw.
        FixBSG.setMenuValue("pref_libs_key", "off");
        FixBSG.MenuValue("pref_libs_key");
    }

    @Test
    public void auxLensIdsComeFromTheManualPrefsOrTheDefaults() {
        // Constructing FixBSG fills in the default ids: tele 2, aux5 5, switch wide 1.
        new FixBSG();
        assertEquals(2, FixBSG.sAuxTele);
        assertEquals(5, FixBSG.sAux5);
        assertEquals(1, FixBSG.sAuxSwitchWide);

        // With the manual pref on, AuxLens takes tele from back_2 (7) and switch wide from front_3
        // (4), and sAux5 drops to 0.
        FixBSG.setValue("pref_manual_cameraid_key", 1);
        FixBSG.setValue("pref_manual_cameraid_back_2_key", 7);
        FixBSG.setValue("pref_manual_cameraid_front_3_key", 4);
        FixBSG.AuxLens();
        assertEquals(7, FixBSG.sAuxTele);
        assertEquals(4, FixBSG.sAuxSwitchWide);
        assertEquals(0, FixBSG.sAux5);
    }

    @Test
    public void auxRowFollowsVisibilityUnlessTheAuxLensesFaceFront() {
        Host.start();
        // GONE passes straight to the aux row.
        FixBSG.getAllVisibility(View.GONE);
        assertEquals(View.GONE, AuxButtonsLayout.app.getVisibility());

        // On a model that isFrontAux matches, a VISIBLE request still leaves the row GONE.
        ShadowBuild.setModel("ASUS_I002D");
        FixBSG.getAllVisibility(View.VISIBLE);
        assertEquals(View.GONE, AuxButtonsLayout.app.getVisibility());
    }

    @Test
    public void spoofedModelFollowsThePrefAndTheLensFacing() {
        // Fingerprint choice 3 selects its device string.
        FixBSG.setValue("pref_fingerprint_key", 3);
        FixBSG.getFingerprintModel();
        assertEquals("marlin", FixBSG.sGetFingerprintDevice);

        // With pref_model_front_key 1, a front lens and an external lens get different model
        // strings, and the make is set as well.
        FixBSG.setValue("pref_model_front_key", 1);
        FixBSG.getInputModel(camera(CameraCharacteristics.LENS_FACING_FRONT, 0));
        assertEquals("Nexus 5X", FixBSG.sGetModel);
        FixBSG.getInputModel(camera(CameraCharacteristics.LENS_FACING_EXTERNAL, 0));
        assertEquals("Pixel 4 XL", FixBSG.sGetModel);
        assertEquals("Google", FixBSG.sGetMake);
    }

    @Test
    public void processingOptions() {
        // Under GOOGLE_AWB the auto option sets sGAWB to -1 and another option sets it to 0; ASTRO
        // sets sAstro to 1; a null mode leaves sGAWB at 0 and sAstro at 1.
        FixBSG.WhatActive(() -> ProcessingMode.GOOGLE_AWB, ModeOption.GOOGLE_AWB_AUTO);
        assertEquals(-1, FixBSG.sGAWB);
        FixBSG.WhatActive(() -> ProcessingMode.GOOGLE_AWB, ModeOption.ASTRO_ON);
        assertEquals(0, FixBSG.sGAWB);
        FixBSG.WhatActive(() -> ProcessingMode.ASTRO, ModeOption.ASTRO_ON);
        assertEquals(1, FixBSG.sAstro);
        FixBSG.WhatActive(() -> null, ModeOption.GOOGLE_AWB_ON);
        assertEquals(0, FixBSG.sGAWB);
        assertEquals(1, FixBSG.sAstro);

        // Aperture reads 1.5 by default and 2.4 with pref_aperture 1.
        assertEquals(1.5f, FixBSG.setAperture(), 0f);
        FixBSG.setValue("pref_aperture", 1);
        assertEquals(2.4f, FixBSG.setAperture(), 0f);

        // setSabre gives 1 for an RGGB sensor and 0 for GRBG, and pref_raw_sensor_key 1 turns RGGB
        // to 0.
        assertEquals(1, FixBSG.setSabre(camera(0, CameraCharacteristics.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT_RGGB)));
        assertEquals(0, FixBSG.setSabre(camera(0, CameraCharacteristics.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT_GRBG)));
        FixBSG.setValue("pref_raw_sensor_key", 1);
        assertEquals(0, FixBSG.setSabre(camera(0, CameraCharacteristics.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT_RGGB)));
    }

    @Test
    public void restartStartsTheCameraAfresh() {
        FixBSG.sHdr_process = 0;
        // Run through Host.restart so the exit is refused and the launched intent can be checked.
        Intent intent = Host.restart(FixBSG::onRestart);
        assertEquals(CameraActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
    }

    @Test
    public void restartWhileProcessingWarnsWithAnIcon() {
        FixBSG.sHdr_process = 1;
        FixBSG.onRestart();
        // Reset at once so later tests do not inherit processing; nothing was launched, and a
        // centred toast shows an icon and the restart text.
        FixBSG.sHdr_process = 0;
        assertNull(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(Gravity.CENTER, toast.getGravity());
        LinearLayout layout = (LinearLayout) toast.getView();
        assertTrue(layout.getChildAt(0) instanceof ImageView);
        assertEquals(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.restart_effect_text),
                ((TextView) layout.getChildAt(1)).getText().toString());

        // showT shows its text as a plain toast.
        FixBSG.showT("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }
}
