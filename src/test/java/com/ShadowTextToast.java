/*
 * Replaces both Toast.makeText overloads. The text overload lets ShadowToast build and record the
 * toast, then gives it the platform text toast view. The resource overload resolves the text and
 * goes through the text overload, so both are recorded alike.
 */
package com;

import android.content.Context;
import android.widget.Toast;
import android.widget.ToastPresenter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric's toast with the platform's text toast view, which a device gives an app that
 * targets SDK 29: a LinearLayout holding the message.
 */
@Implements(Toast.class)
public class ShadowTextToast extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = ShadowToast.makeText(context, text, duration);
        toast.setView(ToastPresenter.getTextToastView(context, text));
        return toast;
    }

    @Implementation
    protected static Toast makeText(Context context, int resId, int duration) {
        return makeText(context, context.getText(resId), duration);
    }
}
