/*
 * Forwards both constructors, so building one also replaces the inherited static app field, which
 * ButtonFocusTrackingOld.app and ButtonFocusTracking.app both name.
 */
package com;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Focus tracking toggle of the old button row; it behaves as ButtonFocusTracking.
 */
public class ButtonFocusTrackingOld extends ButtonFocusTracking {

   public ButtonFocusTrackingOld(Context context) {
      super(context);
   }

   public ButtonFocusTrackingOld(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
