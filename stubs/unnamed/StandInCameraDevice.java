package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.impl.CameraMetadataNative;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for a camera device, which can't be had. It keeps what each call received and answers
 * a session request as a device does, with onConfigured on the caller's handler or executor; once
 * closed, it refuses every call with IllegalStateException.
 */
public final class StandInCameraDevice extends CameraDevice {
    private final String id;
    private boolean closed;
    public String sessionKind;
    public List<?> outputs;
    public int operatingMode;
    public int template;
    public SessionConfiguration sessionConfiguration;

    public StandInCameraDevice(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public CaptureRequest.Builder createCaptureRequest(int templateType) {
        checkOpen();
        template = templateType;
        // The builder starts from empty metadata here, while a real device fills it with the
        // template's defaults.
        return new CaptureRequest.Builder(new CameraMetadataNative(), false, CameraCaptureSession.SESSION_ID_NONE, id, Collections.emptySet());
    }

    @Override
    public void createCaptureSession(List<Surface> list, CameraCaptureSession.StateCallback callback, Handler handler) {
        open("plain", list, 0, callback, handler);
    }

    @Override
    public void createCaptureSessionByOutputConfigurations(List<OutputConfiguration> list, CameraCaptureSession.StateCallback callback, Handler handler) {
        open("output configurations", list, 0, callback, handler);
    }

    @Override
    public void createConstrainedHighSpeedCaptureSession(List<Surface> list, CameraCaptureSession.StateCallback callback, Handler handler) {
        open("high speed", list, 0, callback, handler);
    }

    @Override
    public void createCustomCaptureSession(InputConfiguration input, List<OutputConfiguration> list, int mode, CameraCaptureSession.StateCallback callback, Handler handler) {
        open("custom", list, mode, callback, handler);
    }

    @Override
    public void createCaptureSession(SessionConfiguration config) {
        sessionConfiguration = config;
        open("configuration", config.getOutputConfigurations(), config.getSessionType(), config.getStateCallback(), config.getExecutor());
    }

    @Override
    public void createReprocessableCaptureSession(InputConfiguration input, List<Surface> list, CameraCaptureSession.StateCallback callback, Handler handler) {
        // This throws here, where a device that supports reprocessing creates the session.
        throw new UnsupportedOperationException();
    }

    @Override
    public void createReprocessableCaptureSessionByConfigurations(InputConfiguration input, List<OutputConfiguration> list, CameraCaptureSession.StateCallback callback, Handler handler) {
        throw new UnsupportedOperationException();
    }

    @Override
    public CaptureRequest.Builder createReprocessCaptureRequest(TotalCaptureResult result) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void close() {
        // Closing only sets the flag, while a real device also sends onClosed to its state
        // callback.
        closed = true;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("CameraDevice was already closed");
        }
    }

    private void open(String kind, List<?> list, int mode, CameraCaptureSession.StateCallback callback, Handler handler) {
        open(kind, list, mode, callback, new Handler(handler != null ? handler.getLooper() : Looper.getMainLooper())::post);
    }

    private void open(String kind, List<?> list, int mode, CameraCaptureSession.StateCallback callback, Executor executor) {
        checkOpen();
        sessionKind = kind;
        outputs = list;
        operatingMode = mode;
        // The callback here is always onConfigured, while a real device sends onConfigureFailed
        // when the outputs can't be configured.
        executor.execute(() -> callback.onConfigured(new Session()));
    }

    /** The session that the device answers with. */
    private final class Session extends CameraCaptureSession {
        @Override public CameraDevice getDevice() { return StandInCameraDevice.this; }
        @Override public void prepare(Surface surface) { }
        @Override public void prepare(int maxCount, Surface surface) { }
        @Override public void tearDown(Surface surface) { }
        @Override public void finalizeOutputConfigurations(List<OutputConfiguration> configs) { }
        /**
         * Captures here submit nothing and return 0, while a real session returns a sequence id
         * and reports results to the listener.
         */
        @Override public int capture(CaptureRequest request, CaptureCallback listener, Handler handler) { return 0; }
        @Override public int captureBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) { return 0; }
        @Override public int setRepeatingRequest(CaptureRequest request, CaptureCallback listener, Handler handler) { return 0; }
        @Override public int setRepeatingBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) { return 0; }
        @Override public void stopRepeating() { }
        @Override public void abortCaptures() { }
        @Override public boolean isReprocessable() { return false; }
        @Override public Surface getInputSurface() { return null; }
        @Override public void close() { }
    }
}
