/*
 * A toggle button for exposure compensation whose state, 0 for auto and 1 for on, lives in the
 * static SelState and is saved under prefString. Each constructor runs init, which reads the saved
 * state, builds per-rotation icon names, loads the EV string arrays through UpdateUi, attaches the
 * listeners and applies the rotated icon. A tap toggles and saves the state and then calls
 * onRestart, which either warns with a toast or relaunches CameraActivity and ends the process. A
 * long press opens the exposure settings page. The static getVisibility and the rotation callbacks
 * act on the instance that ran init last.
 */
package com;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.apps.camera.legacy.app.activity.main.CameraActivity;
import com.google.android.apps.camera.legacy.app.settings.CameraSettingsActivity;

import java.util.Arrays;

public class ButtonEVCompensation extends ToggleButton {

        public static ButtonEVCompensation app = null;
        public Context appContext = null;

        /**
         * Shared by all instances. Icon has two entries, so UpdateUi can index it only with 0 or
         * 1.
         */
        public static int SelState = 0;
        public static String prefString = "pref_exposure_option_available_key";
        /**
         * Filled by UpdateUi, and getVisibility reads them. Entry i labels value i, so both arrays
         * must stay the same length and order.
         */
        public static String[] exposure_entryvalues = null;
        public static String[] exposure_entries = null;
        public static String[] Icon =  "abc_1_button_ev_auto,abc_1_button_ev_on".split(",");


        /**
         * Four names each, indexed by display rotation 0 to 3.
         */
        public String[] IconOn  = null;
        public String[] IconOff = null;
        public TextView evLabel = null;

