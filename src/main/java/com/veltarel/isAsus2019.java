/*
 * Writes one fixed set of default values into the given defaults object in a single static call,
 * keeping no state between calls. Most flag and float values go through the a, b and c overloads
 * after casting defaults to cip. Integers and the chn size strings go through defaults.a directly,
 * and raw preference keys go through t with string values. The settings argument is read only
 * once, to derive chu.a.
 */
package com.veltarel;

import unnamed.cgz;
import unnamed.cha;
import unnamed.chd;
import unnamed.che;
import unnamed.chg;
import unnamed.chh;
import unnamed.chl;
import unnamed.chn;
import unnamed.cho;
import unnamed.chq;
import unnamed.chr;
import unnamed.chs;
import unnamed.chu;
import unnamed.chx;
import unnamed.chz;
import unnamed.cid;
import unnamed.cip;

/**
 * The suppression covers the repeated casts of defaults to cip in the method below.
 */
@SuppressWarnings("RedundantCast")
public final class isAsus2019
{
    public static void overrideDefaults(final chl defaults, chh settings)
    {
        ((cip)defaults).a(cgz.e, 21627000f);
        ((cip)defaults).a(cgz.f, 24077120f);

        ((cip)defaults).b(chn.ad, false);
        ((cip)defaults).b(chn.aa, true);
        ((cip)defaults).a(chn.n, true);
        ((cip)defaults).a(chn.V, true);
        ((cip)defaults).c(chn.p, true);
        ((cip)defaults).a(chn.A, true);
        ((cip)defaults).c(chn.B, true);
        ((cip)defaults).c(chn.H, true);
        ((cip)defaults).c(chn.N, true);
        ((cip)defaults).b(chn.W, true);
        // Integer values are written through defaults.a itself, without the cip cast.
        defaults.a(chn.h, 5120);

        ((cip)defaults).c(chg.d, true);
        ((cip)defaults).b(chg.e, true);

        ((cip)defaults).c(cha.p, false);
        ((cip)defaults).a(cha.o, true);
        ((cip)defaults).b(cha.l, true);
        ((cip)defaults).c(cha.j, false);
        ((cip)defaults).c(cha.i, false);
        ((cip)defaults).c(cha.t, false);
        ((cip)defaults).c(cha.q, false);
        ((cip)defaults).c(cha.s, false);
        defaults.a(cha.e, 300);
        ((cip)defaults).b(cha.m, false);
        defaults.a(cha.b, 240);
        ((cip)defaults).a(cha.n, true);

        ((cip)defaults).b(chd.b, false);

        ((cip)defaults).c(cho.x, true);
        ((cip)defaults).c(cho.z, false);
        defaults.a(cho.j, 10);
        defaults.a(cho.k, 10);
        ((cip)defaults).c(cho.l, true);
        ((cip)defaults).c(cho.s, true);
        ((cip)defaults).b(cho.B, false);
        ((cip)defaults).b(cho.q, true);
        ((cip)defaults).b(cho.n, true);
        ((cip)defaults).b(cho.o, true);
        defaults.a(cho.g, 1);
        defaults.a(cho.f, 48);
        defaults.a(cho.h, 5);

        ((cip)defaults).a(chq.d, false);

        ((cip)defaults).a(chr.b, 24030000f);
        ((cip)defaults).a(chr.c, 3096454f);
        ((cip)defaults).b(chr.f, true);

        defaults.a(chu.c, 40);
        // chu.a is derived from chu.b as read from settings, not from the 5 written here. If
        // settings also holds 5, the result is 5 × 4 = 20. A non-Integer value there makes the
        // cast throw, and a null makes the unboxing throw. The product is computed once at this
        // call, so a later change to chu.b in settings does not update chu.a.
        defaults.a(chu.b, 5);
        // derived from the current value of chu.b
        defaults.a(chu.a, ((Integer) settings.a(chu.b).b()) * 4);

        ((cip)defaults).a(chx.c, 1.0f);
        ((cip)defaults).a(chx.d, 2.0f);
        defaults.a(chx.a, 5);
        ((cip)defaults).c(chx.e, true);

        ((cip)defaults).c(chz.c, true);

        ((cip)defaults).c(cid.c, true);

        ((cip)defaults).b(che.a, false);

        ((cip)defaults).c(chs.g, true);
        ((cip)defaults).b(chs.f, true);
        ((cip)defaults).b(chs.d, false);

        ((cip)defaults).t("pref_opmode_list_key", "1");
        ((cip)defaults).t("pref_opmode_manufacturer_list_key", "1");
        ((cip)defaults).t("pref_opmode_motion_key", "61456");
        ((cip)defaults).t("pref_opmode_video_key", "40976");
        ((cip)defaults).t("pref_show_48mp_key", "1");
        ((cip)defaults).t("pref_pixel_binning", "1");
        ((cip)defaults).t("pref_camera_picturesize_back_key", "4000x3000");
        ((cip)defaults).t("pref_camera_picturesize_front_key", "4000x3000");
        // These four chn size keys get 8000x6000 through defaults.a, while the two raw
        // picture-size keys above get 4000x3000.
        defaults.a(chn.q, "8000x6000");
        defaults.a(chn.r, "8000x6000");
        defaults.a(chn.s, "8000x6000");
        defaults.a(chn.t, "8000x6000");
    }
}
