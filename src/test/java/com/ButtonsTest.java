/*
 * Robolectric tests of the add-on's camera buttons. Each test writes the prefs it needs with
 * FixBSG.setValue and starts the host screen through Host.start, so the buttons are built from
 * those prefs. It then reaches the buttons through their static app fields, switchToMode,
 * getVisibility, clicks and rotation changes. Actions that end in a restart run inside
 * Host.restart, which refuses the exit and returns the launched intent. Pages that a button opens
 * are read from the next started activity.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.Surface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.apps.camera.legacy.R;
import com.google.android.apps.camera.legacy.app.activity.main.CameraActivity;
import com.google.android.apps.camera.legacy.app.settings.CameraSettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

import unnamed.RawPair;

@RunWith(RobolectricTestRunner.class)
public class ButtonsTest {

    /**
     * Both are static, so each test starts with no processing under way and binning off, whatever
     * an earlier test left.
     */
    @Before
    public void noProcessing() {
        FixBSG.sHdr_process = 0;
        ButtonPixelBinning.Enable = 0;
    }

    private static int background(View view) {
        // Compares the resource id Robolectric built the background from, not the drawn image.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static Intent started() {
        // Pops the next started intent, so each call consumes the one from a single action.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertSettingsPage(String page, Intent intent) {
        assertEquals(CameraSettingsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(page, intent.getStringExtra("pref_open_setting_page"));
    }

    private static void assertRestart(Intent intent) {
        assertEquals(CameraActivity.class.getName(), intent.getComponent().getClassName());
        // Exactly these flags, so the camera comes back as a fresh task.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
    }

    private static void showAllButtons() {
        FixBSG.setValue("pref_show_awb_button_key", 1);
        FixBSG.setValue("pref_show_exposure_button_key", 1);
        FixBSG.setValue("pref_show_lib_patcher_button_key", 1);
    }

    @Test
    public void newRowShowsAndHidesByMode() {
        // Set before Host.start so the screen is built with the new row.
        FixBSG.setValue("pref_new_layout_button_key", 1);
        showAllButtons();
        Host.start();
        View[] row = {ButtonAWBMode.app, ButtonFocusTracking.app, ButtonEVCompensation.app, ButtonLibPatcher.app};

        // Mode 2 hides the whole row and also resets pref_af_mode_back from 3 to 0.
        FixBSG.setValue("pref_af_mode_back", 3);
        Visibility.switchToMode(2);
        assertEquals(2, Visibility.IsMode);
        assertEquals("0", FixBSG.MenuValueString("pref_af_mode_back"));
        for (View button : row) assertEquals(View.GONE, button.getVisibility());

        Visibility.switchToMode(14);
        for (View button : row) assertEquals(View.VISIBLE, button.getVisibility());

        FixBSG.setValue("pref_af_mode_front", 2);
        // Unknown mode 99 leaves IsMode at 14 yet still resets pref_af_mode_front from 2 to 0.
        Visibility.switchToMode(99);
        assertEquals(14, Visibility.IsMode);
        assertEquals("0", FixBSG.MenuValueString("pref_af_mode_front"));
    }

    @Test
    public void oldRowShowsAndHidesByModeWhereItsPrefAllows() {
        FixBSG.setValue("pref_show_exposure_button_key", 1);
        FixBSG.setValue("pref_show_lib_patcher_button_key", 1);
        Host.start();

        // Mode 17 hides focus tracking, EV and lib patcher but keeps AWB; mode 0 brings EV back,
        // since its show pref is set.
        Visibility.switchToMode(17);
        assertEquals(17, Visibility.IsMode);
        assertEquals(View.GONE, ButtonFocusTrackingOld.app.getVisibility());
        assertEquals(View.GONE, ButtonEVCompensationOld.app.getVisibility());
        assertEquals(View.GONE, ButtonLibPatcherOld.app.getVisibility());
        assertEquals(View.VISIBLE, ButtonAWBModeOld.app.getVisibility());

        Visibility.switchToMode(0);
        assertEquals(View.VISIBLE, ButtonEVCompensationOld.app.getVisibility());
    }

    @Test
    public void pixelBinningButtonShowsOnlyOnA48MPDevice() {
        FixBSG.setValue("pref_show_48mp_key", 1);
        Host.start();
        // On the default model, mode 3 shows the button.
        ButtonPixelBinning.switchToMode(3);
        assertEquals(View.VISIBLE, ButtonPixelBinning.app.getVisibility());

        // A GM19 model passes is48MP: mode 3 now hides the button while mode 15 shows it.
        ShadowBuild.setModel("GM1913");
        ButtonPixelBinning.switchToMode(3);
        assertEquals(View.GONE, ButtonPixelBinning.app.getVisibility());
        ButtonPixelBinning.switchToMode(15);
        assertEquals(View.VISIBLE, ButtonPixelBinning.app.getVisibility());

        // With pref_aux_key 1, mode 3 shows it again.
        FixBSG.setValue("pref_aux_key", 1);
        ButtonPixelBinning.switchToMode(3);
        assertEquals(View.VISIBLE, ButtonPixelBinning.app.getVisibility());
    }

    @Test
    public void awbButtonsOpenTheAwbPage() {
        FixBSG.setValue("pref_new_layout_button_key", 1);
        Host.start();
        assertEquals(R.drawable.abc_1_button_awb, background(ButtonAWBMode.app));
        // Rotating to 270 and delivering a configuration change swaps in the rotated AWB drawable.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_270);
        ButtonAWBMode.app.onConfigurationChanged(new Configuration());
        assertEquals(R.drawable.abc_1_button_awb_270, background(ButtonAWBMode.app));

        // Click and long click each open the AWB page; each started() takes the intent from one
        // action.
        ButtonAWBMode.app.performClick();
        assertSettingsPage("pref_screen_ehn_awb", started());
        ButtonAWBMode.app.performLongClick();
        assertSettingsPage("pref_screen_ehn_awb", started());

        FixBSG.setValue("pref_new_layout_button_key", 0);
        Host.start();
        ButtonAWBModeOld.app.performLongClick();
        assertSettingsPage("pref_screen_ehn_awb", started());
    }

    @Test
    public void evButtonsToggleTheOptionAndRestart() {
        FixBSG.setValue("pref_new_layout_button_key", 1);
        Host.start();
        assertEquals(R.drawable.abc_1_button_ev_auto, background(ButtonEVCompensation.app));
        // The click sets pref_exposure_option_available_key to 1, swaps in the 'on' icon and
        // restarts.
        assertRestart(Host.restart(ButtonEVCompensation.app::performClick));
        assertEquals("1", FixBSG.MenuValueString("pref_exposure_option_available_key"));
        assertEquals(R.drawable.abc_1_button_ev_on, background(ButtonEVCompensation.app));
        ButtonEVCompensation.app.performLongClick();
        assertSettingsPage("screen_exposure_menu_key", started());

        FixBSG.setValue("pref_new_layout_button_key", 0);
        Host.start();
        // Prefs are static, so the old button sees the option at 1 and sets it back to 0.
        assertRestart(Host.restart(ButtonEVCompensationOld.app::performClick));
        assertEquals("0", FixBSG.MenuValueString("pref_exposure_option_available_key"));
        assertEquals(R.drawable.abc_1_button_ev_auto, background(ButtonEVCompensationOld.app));
        ButtonEVCompensationOld.app.performLongClick();
        assertSettingsPage("screen_exposure_menu_key", started());

        FixBSG.setValue("pref_new_layout_button_key", 1);
        Host.start();
        // Called directly, not through Host.restart, with processing on; after rotating to 90 the
        // icon is the rotated 'on' one.
        FixBSG.sHdr_process = 1;
        ButtonEVCompensation.app.performClick();
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        ButtonEVCompensation.app.onConfigurationChanged(new Configuration());
        assertEquals(R.drawable.abc_1_button_ev_90_on, background(ButtonEVCompensation.app));
    }

    @Test
    public void evLabelsAreLookedUpInTheExposureArrays() {
        Host.start();
        FixBSG.setValue("pref_show_exposure_button_key", 1);
        FixBSG.setValue("pref_exposure_option_available_key", 1);
        // -2 should show as '-2 EV' at index 0 of exposure_entries.
        FixBSG.setValue("pref_exposure_compensation_key", -2);
        Visibility.IsMode = 1;
        ButtonEVCompensationOld.getVisibility(View.VISIBLE);
        // Built by hand on the old button's context so ButtonEVCompensation.app exists whichever
        // row was started.
        ButtonEVCompensation.app = new ButtonEVCompensation(ButtonEVCompensationOld.app.getContext());
        ButtonEVCompensation.getVisibility(View.VISIBLE);
        assertEquals("-2 EV", ButtonEVCompensation.exposure_entries[0]);

        // No entry holds a front value of 5, so each lookup below is expected to throw
        // ArrayIndexOutOfBoundsException.
        FixBSG.setValue("pref_exposure_compensation_front_key", 5);
        for (Runnable lookUp : new Runnable[]{() -> ButtonEVCompensation.getVisibility(View.VISIBLE),
                () -> ButtonEVCompensationOld.getVisibility(View.VISIBLE)}) {
            try {
                lookUp.run();
                // Reached only when the lookup returned normally.
                throw new AssertionError("an EV that no entry holds was looked up");
            } catch (ArrayIndexOutOfBoundsException expected) {
            }
        }
    }

    @Test
    public void buttonsWarnWithTheHostIconWhileProcessing() {
        Host.start();
        // While processing, onRestart on each of the three buttons shows one toast.
        FixBSG.sHdr_process = 1;
        ButtonEVCompensationOld.app.onRestart();
        ButtonLibPatcherOld.app.onRestart();
        ButtonAWBModeOld.app.onRestart();
        assertEquals(3, ShadowToast.shownToastCount());
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(Gravity.CENTER, toast.getGravity());
        LinearLayout layout = (LinearLayout) toast.getView();
        // The toast's layout holds the no-HDR icon first and the camcorder text second.
        assertEquals(R.drawable.ic_no_hdr, shadowOf(((ImageView) layout.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals(ButtonAWBModeOld.app.getContext().getString(R.string.video_no_hdrplus_camcorder),
                ((TextView) layout.getChildAt(1)).getText().toString());

        // Once processing ends, onRestart restarts instead.
        FixBSG.sHdr_process = 0;
        assertRestart(Host.restart(ButtonAWBModeOld.app::onRestart));
        assertRestart(Host.restart(ButtonLibPatcherOld.app::onRestart));
    }

    @Test
    public void libPatcherButtonsShowThePatcherAndOpenItsPage() {
        Host.start();
        // With the patcher pref off the icon is the 'off' one, and a click opens lib_group_key.
        assertEquals(R.drawable.abc_1_button_lib_off, background(ButtonLibPatcherOld.app));
        ButtonLibPatcherOld.app.performClick();
        assertSettingsPage("lib_group_key", started());

        FixBSG.setValue("pref_enable_patcher_key", 1);
        FixBSG.setValue("pref_new_layout_button_key", 1);
        Host.start();
        // ButtonLibPatcher extends ButtonLibPatcherOld, so building it also sets
        // ButtonLibPatcherOld.app.
        assertTrue(ButtonLibPatcherOld.app instanceof ButtonLibPatcher);
        assertEquals(R.drawable.abc_1_button_lib_on, background(ButtonLibPatcher.app));
        ButtonLibPatcher.app.performClick();
        assertSettingsPage("lib_group_key", started());
    }

    @Test
    public void pixelBinningToggleWritesSizesAndRestarts() {
        Host.start();
        // The first click turns binning on, sets the back picture size to 4000x3000, blacklists
        // 8000x6000 for the front, then restarts.
        assertRestart(Host.restart(ButtonPixelBinning.app::performClick));
        assertEquals("1", FixBSG.MenuValueString("pref_pixel_binning"));
        assertEquals("4000x3000", FixBSG.MenuValueString("pref_camera_picturesize_back_key"));
        assertEquals("8000x6000", FixBSG.MenuValueString("blacklisted_resolutions_front"));
        assertEquals(R.drawable.abc_1_button_pixelbinning_off, background(ButtonPixelBinning.app));

        // toggle() called directly reverses it: binning 0, front size 8000x6000 and an empty back
        // blacklist.
        ButtonPixelBinning.app.toggle();
        assertEquals("0", FixBSG.MenuValueString("pref_pixel_binning"));
        assertEquals("8000x6000", FixBSG.MenuValueString("pref_camera_picturesize_front_key"));
        assertEquals("", FixBSG.MenuValueString("blacklisted_resolutions_back"));
        assertEquals(R.drawable.abc_1_button_pixelbinning_on, background(ButtonPixelBinning.app));
    }

    @Test
    public void rawSizesAreHalvedWhileBinning() {
        Host.start();
        // Without binning, an 8000x6000 raw stays as it is and Enable stays 0.
        RawPair raw = FixBSG.GcamRaw(RawPair.of(8000, 6000));
        assertEquals(8000, raw.first);
        assertEquals(0, ButtonPixelBinning.Enable);

        FixBSG.setValue("pref_pixel_binning", 1);
        // With pref_pixel_binning 1 the 8000x6000 raw halves to 4000x3000 and Enable becomes 1; a
        // 4000-wide raw is not halved again.
        raw = FixBSG.GcamRaw(RawPair.of(8000, 6000));
        assertEquals(4000, raw.first);
        assertEquals(3000, raw.second);
        assertEquals(1, ButtonPixelBinning.Enable);
        assertEquals(4000, FixBSG.GcamRaw(RawPair.of(4000, 3000)).first);
    }
}