        public CompoundButton.OnCheckedChangeListener appChangeListner = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean bOn) {
                // Taking the result modulo Icon.length, which is 2, turns 0 into 1 and 1 into 0.
                // The new state is saved before the redraw, and UpdateUi sets the unrotated Icon
                // name.
                SelState = (SelState + 1) % Icon.length;
                setInt(ButtonEVCompensation.prefString, SelState);
                UpdateUi( getContext());

            }
        };

        public OnClickListener appClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
              // CompoundButton toggles before calling this listener, so appChangeListner has
              // already saved the new state when onRestart runs.
              onRestart();
            }
        };



        public OnLongClickListener appLongClickListener = new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Context context = FixBSG.getAppContext();
                Intent intent = new Intent(context, CameraSettingsActivity.class);
                // This extra opens the exposure screen rather than the white-balance one.
                intent.putExtra("pref_open_setting_page", "screen_exposure_menu_key");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_FORWARD_RESULT);

                context.startActivity(intent);

                // Returning true consumes the long press, so the tap path does not also run.
                return (true);

            }

        };

        public final void onRestart() {
            try {
                // A nonzero sHdr_process skips the restart and shows only a centered long toast,
                // with the icon inserted first in its layout.
                if ((FixBSG.sHdr_process != 0)) {
                    Toast toast = Toast.makeText(appContext,
                            com.google.android.apps.camera.legacy.R.string.video_no_hdrplus_camcorder, Toast.LENGTH_LONG);

                    toast.setGravity(Gravity.CENTER, 0, 0);
                    LinearLayout toastLayout = (LinearLayout) toast.getView();
                    ImageView icon = new ImageView(appContext);
                    icon.setImageResource(com.google.android.apps.camera.legacy.R.drawable.ic_no_hdr);
                    toastLayout.addView(icon, 0);
                    toast.show();

                } else {
                    // Waits half a second, starts CameraActivity in a cleared new task, then ends
                    // this process, so the saved state is read again by the next init.
                    Thread.sleep(500);
                    Intent restart = new Intent(appContext, CameraActivity.class);
                    restart.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    restart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(restart);
                    System.exit(0);

                }
            }  catch (Throwable tr1){
                // Rethrows the original throwable, including InterruptedException from sleep,
                // through the unchecked sneakyThrow.
                throw sneakyThrow(tr1);
            }
        }

        // Rethrows any throwable, checked or not, without wrapping it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static void getVisibility(int visibility)
        {
            // Read through the static app, so init must have run. An absent key gives 0, which
            // leaves the visibility unchanged.
            int show_ev = app.getInt("pref_show_exposure_button_key");
            if (show_ev != 0) {
                app.setVisibility(visibility);
                // The EV text is built only when the exposure option is enabled and
                // Visibility.IsMode is 1.
                if (FixBSG.MenuValue("pref_exposure_option_available_key") != 0 && com.Visibility.IsMode ==1) {
                    // Get the value set in the preferences.
                    String exposure_pref_value = String.valueOf(FixBSG.MenuValue("pref_exposure_compensation_key"));

                    // The menu integer becomes a string and is looked up in exposure_entryvalues.
                    // If "0" sits at index 4, evs is exposure_entries[4], and a value missing from
                    // the list gives -1, which throws ArrayIndexOutOfBoundsException.
                    int exposure_pref_index = Arrays.asList(exposure_entryvalues).indexOf(exposure_pref_value);
                    // Get the string that describes the EV at that index.
                    String evs =  exposure_entries[exposure_pref_index];

                    // Repeats the lookup for the front camera, reusing exposure_pref_value.
                    exposure_pref_value = String.valueOf(FixBSG.MenuValue("pref_exposure_compensation_front_key"));

                    int exposure_pref_index_front = Arrays.asList(exposure_entryvalues).indexOf(exposure_pref_value);
                    String evs_C = exposure_entries[exposure_pref_index_front];

                    String evOverlayTxt = "Back camera EV " + evs + "\nFront camera EV " + evs_C;
                }
            }
        }


        /**
         * Sets the unrotated icon for SelState and reloads both EV arrays from resources on every
         * call.
         */
        public void UpdateUi(Context context) {
            Resources res = getResources();
            setBackgroundResource(res.getIdentifier( Icon[SelState], "drawable", context.getPackageName()));
            invalidate();
            exposure_entryvalues = res.getStringArray(com.google.android.apps.camera.legacy.R.array.pref_camera2_default_exposure_compensation_entryvalues);
            exposure_entries = res.getStringArray(com.google.android.apps.camera.legacy.R.array.pref_camera2_default_exposure_compensation_entries);
        }

        @Override
        public final void onConfigurationChanged(Configuration newConfig) {
            // appContext must be an Activity for this cast. The rotation 0 to 3 selects the icon
            // inside UpdateRotation.
            int Rot = ((Activity) appContext).getWindowManager().getDefaultDisplay().getRotation();
            app.UpdateRotation(app.getContext(), Rot);
        }


        public void onRotationChanged()  {

            int Rot =  ((Activity)appContext).getWindowManager().getDefaultDisplay().getRotation();
            app.UpdateRotation( app.getContext(), Rot);
        }

        /**
         * Rot must be 0..3. SelState 0 takes IconOff and any other value IconOn, both built in init.
         */
        public void UpdateRotation(Context context, int Rot) {
            setBackgroundResource(
                    getResources().getIdentifier(
                            ((SelState == 0) ? IconOff : IconOn)[Rot],
                            "drawable",
                            context.getPackageName()));
            invalidate();
        }


        public void init(Context context) {
            app = this;
            appContext = context;
            // Reads the saved state before any icon is drawn, and an absent key starts the button
            // at 0.
            SelState = getInt(prefString);

            // Both icon arrays are built, as a toggle that does not restart changes the state.
            IconOn = "abc_1_button_ev_on,abc_1_button_ev_90_on,abc_1_button_ev_180_on,abc_1_button_ev_270_on".split(",");
            IconOff = "abc_1_button_ev_auto,abc_1_button_ev_90_auto,abc_1_button_ev_180_auto,abc_1_button_ev_270_auto".split(",");
            UpdateUi(context);

            setOnCheckedChangeListener(appChangeListner);
            setOnClickListener(appClickListener);
            setOnLongClickListener(appLongClickListener);

            // Runs after UpdateUi, so the rotated icon replaces the one UpdateUi set.
            int Rot =  ((Activity)appContext).getWindowManager().getDefaultDisplay().getRotation();
            app.UpdateRotation( app.getContext(), Rot);
        }



        public void setInt(String prefKey, int val) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(appContext).edit();
            // Stores the integer as a string, so getInt must parse it back.
            editor.putString(prefKey, Integer.toString(val));
            editor.apply();
        }

        /**
         * Returns the parsed value with no range limit, or 0 when the key is absent. A non-numeric
         * string throws NumberFormatException.
         */
        public int getInt(String prefKey) {
                int dVal = 0;
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(appContext);
            if (sharedPref.contains(prefKey)) {
                dVal = Integer.parseInt(sharedPref.getString(prefKey, null));
            }
            return dVal;
        }


        public ButtonEVCompensation(Context context) {
            super(context);
            init(context);
        }

        public ButtonEVCompensation(Context context, AttributeSet attrs) {
            super(context, attrs);
            init(context);
        }

        public ButtonEVCompensation(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            init(context);
        }


        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public ButtonEVCompensation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            init(context);
        }

    }
