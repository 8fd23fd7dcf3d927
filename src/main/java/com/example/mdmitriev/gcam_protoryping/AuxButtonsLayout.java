/*
 * A LinearLayout that records its latest instance in the static app field, so getVisibility can
 * set the row's visibility from static code.
 */
package com.example.mdmitriev.gcam_protoryping;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of aux lens buttons; FixBSG.getAllVisibility shows and hides it.
 */
public class AuxButtonsLayout extends LinearLayout {
    public static AuxButtonsLayout app;

    public AuxButtonsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        app = this;
    }

    public static void getVisibility(int visible) {
        app.setVisibility(visible);
    }
}
