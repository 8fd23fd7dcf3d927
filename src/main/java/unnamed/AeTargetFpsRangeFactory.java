/*
 * Supplies the auto-exposure target FPS range capture setting. get() reads the supported ranges
 * from the capabilities provider, then either asks FpsRangeSelector for one with 30 or builds a
 * fixed range from two menu preferences, and wraps the result as a CONTROL_AE_TARGET_FPS_RANGE
 * setting.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.util.Range;

import com.FixBSG;

import java.util.List;

public final class AeTargetFpsRangeFactory implements ObjectProvider {

    private final DependencyProvider capabilitiesProvider;

    public AeTargetFpsRangeFactory(DependencyProvider capabilitiesProvider) {
        this.capabilitiesProvider = capabilitiesProvider;
    }

    public static AeTargetFpsRangeFactory of(DependencyProvider capabilitiesProvider) {
        return new AeTargetFpsRangeFactory(capabilitiesProvider);
    }

    @Override
    public final Object get() {
        // The provider is cast to CapabilitiesSource, so any other provider type fails here with
        // ClassCastException.
        CameraCapabilities cap = ((CapabilitiesSource) capabilitiesProvider).get();
        List<Range<Integer>> fpsRanges = cap.getSupportedFpsRanges();
        int mode = FixBSG.MenuValue("pref_aetarget_fps_range_key");
        Range<Integer> fpsRange;
        // Menu value 0 selects from the supported list; any other value uses the preference
        // bounds.
        if (mode == 0) {
            fpsRange = FpsRangeSelector.select(fpsRanges, 30);
        }else{
            // Lower 24 and upper 60 give [24, 60]; a lower bound above the upper makes Range throw
            // IllegalArgumentException.
            fpsRange = new Range<>(Integer.valueOf(FixBSG.MenuValue("pref_lower_aetarget_fps_range_key")),Integer.valueOf(FixBSG.MenuValue("pref_upper_aetarget_fps_range_key")));
        }
        // A null setting fails this check with the given message instead of reaching the caller.
        return ProvisionChecks.checkNotNull(CaptureSettingFactory.create(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, fpsRange), "Cannot return null from a non-@Nullable @Provides method");
    }
}
