/*
 * Checks ListenerHub without Robolectric. The tests cover listener registration through handles,
 * and that enabling sends nothing while disabling sends onDisabled. They also cover how the astro
 * active and override flags follow FixBSG.sAstro, the lens facing and the CameraSettings check
 * passed to the constructor. Every update, even one that leaves a flag off, reaches listeners as
 * onAstroStateChanged, and the recorded strings keep the order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.FixBSG;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ListenerHubTest {
    private final List<String> calls = new ArrayList<>();
    /**
     * Records each callback as a string, so one list shows both the order and the arguments.
     */
    private final CaptureListener listener = new CaptureListener() {
        @Override
        public void onDisabled() {
            calls.add("disabled");
        }

        @Override
        public void onAstroStateChanged(boolean state, boolean active) {
            calls.add("astro " + state + " " + active);
        }

        @Override
        public void onCleared() {
            calls.add("cleared");
        }
    };

    @Test
    public void listenersAreAddedOnceAndRemovedByTheirHandle() {
        ListenerHub hub = new ListenerHub(feature -> true);
        ListenerHandle handle = hub.addListener(listener);
        // The second add of the same listener gives a handle whose close leaves it registered, and
        // the listener is still called only once per event.
        hub.addListener(listener).close();
        // Enabling is expected to send no callback; only disabling records one.
        hub.setEnabled(true);
        hub.setEnabled(false);
        hub.notifyCleared();
        assertEquals(List.of("disabled", "cleared"), calls);

        // Closing the first handle removes the listener, so these calls record nothing.
        handle.close();
        hub.setEnabled(false);
        hub.notifyCleared();
        assertEquals(2, calls.size());
    }

    @Test
    public void astroStateFollowsTheAddOnsOptionAndTheFacing() {
        ListenerHub hub = new ListenerHub(feature -> true);
        hub.addListener(listener);
        // With sAstro 0 neither flag turns on, but each update still notifies: the second argument
        // is true for the active flag and false for the override.
        FixBSG.sAstro = 0;
        hub.updateAstroActive(true, CameraFacing.BACK);
        assertFalse(hub.isAstroActive());
        hub.updateAstroOverride(true, CameraFacing.BACK);
        assertFalse(hub.isAstroOverride());

        // With sAstro 1 the active flag turns on even when passed false for the front lens, while
        // the override needs true and the back lens.
        FixBSG.sAstro = 1;
        hub.updateAstroActive(false, CameraFacing.FRONT);
        assertTrue(hub.isAstroActive());
        hub.updateAstroOverride(true, CameraFacing.FRONT);
        assertFalse(hub.isAstroOverride());
        hub.updateAstroOverride(true, CameraFacing.BACK);
        assertTrue(hub.isAstroOverride());
        assertEquals(List.of("astro false true", "astro false false", "astro true true", "astro false false",
                "astro true false"), calls);
    }

    @Test
    public void astroStateStaysWhileTheFeatureIsOff() {
        // A settings check that refuses every feature makes both updates change nothing and notify
        // no one, even with sAstro 1.
        ListenerHub hub = new ListenerHub(feature -> false);
        hub.addListener(listener);
        FixBSG.sAstro = 1;
        hub.updateAstroActive(true, CameraFacing.BACK);
        hub.updateAstroOverride(true, CameraFacing.BACK);
        assertFalse(hub.isAstroActive() || hub.isAstroOverride());
        assertTrue(calls.isEmpty());
    }
}
