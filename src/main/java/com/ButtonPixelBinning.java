/*
 * A toggle button that switches between two picture-size setups, 8000x6000 and 4000x3000, and
 * stores the choice under pref_pixel_binning. A tap first fires the checked-change listener, which
 * flips SelState, saves it, rewrites the back and front picture-size and blacklist preferences and
 * redraws. The click listener then calls FixBSG.onRestart. Static helpers use the button stored in
 * app by init: Forty8Strip halves sensor dimensions while binning is stored as nonzero, and
 * switchToMode shows or hides the button by camera mode. The static Enable flag, together with the
 * device profile, decides whether the button may appear at all.
 */
package com;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import unnamed.AuxSettings;

public class ButtonPixelBinning extends ToggleButton {
   /**
    * Both fields start from the menu value when the class loads. The plain declaration of Enable
    * that follows has no initializer, so it keeps this value.
    */
   public static int SelState = Enable = FixBSG.MenuValue("pref_pixel_binning");
   public static int Enable;
   public Context appContext;
   public static String prefString = "pref_pixel_binning";
   /**
    * Index 0 is the "on" icon and index 1 the "off" icon. picturesize(0) restores 8000x6000, and
    * any other state gives 4000x3000.
    */
   public static String[] Icon = "abc_1_button_pixelbinning_on,abc_1_button_pixelbinning_off".split(",");
   public static ButtonPixelBinning app;
   public OnCheckedChangeListener appChangeListner = new OnCheckedChangeListener() {
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
         // isChecked is ignored: with two icons, 0 becomes 1 and 1 becomes 0.
         SelState = (SelState + 1) % Icon.length;
         ButtonPixelBinning.this.setInt(ButtonPixelBinning.prefString, SelState);
         // The sizes are rewritten before the click listener restarts, so the restarted camera
         // reads them.
         ButtonPixelBinning.this.picturesize(SelState);
         ButtonPixelBinning.this.UpdateUi(ButtonPixelBinning.this.getContext());
      }
   };
   public android.view.View.OnClickListener appClickListener = new android.view.View.OnClickListener() {
      public void onClick(View view) {
         FixBSG.onRestart();
      }
   };

   public ButtonPixelBinning(Context context) {
      super(context);
      this.init(context);
   }

   public ButtonPixelBinning(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.init(context);
   }

   public ButtonPixelBinning(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.init(context);
   }

   public ButtonPixelBinning(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      this.init(context);
   }

   public static int Forty8Strip(int size) {
      // Applies only while the stored preference is nonzero. For example, 8000 becomes 4000 and
      // sets Enable to 1, while 6000 becomes 3000. Any other size is returned unchanged.
      if (app.getInt(prefString) != 0) {
         if (size == 8000) {
            size = 4000;
            Enable = 1;
         } else if (size == 6000) {
            size = 3000;
         }
      }
      return size;
   }

   public static void getVisibility(int visibility) {
      // The button shows only when all three conditions hold: the device counts as a binning
      // device, the 48MP-button menu value is nonzero and the aux menu value is 0. Otherwise the
      // request is ignored.
      if (app.PixelBinningDevice() != 0 && FixBSG.MenuValue("pref_show_48mp_key") != 0 && FixBSG.MenuValue("pref_aux_key") == 0) {
         app.setVisibility(visibility);
      }

   }

   public static void logInt(int data, String info) {
      // The data value is appended straight after info, so info should end with its own separator.
      Log.i("SavitarLog PixelBinning", info + data);
   }

   public static void logRECT(Rect r, String info) {
      Log.i("SavitarLog PixelBinning", info + " RECT LEFT: " + r.left + " RECT Top: " + r.top + " RECT Right: " + r.right + " RECT Bottom: " + r.bottom);
   }

   /**
    * The first group of modes shows the button and the second hides it. Mode 14 and unlisted modes
    * leave visibility alone.
    */
   public static void switchToMode(int mode) {
      switch (mode) {
         case 0:
         case 1:
         case 6:
         case 7:
         case 8:
         case 9:
         case 10:
         case 11:
         case 12:
         case 13:
         case 15:
         case 16:
         case 18:
         case 19:
         case 20:
            getVisibility(View.VISIBLE);
            break;
         case 2:
         case 3:
         case 4:
         case 5:
         case 17:
            getVisibility(View.GONE);
            break;
         case 14:
      }

   }

   public int PixelBinningDevice() {
      // Returns 1 once Enable is nonzero, which Forty8Strip can set, or when the device profile
      // reports 48MP. Otherwise it returns 0.
      return Enable == 0 && !AuxSettings.DeviceProfile.is48MP() ? 0 : 1;
   }

   public void UpdateUi(Context context) {
      Resources resources = this.getResources();
      // The drawable is looked up by name at runtime. An unknown name gives 0, which clears the
      // background.
      this.setBackgroundResource(resources.getIdentifier(Icon[SelState], "drawable", context.getPackageName()));
      this.invalidate();
   }

   public int getInt(String pref) {
      SharedPreferences SPref = PreferenceManager.getDefaultSharedPreferences(this.appContext);
      // A missing key reads as 0, and a string that is not numeric throws NumberFormatException.
      return SPref.contains(pref) ? Integer.parseInt(SPref.getString(pref, null)) : 0;
   }

   public void init(Context ctx) {
      // Set first so that the static helpers act on the most recently constructed button.
      app = this;
      this.appContext = ctx;
      // This replaces the value loaded when the class loaded with the stored preference, and it
      // must stay 0 or 1 to index Icon.
      SelState = this.getInt(prefString);
      this.UpdateUi(ctx);
      this.setOnCheckedChangeListener(this.appChangeListner);
      this.setOnClickListener(this.appClickListener);
   }

   public void picturesize(int state) {
      // State 0 asks for full 8000x6000 on both cameras and empties the blacklists. Any other
      // state picks 4000x3000 and blacklists 8000x6000 on both.
      if (state == 0) {
         this.setString("pref_camera_picturesize_back_key", "8000x6000");
         this.setString("pref_camera_picturesize_front_key", "8000x6000");
         this.setString("blacklisted_resolutions_back", "");
         this.setString("blacklisted_resolutions_front", "");
      } else {
         this.setString("pref_camera_picturesize_back_key", "4000x3000");
         this.setString("pref_camera_picturesize_front_key", "4000x3000");
         this.setString("blacklisted_resolutions_back", "8000x6000");
         this.setString("blacklisted_resolutions_front", "8000x6000");
      }

   }

   public void setInt(String pref, int value) {
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.appContext).edit();
      // Stored as a string to match the parsing in getInt. apply() saves asynchronously.
      editor.putString(pref, Integer.toString(value));
      editor.apply();
   }

   public void setString(String pref, String value) {
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.appContext).edit();
      // Each call opens its own editor and applies it, so picturesize makes four separate
      // asynchronous writes.
      editor.putString(pref, value);
      editor.apply();
   }
}
