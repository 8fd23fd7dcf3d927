package unnamed;

import android.view.Surface;

import java.util.List;
import java.util.concurrent.Executor;

/** Stand-in for the host camera app: the parts of a session configuration. */
public final class SessionConfigImpl implements SessionConfig {
    public final int sessionType;
    public final List<Surface> outputs;
    public final Executor executor;
    public final SessionStateCallback callback;
    public final SessionParamsHolder params;

    public SessionConfigImpl(int sessionType, List<Surface> outputs, Executor executor,
            SessionStateCallback callback, SessionParamsHolder params) {
        this.sessionType = sessionType;
        this.outputs = outputs;
        this.executor = executor;
        this.callback = callback;
        this.params = params;
    }
}
