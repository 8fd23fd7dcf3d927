/*
 * Picks which StreamOutput provider supplies the stream, based on the pref_stream_opmode_key menu
 * value and, for mode 1, the configured record speed. The choice is made again on every get call.
 */
package unnamed;

import android.os.Build;

import com.FixBSG;

public final class StreamModeProvider implements ObjectProvider {
  private final DependencyProvider configProvider;
  private final DependencyProvider highSpeedProvider;
  private final DependencyProvider mode1Provider;
  private final DependencyProvider mode2Provider;
  private final DependencyProvider mode3Provider;
  private final DependencyProvider mode4Provider;
  private final DependencyProvider sessionProvider;

  /**
   * Mode providers arrive in reverse order, four down to one, and each is stored in the field for
   * its own mode.
   */
  public StreamModeProvider(
      DependencyProvider sessionProvider,
      DependencyProvider configProvider,
      DependencyProvider four,
      DependencyProvider three,
      DependencyProvider two,
      DependencyProvider one,
      DependencyProvider highSpeedProvider
  ) {
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.mode4Provider = four;
    this.mode3Provider = three;
    this.mode2Provider = two;
    this.mode1Provider = one;
    this.highSpeedProvider = highSpeedProvider;

  }

  @Override
  public final Object get() {
    StreamOutput result;
    int mode;

    CaptureSession session = ((CaptureSession) this.sessionProvider.get());
    // The config provider is cast to CameraConfigProvider, so a provider of another type fails
    // here with a ClassCastException before the mode is read.
    CameraConfig config = ((CameraConfigProvider) this.configProvider).get();
    mode = FixBSG.MenuValue("pref_stream_opmode_key");
    // Mode 0 and mode 1 at normal speed both use mode1Provider. For example, mode 1 with
    // RecordSpeed.HIGH_SPEED goes to highSpeedProvider instead.
    if (mode == 0) {
      result = (StreamOutput) mode1Provider.get();
    } else if (mode == 1 && config.getRecordSpeed().equals(RecordSpeed.HIGH_SPEED)) {
      result = (StreamOutput) highSpeedProvider.get();
    } else if (mode == 1) {
      result = (StreamOutput) mode1Provider.get();
    } else if (mode == 2) {
      result = (StreamOutput) mode2Provider.get();
    } else if (mode == 3) {
      result = (StreamOutput) mode3Provider.get();
    } else {
      // Any value other than 0 to 4 throws, and the message reports the SDK level, not the mode
      // value.
      if (mode != 4) {
        throw new IllegalStateException("Unsupported SDK: " + Build.VERSION.SDK_INT);
      }
      result = (StreamOutput) mode4Provider.get();
    }

    // A null from the chosen provider is turned into a failure here instead of being returned.
    return ProvisionChecks.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }


}
