package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for the host camera app: runs work on the main thread. */
public final class MainExecutor {
    public static final Executor executor = command -> new Handler(Looper.getMainLooper()).post(command);
}
