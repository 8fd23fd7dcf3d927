package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import java.util.List;

/** Stand-in for the host camera app: conversions to the platform's camera types. */
public final class CameraUtils {
    public static List<OutputConfiguration> toOutputConfigs(List<Surface> list) {
        return OutputConfigUtils.toOutputConfigs(list, MainExecutor.executor);
    }

    public static CaptureRequest toCaptureRequest(SessionParamsHolder params) {
        return params.builder.build();
    }
}
