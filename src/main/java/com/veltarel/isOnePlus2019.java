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
import unnamed.cht;
import unnamed.chu;
import unnamed.chx;
import unnamed.chz;
import unnamed.cid;
import unnamed.cip;

/**
 * OnePlus overrides. isOnePlus2020 repeats nearly every value, so a shared entry must be changed
 * in both classes.
 */
@SuppressWarnings("RedundantCast")
public final class isOnePlus2019
{
    /**
     * defaults must be a cip at runtime, or the first cast throws ClassCastException. chu.b is
     * never written here, so chu.a comes only from settings: 5 gives 20, and a null value throws
     * NullPointerException on unboxing.
     */
    public static void overrideDefaults(final chl defaults, chh settings)
    {
        ((cip)defaults).a(cgz.e, 21627000f);
        ((cip)defaults).a(cgz.f, 24077120f);

        ((cip)defaults).b(chn.ag, true);
        ((cip)defaults).b(chn.ad, true);
        ((cip)defaults).b(chn.aa, true);
        defaults.a(chn.a, 1);
        // cha.b sits among the chn keys but gets the same 240 as in isAsus2019.
        defaults.a(cha.b, 240);
        ((cip)defaults).a(chn.n, true);
        ((cip)defaults).a(chn.V, true);
        ((cip)defaults).c(chn.p, true);
        ((cip)defaults).a(chn.A, true);
        ((cip)defaults).c(chn.B, true);
        ((cip)defaults).c(chn.H, true);
        ((cip)defaults).c(chn.N, true);
        ((cip)defaults).c(chn.U, true);//protect
        ((cip)defaults).c(chn.af, true);//scene
        ((cip)defaults).b(chn.W, true);
        // chn.h is -1 here, where isAsus2019 uses 5120.
        defaults.a(chn.h, -1);

        ((cip)defaults).a(chg.a, 45.0f);
        ((cip)defaults).b(chg.c, true);//video rate 60fps
        ((cip)defaults).c(chg.d, true);//video profile 4k 60fps uhd
        ((cip)defaults).b(chg.e, true);//video hsr player

        ((cip)defaults).c(cha.p, false);//video stabilization
        ((cip)defaults).a(cha.o, true);//video hdr hlg profile hdr10
        ((cip)defaults).b(cha.l, true);//video hdr10
        ((cip)defaults).c(cha.q, true);//auto scene detect
        ((cip)defaults).c(cha.s, true);//auto hdr
        ((cip)defaults).c(cha.j, true);//auto night mode
        ((cip)defaults).b(chd.b, false);//display enable full hd

        ((cip)defaults).c(cho.x, true);
        ((cip)defaults).c(cho.z, true);//auto night mode
        // cho.j and cho.k share the value 10 in every config that sets them.
        defaults.a(cho.j, 10);
        defaults.a(cho.k, 10);
        ((cip)defaults).c(cho.l, true);//auto hdr
        ((cip)defaults).c(cho.s, true);//auto scene detect
        ((cip)defaults).b(cho.B, true);//show  scene detect
        ((cip)defaults).b(cho.q, false);//enable _feature_Topology_PrepareRecording
        ((cip)defaults).b(cho.n, true);//histogram
        ((cip)defaults).b(cho.o, true);//zebra
        // cho.f is 5 here against 48 in isAsus2019, and cho.g is left unset.
        defaults.a(cho.f, 5);
        defaults.a(cho.h, 5);

        ((cip)defaults).a(chq.d, false);

        ((cip)defaults).a(chr.b, 24030000f);
        ((cip)defaults).a(chr.c, 30096400f);
        ((cip)defaults).b(chr.f, true);

        ((cip)defaults).b(cht.f, true);//timestamp
        ((cip)defaults).b(cht.j, true);//watermark
        ((cip)defaults).b(cht.a, true);//camera model
        ((cip)defaults).b(cht.l, true);//exposure
        ((cip)defaults).b(cht.o, true);//add gps

        ((cip)defaults).c(chu.h, true);//video quality
        // derived from the current value of chu.b
        defaults.a(chu.a, ((Integer) settings.a(chu.b).b()) * 4);
        ((cip)defaults).c(chu.i, true);//video encoder optimization

        ((cip)defaults).a(chx.c, 1.0f);
        ((cip)defaults).a(chx.d, 1.0f);
        ((cip)defaults).b(chx.p, true);
        ((cip)defaults).b(chx.q, true);
        ((cip)defaults).b(chx.o, true);
        // chx.a is 5 in all three device configs.
        defaults.a(chx.a, 5);
        ((cip)defaults).c(chx.e, true);
        ((cip)defaults).c(chx.i, false);//camera motion priority
        ((cip)defaults).b(chx.l, true);
        ((cip)defaults).c(chx.j, true);//focus torch
        ((cip)defaults).c(chx.k, true);//camera volume key action

        ((cip)defaults).c(chz.c, false);
        ((cip)defaults).b(chz.g, true);
        ((cip)defaults).b(chz.f, true);

        ((cip)defaults).b(che.a, true);//face beauty

        ((cip)defaults).c(chs.g, true);//manual optimizations
        ((cip)defaults).b(chs.f, true);//zoom optimization

        ((cip)defaults).c(cid.b, false);//dngwriter
        ((cip)defaults).c(cid.c, true);//uncompressed, its matched with dng

        ((cip)defaults).t("pref_opmode_list_key", "1");
        ((cip)defaults).t("pref_opmode_manufacturer_list_key", "2");
        ((cip)defaults).t("pref_opmode_motion_key", "61456");
        ((cip)defaults).t("pref_opmode_video_key", "33041");
        ((cip)defaults).t("pref_opmode_night_key", "32793");
    }
}
