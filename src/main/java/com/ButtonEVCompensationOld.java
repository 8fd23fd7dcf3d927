/*
 * A toggle button that steps an integer state through the icon list, saves it as a string in the
 * default shared preferences and shows the matching background drawable. Every constructor goes
 * through init, which stores the instance in the static app field, loads the saved state, draws it
 * and attaches the listeners. The static getVisibility needs app to be set by an earlier
 * construction. A tap first fires the checked-change listener, which saves and redraws, and then
 * the click listener, which restarts the camera activity. A long press opens the settings screen
 * at the exposure page.
 */
package com;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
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
import java.util.List;

import lombok.SneakyThrows;

public class ButtonEVCompensationOld extends ToggleButton {
   /**
    * Static, so every instance shares one state; it indexes Icon and must stay within
    * 0..Icon.length-1.
    */
   public static int SelState = 0;
   public TextView evLabel;
   public Context appContext;
   public static String prefString = "pref_exposure_option_available_key";
   public static String[] Icon = "abc_1_button_ev_auto,abc_1_button_ev_on".split(",");
   public static ButtonEVCompensationOld app;
   public OnCheckedChangeListener appChangeListner = new OnCheckedChangeListener() {
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
         // isChecked is ignored and the counter drives the state instead: with two icons, 0
         // becomes 1 and 1 becomes 0.
         SelState = (SelState + 1) % Icon.length;
         // Saved so that init reads the new value back on the next construction after the restart.
         ButtonEVCompensationOld.this.setInt(ButtonEVCompensationOld.prefString, SelState);
         ButtonEVCompensationOld.this.UpdateUi(ButtonEVCompensationOld.this.getContext());
      }
   };
   public android.view.View.OnClickListener appClickListener = new android.view.View.OnClickListener() {
      public void onClick(View v) {
         ButtonEVCompensationOld.this.onRestart();
      }
   };
   public android.view.View.OnLongClickListener appLongClickListener = new android.view.View.OnLongClickListener() {
      public boolean onLongClick(View view) {
         // The intent is started from the application context that FixBSG returns, not from the
         // view's own context, which is why FLAG_ACTIVITY_NEW_TASK is added below.
         Context context = FixBSG.getAppContext();
         Intent i = new Intent(context, CameraSettingsActivity.class);
         // This extra names the settings page to open, here the exposure menu.
         i.putExtra("pref_open_setting_page", "screen_exposure_menu_key");
         i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_FORWARD_RESULT);
         context.startActivity(i);
         // Returning true consumes the long press, so the click listener and its restart do not
         // also run.
         return true;
      }
   };
   /**
    * Parallel arrays that UpdateUi fills: the label at index i belongs to the value at index i.
    * They stay null until the first UpdateUi call.
    */
   public static String[] exposure_entryvalues;
   public static String[] exposure_entries;

   public ButtonEVCompensationOld(Context context) {
      super(context);
      this.init(context);
   }

   public ButtonEVCompensationOld(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.init(context);
   }

   public ButtonEVCompensationOld(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.init(context);
   }

   public ButtonEVCompensationOld(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      this.init(context);
   }

   public static void getVisibility(int visibility) {
      // Nothing happens when the show-button preference is 0. When it is nonzero, the requested
      // visibility is applied.
      if (app.getInt("pref_show_exposure_button_key") != 0) {
         app.setVisibility(visibility);
         if (FixBSG.MenuValue("pref_exposure_option_available_key") != 0 && com.Visibility.IsMode == 1) {
            int backev = FixBSG.MenuValue("pref_exposure_compensation_key");
            String data = "";
            List<String> mList = Arrays.asList(exposure_entryvalues);
            // The stored EV number is matched as text against the values array, then its label is
            // read at the same index. For example, a stored 0 finds "0". A value that is not in
            // the array gives -1, and indexing with -1 throws.
            int x = mList.indexOf(String.valueOf(backev));
            data = data + "Back camera EV " + exposure_entries[x];
            int frontev = FixBSG.MenuValue("pref_exposure_compensation_front_key");
            x = mList.indexOf(String.valueOf(frontev));
            data = data + "\nFront camera EV " + exposure_entries[x];
         }

      }
   }

   public void UpdateUi(Context context) {
      Resources resources = this.getResources();
      // getIdentifier looks up the drawable by its name at runtime. A name it cannot find gives 0,
      // and setBackgroundResource(0) clears the background.
      this.setBackgroundResource(resources.getIdentifier(Icon[SelState], "drawable", context.getPackageName()));
      this.invalidate();
      exposure_entryvalues = resources.getStringArray(2130903093);
      exposure_entries = resources.getStringArray(2130903092);
   }

   public int getInt(String pref) {
      SharedPreferences SPref = PreferenceManager.getDefaultSharedPreferences(this.appContext);
      // Values are stored as strings, so they are parsed here. A missing key gives 0, and a stored
      // string that is not numeric throws NumberFormatException.
      return SPref.contains(pref) ? Integer.parseInt(SPref.getString(pref, null)) : 0;
   }

   public void init(Context ctx) {
      // Assigned first, so the static methods act on the most recently constructed button.
      app = this;
      this.appContext = ctx;
      // Must run before UpdateUi, which uses SelState to index Icon.
      SelState = this.getInt(prefString);
      this.UpdateUi(ctx);
      this.setOnCheckedChangeListener(this.appChangeListner);
      this.setOnClickListener(this.appClickListener);
      this.setOnLongClickListener(this.appLongClickListener);
   }

   // Restarts the camera activity, or shows a toast while HDR processing is still running
   @SneakyThrows
   public final void onRestart() {
      if (FixBSG.sHdr_process == 0) {
         // Blocks the calling thread for half a second before relaunching.
         Thread.sleep(500L);
         Intent i = new Intent(this.appContext, CameraActivity.class);
         // CLEAR_TASK together with NEW_TASK starts the camera activity in a fresh task in place
         // of the current one.
         i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
         i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         this.appContext.startActivity(i);
         // Ends the current process once the start request has been handed to the system.
         System.exit(0);
      } else {
         Toast toast = Toast.makeText(this.appContext, 2131952554, Toast.LENGTH_LONG);
         toast.setGravity(Gravity.CENTER, 0, 0);
         LinearLayout toastLayout = (LinearLayout) toast.getView();
         ImageView imageView = new ImageView(this.appContext);
         imageView.setImageResource(2131231336);
         // Puts the image at position 0, ahead of the message text in the toast's default layout.
         toastLayout.addView(imageView, 0);
         toast.show();
      }

   }

   public void setInt(String pref, int value) {
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.appContext).edit();
      // Written as a string so that getInt can parse it back. apply() saves asynchronously.
      editor.putString(pref, Integer.toString(value));
      editor.apply();
   }
}
