/*
 * Keeps a set of capture listeners and broadcasts disable, astro and cleared events to them.
 * State-changing methods are synchronized, and the copy-on-write list lets a listener remove
 * itself during a callback without disturbing the loop. Astro updates only take effect when
 * ASTRO_MODE is enabled in settings, and both are further gated by FixBSG.sAstro and camera
 * facing.
 */
package unnamed;

import android.util.Log;

import com.FixBSG;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerHub {

    public final CameraSettings settings;

    private final List<CaptureListener> listeners = new CopyOnWriteArrayList<>();
    private boolean enabled = false;
    private boolean astroActive = false;
    private boolean astroOverride = false;

    public ListenerHub(CameraSettings settings) {
        this.settings = settings;
    }

    /**
     * Adding a listener already present returns a handle that does nothing, so only the first
     * handle removes it.
     */
    public final synchronized ListenerHandle addListener(final CaptureListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            return () -> removeListener(listener);
        }

        return new NoopListenerHandle();
    }

    public final synchronized void setEnabled(boolean v) {
        enabled = v;

        // Only disabling notifies listeners; enabling just sets the flag.
        if (!enabled) {
            for (CaptureListener l : listeners) {
                l.onDisabled();
            }
        }
    }

    public final synchronized void updateAstroActive(boolean active, CameraFacing cameraFacing) {
        if (settings.isEnabled(CameraFeature.ASTRO_MODE)) {
            // With sAstro 0, (0 & 1) is 0 so active becomes false; any nonzero sAstro forces true,
            // so the passed-in value never survives.
            if (FixBSG.sAstro == 0) {
                active = (FixBSG.sAstro & 1) != 0;
                if (cameraFacing.equals(CameraFacing.FRONT)){active = false;}
            } else {
                active = true;
            }
            astroActive = active;

            for (CaptureListener l : listeners) {
                // The true flag sets this call apart from the override update, which passes false.
                l.onAstroStateChanged(astroActive, true);
            }
        }
    }

    public final synchronized boolean isAstroActive() {

        return astroActive;
    }


    public final void astroLog(boolean extended) {
        Log.d("GCam","camera.cuttle.extended: " + extended);
    }

    public final synchronized void removeListener(CaptureListener listener) {
        listeners.remove(listener);
    }

    public final synchronized void updateAstroOverride(boolean override, CameraFacing cameraFacing) {
        if (settings.isEnabled(CameraFeature.ASTRO_MODE)) {
            // A front camera or sAstro of 0 clears the override; otherwise the caller's value is
            // kept.
            if (cameraFacing.equals(CameraFacing.FRONT)) override = false;

            if (FixBSG.sAstro == 0) override = false;

            astroOverride = override;

            for (CaptureListener l : listeners) {
                l.onAstroStateChanged(astroOverride, false);
            }
        }
    }

    public final synchronized boolean isAstroOverride() {
        return astroOverride;
    }

    public final synchronized boolean isEnabled() {
        return enabled;
    }

    /**
     * Notifies listeners without changing any stored state.
     */
    public final synchronized void notifyCleared() {
        for (CaptureListener l : listeners) {
            l.onCleared();
        }
    }
}
