/*
 * Adjusts the camera UI when the capture mode changes. switchToMode resets both autofocus-mode
 * preferences, records the mode number and shows or hides four buttons. It uses either the new or
 * the old button set, chosen by pref_new_layout_button_key. ShowLog is a separate long toast
 * helper that uses the same package-context path as the other classes.
 */
package com;

import android.app.AppGlobals;
import android.content.Context;
import android.view.View;

public final class Visibility {

    /**
     * The last mode number that matched a case; an unlisted mode such as 21 leaves it unchanged.
     */
    public static int IsMode;

    public static void ShowLog(String msg, int t){
        try {
            Context sContext = AppGlobals.getInitialApplication().createPackageContext(AppGlobals.getInitialApplication().getPackageName(), Context.CONTEXT_INCLUDE_CODE);
            Context Remote = sContext.getApplicationContext();
            // The number is appended directly, so ("mode", 3) shows "mode3".
            android.widget.Toast.makeText(Remote,msg + t, android.widget.Toast.LENGTH_LONG).show();
        } catch (Throwable throwable) { throw sneakyThrow(throwable);}
    }

    public static void switchToMode(int mode) {
        /*Reset the back and front AF mode preferences*/
        String afModeKey = "pref_af_mode_";
        // The reset runs before the switch, so both autofocus preferences become "0" even for
        // modes that match no case.
        FixBSG.setMenuValue(afModeKey +"back", "0");
        FixBSG.setMenuValue(afModeKey +"front", "0");
        // Modes 0, 1, 6 to 14, 16 and 18 to 20 show the buttons, and modes 2 to 5, 15 and 17 hide
        // them; cases 14 and 17 repeat those same outcomes.
        switch (mode) {
            case 0:case 1:case 6:case 7:case 8:case 9:case 10:case 11:case 12:case 13:case 16:case 18:case 19:case 20:
            IsMode = mode;
            // Only the set matching the current layout preference is touched, and the other set
            // keeps whatever visibility it had.
            if (FixBSG.MenuValue("pref_new_layout_button_key") != 0) {
                ButtonAWBMode.getVisibility(View.VISIBLE);
                ButtonFocusTracking.getVisibility(View.VISIBLE);
                ButtonEVCompensation.getVisibility(View.VISIBLE);
                ButtonLibPatcher.getVisibility(View.VISIBLE);
            } else {
                ButtonAWBModeOld.getVisibility(View.VISIBLE);
                ButtonFocusTrackingOld.getVisibility(View.VISIBLE);
                ButtonEVCompensationOld.getVisibility(View.VISIBLE);
                ButtonLibPatcherOld.getVisibility(View.VISIBLE);
            }
            break;
            case 2: case 3: case 4:case 5:case 15:
                IsMode = mode;
                if ((FixBSG.MenuValue("pref_new_layout_button_key") != 0)) {
                    ButtonAWBMode.getVisibility(View.GONE);
                    ButtonFocusTracking.getVisibility(View.GONE);
                    ButtonEVCompensation.getVisibility(View.GONE);
                    ButtonLibPatcher.getVisibility(View.GONE);
                } else {
                    ButtonAWBModeOld.getVisibility(View.GONE);
                    ButtonFocusTrackingOld.getVisibility(View.GONE);
                    ButtonEVCompensationOld.getVisibility(View.GONE);
                    ButtonLibPatcherOld.getVisibility(View.GONE);
                }
                break;
            case 14:
                IsMode = mode;
                if ((FixBSG.MenuValue("pref_new_layout_button_key") != 0)) {
                    ButtonAWBMode.getVisibility(View.VISIBLE);
                    ButtonFocusTracking.getVisibility(View.VISIBLE);
                    ButtonEVCompensation.getVisibility(View.VISIBLE);
                    ButtonLibPatcher.getVisibility(View.VISIBLE);
                } else {
                    ButtonAWBModeOld.getVisibility(View.VISIBLE);
                    ButtonFocusTrackingOld.getVisibility(View.VISIBLE);
                    ButtonEVCompensationOld.getVisibility(View.VISIBLE);
                    ButtonLibPatcherOld.getVisibility(View.VISIBLE);
                }
                break;
            case 17:
                IsMode = mode;
                if ((FixBSG.MenuValue("pref_new_layout_button_key") != 0)) {
                    ButtonAWBMode.getVisibility(View.GONE);
                    ButtonFocusTracking.getVisibility(View.GONE);
                    ButtonEVCompensation.getVisibility(View.GONE);
                    ButtonLibPatcher.getVisibility(View.GONE);
                } else {
                    ButtonAWBModeOld.getVisibility(View.GONE);
                    ButtonFocusTrackingOld.getVisibility(View.GONE);
                    ButtonEVCompensationOld.getVisibility(View.GONE);
                    ButtonLibPatcherOld.getVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /*Rethrows checked exceptions without declaring them*/
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Erasure makes the cast to T a no-op, so checked throwables escape undeclared.
        throw (T) throwable;
    }
}
