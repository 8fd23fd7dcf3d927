/*
 * Forwards both constructors to ButtonLibPatcherOld, so it inherits all of that class's behaviour;
 * ButtonsTest finds ButtonLibPatcherOld.app holding this subclass.
 */
package com;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The new row's lib patcher button; it behaves as ButtonLibPatcherOld.
 */
public class ButtonLibPatcher extends ButtonLibPatcherOld {

   public ButtonLibPatcher(Context context) {
      super(context);
   }

   public ButtonLibPatcher(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
