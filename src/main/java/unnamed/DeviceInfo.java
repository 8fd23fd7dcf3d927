/*
 * Each check compares Build.MODEL with exact strings or prefixes, and is48MP and isFrontAux
 * combine the single checks, so adding a model to one check changes those combined answers too.
 */
package unnamed;

import android.os.Build;

/**
 * Tells the device apart by its model name, read on each call.
 */
public final class DeviceInfo {

    // ZenFone 6
    public boolean isAsus2019() {
        return Build.MODEL.equals("ASUS_I01WD");
    }

    // ZenFone 7 and 7 Pro
    public boolean isZenfone7() {
        return Build.MODEL.equals("ASUS_I002D");
    }

    // ROG Phone 3
    public boolean isRogPhone3() {
        return Build.MODEL.equals("ASUS_I003D") || Build.MODEL.equals("ASUS_I003DD");
    }

    // OnePlus 7 series
    public boolean isOnePlus2019() {
        // Prefix match: any model beginning GM19 or HD19 passes, such as the GM1913 that
        // ButtonsTest sets.
        return Build.MODEL.startsWith("GM19") || Build.MODEL.startsWith("HD19");
    }

    // OnePlus 8 series
    public boolean isOnePlus2020() {
        return Build.MODEL.startsWith("IN20") || Build.MODEL.startsWith("KB20");
    }

    public boolean is48MP() {
        return isAsus2019() || isOnePlus2019() || isOnePlus2020();
    }

    // The flip camera turns the aux lenses to the front.
    public boolean isFrontAux() {
        return isAsus2019() || isZenfone7();
    }
}
