/*
 * Checks two providers whose dependencies are passed as lambdas. AeTargetFpsRangeFactory picks the
 * auto-exposure target FPS range, either from the camera's supported ranges or from custom bounds
 * in FixBSG prefs. StreamModeProvider picks one of five StreamOutput suppliers by
 * pref_stream_opmode_key and the record speed. Outputs are compared by identity, so each is its
 * own empty anonymous object.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.hardware.camera2.CaptureRequest;
import android.util.Range;

import com.FixBSG;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {
    private final StreamOutput one = new StreamOutput() { };
    private final StreamOutput two = new StreamOutput() { };
    private final StreamOutput three = new StreamOutput() { };
    private final StreamOutput four = new StreamOutput() { };
    private final StreamOutput highSpeed = new StreamOutput() { };

    private Object aeTargetFpsRange() {
        // From these ranges the default pick is expected to be (7, 30): not the fixed (15, 15) or
        // (60, 60), nor the narrower (24, 30).
        List<Range<Integer>> ranges = List.of(new Range<>(15, 15), new Range<>(24, 30), new Range<>(7, 30), new Range<>(60, 60));
        // The factory yields a Setting that pairs the request key with its value; the key is
        // checked here and only the value is returned.
        CaptureSettingFactory.Setting<?> setting = (CaptureSettingFactory.Setting<?>)
                AeTargetFpsRangeFactory.of((CapabilitiesSource) () -> new CameraCapabilities(ranges)).get();
        assertSame(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, setting.key);
        return setting.value;
    }

    private Object stream(RecordSpeed speed, StreamOutput first) {
        // The suppliers go in as four, three, two, first and highSpeed, so picking the wrong
        // position shows up as the wrong identity.
        return new StreamModeProvider(() -> new CaptureSession() { }, (CameraConfigProvider) () -> new CameraConfig(speed),
                () -> four, () -> three, () -> two, () -> first, () -> highSpeed).get();
    }

    @Test
    public void aeTargetFpsRangeForThirtyFpsOrFromThePrefs() {
        assertEquals(new Range<>(7, 30), aeTargetFpsRange());
        // With pref_aetarget_fps_range_key 1, the lower and upper prefs give the range as they
        // are, here (10, 24), although no supported range matches it.
        FixBSG.setValue("pref_aetarget_fps_range_key", 1);
        FixBSG.setValue("pref_lower_aetarget_fps_range_key", 10);
        FixBSG.setValue("pref_upper_aetarget_fps_range_key", 24);
        assertEquals(new Range<>(10, 24), aeTargetFpsRange());
    }

    @Test(expected = IllegalArgumentException.class)
    public void customFpsBoundsOutOfOrderFail() {
        FixBSG.setValue("pref_aetarget_fps_range_key", 1);
        // The test expects the unset upper bound to be below 30, and Range rejects a lower bound
        // above its upper bound with IllegalArgumentException.
        FixBSG.setValue("pref_lower_aetarget_fps_range_key", 30);
        aeTargetFpsRange();
    }

    @Test
    public void streamOutputByPrefAndRecordSpeed() {
        // Mode 0 (unset) gives the first output. Mode 1 gives the high-speed output only for
        // HIGH_SPEED recording and the first output otherwise. Modes 2 to 4 pick two, three and
        // four.
        assertSame(one, stream(RecordSpeed.NORMAL, one));
        FixBSG.setValue("pref_stream_opmode_key", 1);
        assertSame(highSpeed, stream(RecordSpeed.HIGH_SPEED, one));
        assertSame(one, stream(RecordSpeed.NORMAL, one));
        FixBSG.setValue("pref_stream_opmode_key", 2);
        assertSame(two, stream(RecordSpeed.NORMAL, one));
        FixBSG.setValue("pref_stream_opmode_key", 3);
        assertSame(three, stream(RecordSpeed.NORMAL, one));
        FixBSG.setValue("pref_stream_opmode_key", 4);
        assertSame(four, stream(RecordSpeed.NORMAL, one));
    }

    @Test
    public void unknownStreamModeOrNoOutputFails() {
        try {
            // A null supplier result is rejected with the dependency-injection null message rather
            // than passed on.
            stream(RecordSpeed.NORMAL, null);
            fail();
        } catch (NullPointerException expected) {
            assertEquals("Cannot return null from a non-@Nullable @Provides method", expected.getMessage());
        }
        // Mode 5 matches no output and is expected to fail with an IllegalStateException naming
        // the SDK level.
        FixBSG.setValue("pref_stream_opmode_key", 5);
        try {
            stream(RecordSpeed.NORMAL, one);
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Unsupported SDK: 35", expected.getMessage());
        }
    }
}
