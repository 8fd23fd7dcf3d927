/*
 * A toggle button whose icon shows the saved patcher preference, with 0 meaning the off icon and 1
 * meaning the on icon. Its checked-change listener does nothing, so a tap never changes SelState
 * or the stored value. Instead, a tap opens the settings screen at the library group page. init
 * stores the instance in the static app field, which getVisibility then uses, reads the saved
 * state, draws the icon and attaches the listeners. Preference values are stored and read as
 * strings holding integers.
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
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.apps.camera.legacy.app.activity.main.CameraActivity;
import com.google.android.apps.camera.legacy.app.settings.CameraSettingsActivity;

import lombok.SneakyThrows;

public class ButtonLibPatcherOld extends ToggleButton {
   /**
    * Static and shared by all instances. It is read only in init, so the icon changes only when a
    * new button is constructed.
    */
   public static int SelState = 0;
   public Context appContext;
   public static String prefString = "pref_enable_patcher_key";
   public static String[] Icon = "abc_1_button_lib_off,abc_1_button_lib_on".split(",");
   public static ButtonLibPatcherOld app;
   public OnCheckedChangeListener appChangeListner = new OnCheckedChangeListener() {
      // Left empty so that toggling changes nothing. The click listener below does the work.
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
      }
   };
   public android.view.View.OnClickListener appClickListener = new android.view.View.OnClickListener() {
      public void onClick(View view) {
         // Starts the settings screen from the application context that FixBSG returns, which is
         // why NEW_TASK is set.
         Context context = FixBSG.getAppContext();
         Intent i = new Intent(context, CameraSettingsActivity.class);
         // This extra names the settings page to open, here the library group.
         i.putExtra("pref_open_setting_page", "lib_group_key");
         i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_FORWARD_RESULT);
         context.startActivity(i);
      }
   };

   public ButtonLibPatcherOld(Context context) {
      super(context);
      this.init(context);
   }

   public ButtonLibPatcherOld(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.init(context);
   }

   public ButtonLibPatcherOld(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.init(context);
   }

   public ButtonLibPatcherOld(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      this.init(context);
   }

   public static void getVisibility(int visibility) {
      // The visibility request is ignored unless the show-button preference is nonzero. app must
      // already be set by a constructor.
      if (app.getInt("pref_show_lib_patcher_button_key") != 0) {
         app.setVisibility(visibility);
      }

   }

   public void UpdateUi(Context context) {
      Resources resources = this.getResources();
      // The icon name is resolved to a drawable ID at runtime. An unknown name gives 0, which
      // clears the background.
      this.setBackgroundResource(resources.getIdentifier(Icon[SelState], "drawable", context.getPackageName()));
      this.invalidate();
   }

   public int getInt(String pref) {
      SharedPreferences SPref = PreferenceManager.getDefaultSharedPreferences(this.appContext);
      // A missing key reads as 0, and a stored string that is not numeric throws
      // NumberFormatException.
      return SPref.contains(pref) ? Integer.parseInt(SPref.getString(pref, null)) : 0;
   }

   public void init(Context ctx) {
      // Set first so that getVisibility acts on the most recently constructed button.
      app = this;
      this.appContext = ctx;
      SelState = this.getInt(prefString);
      this.UpdateUi(ctx);
      this.setOnCheckedChangeListener(this.appChangeListner);
      this.setOnClickListener(this.appClickListener);
   }

   // Restarts the camera activity, or shows a toast while HDR processing is still running
   @SneakyThrows
   public final void onRestart() {
      if (FixBSG.sHdr_process == 0) {
         // Blocks the calling thread for 500 ms, then relaunches the camera activity in a cleared
         // new task and exits the process.
         Thread.sleep(500L);
         Intent i = new Intent(this.appContext, CameraActivity.class);
         i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
         i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         this.appContext.startActivity(i);
         System.exit(0);
      } else {
         // While FixBSG.sHdr_process is nonzero, only a centred toast with an image inserted ahead
         // of its text is shown.
         Toast toast = Toast.makeText(this.appContext, 2131952554, Toast.LENGTH_LONG);
         toast.setGravity(Gravity.CENTER, 0, 0);
         LinearLayout toastLayout = (LinearLayout) toast.getView();
         ImageView imageView = new ImageView(this.appContext);
         imageView.setImageResource(2131231336);
         toastLayout.addView(imageView, 0);
         toast.show();
      }

   }

   public void setInt(String pref, int value) {
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.appContext).edit();
      // Stored as a string to match the parsing in getInt. apply() saves asynchronously.
      editor.putString(pref, Integer.toString(value));
      editor.apply();
   }
}
