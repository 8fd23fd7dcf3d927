package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Stand-in for the host camera app: an output configuration for each surface. */
public final class OutputConfigUtils {
    public static List<OutputConfiguration> toOutputConfigs(List<Surface> outputs, Executor executor) {
        List<OutputConfiguration> configs = new ArrayList<>();
        for (Surface surface : outputs) {
            configs.add(new OutputConfiguration(surface));
        }
        return configs;
    }
}
