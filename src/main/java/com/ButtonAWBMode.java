/*
 * A toggle button that opens the white-balance settings page on a tap or a long press and shows a
 * rotation-specific icon. Each constructor runs init, which records the newest instance in the
 * static app field, keeps its context, wires the listeners and sets the background, first from
 * Icon and then from IconOn by display rotation. The rotation and configuration callbacks, and the
 * static getVisibility, act through app rather than this, so they affect whichever instance ran
 * init last. onRestart either warns with a toast or relaunches CameraActivity and ends the
 * process.
 */
package com;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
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

public class ButtonAWBMode extends ToggleButton {

        /**
         * Replaced by every init and null until the first instance is built, so getVisibility
         * called before that dereferences null.
         */
        public static ButtonAWBMode app = null;
        public Context appContext = null;


        /**
         * Index into Icon, where 1 picks the second entry. The static value is shared by all
         * instances.
         */
        public static int SelState = 1;
        public static String[] Icon = "abc_1_button_awb,abc_1_button_awb"        .split(",");


        public String[] IconOn = null;
        public String[] IconP2 = null;
        public String[] IconP3 = null;
        public String[] Icon586 = null;

        /**
         * Has an empty body, so toggling the checked state changes no setting or icon.
         */
        public CompoundButton.OnCheckedChangeListener appChangeListner = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean bOn) {
            }
        };

        /**
         * Starts from FixBSG's context, and an activity started from a non-Activity context needs
         * FLAG_ACTIVITY_NEW_TASK. The extra names the settings screen to open.
         */
        public OnClickListener appClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Returning true consumes the long press, so the click listener does not also fire
                // for it.
                return (true);
            }

        };

        public final void onRestart() {
            try {
                // A nonzero sHdr_process blocks the restart, and only a centered long toast
                // appears, with the icon inserted first in its layout.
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
                    // After a half-second pause, CameraActivity starts in a cleared new task and
                    // System.exit(0) ends this process.
                    Thread.sleep(500);
                    Intent restart = new Intent(appContext, CameraActivity.class);
                    restart.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    restart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(restart);
                    System.exit(0);

                }
            }  catch (Throwable tr1){
                // sneakyThrow rethrows the original throwable, including an InterruptedException
                // from sleep, without declaring or wrapping it.
                throw sneakyThrow(tr1);
            }
        }

        // Rethrows any throwable, checked or not, without wrapping it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static void getVisibility(int visibility) {

            // Visibility changes only when the show-button menu value is nonzero. Otherwise the
            // button keeps its current visibility.
            if((FixBSG.MenuValue("pref_show_awb_button_key") !=0)  )
            {
                app.setVisibility(visibility);
            }
        }



        /**
         * Looks up the name at Icon[SelState] as a drawable in the context's package and sets it
         * as the background.
         */
        public void UpdateUi(Context context) {
            setBackgroundResource(
                    getResources().getIdentifier(
                            Icon[SelState],
                            "drawable",
                            context.getPackageName()));
            invalidate();
        }

        @Override
        public final void onConfigurationChanged(Configuration newConfig) {
            // appContext must be an Activity for this cast. getRotation yields 0 to 3, which
            // UpdateRotation uses to index IconOn.
            int Rot = ((Activity) appContext).getWindowManager().getDefaultDisplay().getRotation();
            app.UpdateRotation(app.getContext(), Rot);
        }


        public void onRotationChanged()  {

            int Rot =  ((Activity)appContext).getWindowManager().getDefaultDisplay().getRotation();
            app.UpdateRotation( app.getContext(), Rot);
        }

        /**
         * Rot picks one of the four IconOn names, so rotation 1 gives the _90 drawable. A Rot
         * outside 0 to 3 throws ArrayIndexOutOfBoundsException.
         */
        public void UpdateRotation(Context context, int Rot) {
            setBackgroundResource(
                    getResources().getIdentifier(
                    IconOn[Rot],
                    "drawable",
                            context.getPackageName()));
            invalidate();
        }


        public void init(Context context) {
            app = this;
            appContext = context;

            // Indexes 0 and 2 share the unrotated name, so 0 and 180 degrees show the same
            // drawable.
            IconOn = "abc_1_button_awb,abc_1_button_awb_90,abc_1_button_awb,abc_1_button_awb_270".split(",");

                UpdateUi(context);
                setOnCheckedChangeListener(appChangeListner);
                setOnClickListener(appClickListener);
                setOnLongClickListener(appLongClickListener);

                // Runs after UpdateUi, so the rotated icon replaces the background taken from
                // Icon.
                int Rot =  ((Activity)appContext).getWindowManager().getDefaultDisplay().getRotation();
                app.UpdateRotation( app.getContext(), Rot);
        }



        public void setInt(String prefKey, int val) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(appContext).edit();
            // Stores the integer as a string, which getInt parses back.
            editor.putString(prefKey, Integer.toString(val));
            editor.apply();
        }

        /**
         * Returns 0 when the key is absent and turns stored values outside 1 to 3 into 1, so "5"
         * gives 1 and "2" gives 2. A non-numeric string makes parseInt throw
         * NumberFormatException.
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


        public ButtonAWBMode(Context context) {
            super(context);
            init(context);
        }

        public ButtonAWBMode(Context context, AttributeSet attrs) {
            super(context, attrs);
            init(context);
        }

        public ButtonAWBMode(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            init(context);
        }


        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public ButtonAWBMode(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            init(context);
        }

    }
