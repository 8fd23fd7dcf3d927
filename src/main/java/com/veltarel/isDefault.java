/*
 * Writes only two string preferences into defaults, frames and stream opmode; the chh argument
 * goes unread.
 */
package com.veltarel;

import unnamed.chh;
import unnamed.chl;
import unnamed.cip;

@SuppressWarnings("RedundantCast")
public final class isDefault
{
    public static void overrideDefaults(final chl defaults, chh dummy)
    {
        ((cip)defaults).t("pref_frames_key", "15");
        ((cip)defaults).t("pref_stream_opmode_key", "2");
    }
}
