package unnamed;

import android.os.Handler;

import java.util.List;

/** Stand-in for the host camera app: the camera device as the host uses it. */
public interface CameraDeviceAdapter {
    String getId();

    CaptureRequestBuilder createCaptureRequest(int templateType);

    void createCaptureSession(List list, SessionStateCallback sessionStateCallback, Handler handler) throws CameraException;

    void createCaptureSessionWithConfig(SessionConfig sessionConfig);

    void createConstrainedHighSpeedSession(List list, SessionStateCallback sessionStateCallback, Handler handler) throws CameraException;

    void createCaptureSessionByMode(List list, SessionStateCallback sessionStateCallback, Handler handler) throws CameraException;

    void close();
}
