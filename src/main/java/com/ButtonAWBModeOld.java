/*
 * A toggle button that opens the white-balance settings page on a tap or a long press, with a
 * single background taken from Icon. Each constructor runs init, which stores the newest instance
 * in the static app field, keeps its context, sets the background and attaches the listeners. The
 * static getVisibility acts on that latest instance. onRestart either warns with a toast when
 * sHdr_process is nonzero or relaunches CameraActivity and ends the process. getInt and setInt
 * keep preference values as strings.
 */
package com;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.apps.camera.legacy.app.activity.main.CameraActivity;
import com.google.android.apps.camera.legacy.app.settings.CameraSettingsActivity;

public class ButtonAWBModeOld extends ToggleButton {

        /**
         * Replaced by each init and null before the first instance exists, so getVisibility needs
         * an instance built first.
         */
        public static ButtonAWBModeOld app = null;
        public Context appContext = null;


        /**
         * Shared by every instance, and 1 selects the second Icon entry.
         */
        public static int SelState = 1;
        public static String[] Icon = "abc_1_button_awb,abc_1_button_awb"        .split(",");
        public static String prefString;

        /**
         * Has an empty body, so the checked state drives nothing here.
         */
        public CompoundButton.OnCheckedChangeListener appChangeListner = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean bOn) {
            }
        };

        public OnClickListener appClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An activity started from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                // The extra selects the white-balance settings screen.
                Context context = FixBSG.getAppContext();

                Intent intent = new Intent(context, CameraSettingsActivity.class);
                intent.putExtra("pref_open_setting_page", "pref_screen_ehn_awb");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                context.startActivity(intent);

            }
        };

        public OnLongClickListener appLongClickListener = new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Context context = FixBSG.getAppContext();
                Intent intent = new Intent(context, CameraSettingsActivity.class);
                intent.putExtra("pref_open_setting_page", "pref_screen_ehn_awb");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                context.startActivity(intent);
                // Returning true consumes the long press, so no click follows it.
                return (true);

            }

        };

        public final void onRestart() {
            try {
                // A nonzero sHdr_process shows a centered long toast, with the icon inserted first
                // in its layout, instead of restarting.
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
                    // Waits half a second, starts CameraActivity in a cleared new task and ends
                    // this process with System.exit(0).
                    Thread.sleep(500);
                    Intent restart = new Intent(appContext, CameraActivity.class);
                    restart.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    restart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(restart);
                    System.exit(0);

                }
            }  catch (Throwable tr1){
                // Passes the caught throwable on unchanged, including InterruptedException from
                // sleep, through the unchecked sneakyThrow.
                throw sneakyThrow(tr1);
            }
        }

        // Rethrows any throwable, checked or not, without wrapping it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static void getVisibility(int visibility) {

            // Only a nonzero show-button menu value lets the visibility change, and it applies to
            // the static app.
            if((FixBSG.MenuValue("pref_show_awb_button_key") !=0)  )
            {
                app.setVisibility(visibility);
            }
        }




        /**
         * No rotation variant exists here, so this background stays until UpdateUi runs again.
         */
        public void UpdateUi(Context context) {
            setBackgroundResource(
                    getResources().getIdentifier(
                            Icon[SelState],
                            "drawable",
                            context.getPackageName()));
            invalidate();
        }








        /**
         * Sets the background before the listeners are attached. A later instance's init replaces
         * app.
         */
        public void init(Context context) {
            app = this;
            appContext = context;

                UpdateUi(context);

                setOnCheckedChangeListener(appChangeListner);
                setOnClickListener(appClickListener);
                setOnLongClickListener(appLongClickListener);

        }

        /**
         * Stores the integer as a string, which getInt parses.
         */
        public void setInt(String prefKey, int val) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(appContext).edit();
            editor.putString(prefKey, Integer.toString(val));
            editor.apply();
        }

        /**
         * Returns 0 for an absent key and maps stored values outside 1 to 3 to 1, so "0" gives 1
         * and "3" gives 3. A non-numeric string throws NumberFormatException.
         */
        public int getInt(String prefKey) {
            int dVal = 0;
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(appContext);
            if (sharedPref.contains(prefKey)) {
                int lval = Integer.parseInt(sharedPref.getString(prefKey, null));
                dVal = ((lval > 3) || (lval < 1)) ? 1 : lval;
            }
            return dVal;
        }


        public ButtonAWBModeOld(Context context) {
            super(context);
            init(context);
        }

        public ButtonAWBModeOld(Context context, AttributeSet attrs) {
            super(context, attrs);
            init(context);
        }

        public ButtonAWBModeOld(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            init(context);
        }


        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public ButtonAWBModeOld(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            init(context);
        }

    }
