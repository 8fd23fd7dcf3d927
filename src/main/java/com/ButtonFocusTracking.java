/*
 * A toggle button that keeps its latest constructed instance in the static app field, so static
 * code can show or hide it through getVisibility without holding a reference.
 */
package com;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

/**
 * Focus tracking toggle of the new button row; Visibility shows and hides it with the others.
 */
public class ButtonFocusTracking extends ToggleButton {
   public static ButtonFocusTracking app;

   public ButtonFocusTracking(Context context) {
      super(context);
      app = this;
   }

   public ButtonFocusTracking(Context context, AttributeSet attrs) {
      super(context, attrs);
      app = this;
   }

   public static void getVisibility(int visibility) {
      app.setVisibility(visibility);
   }
}
