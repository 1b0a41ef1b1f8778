package app.util;

import android.os.Looper;

public final class ThreadChecks {
    public static boolean isMainThread() {
        // False on any thread without a looper, where myLooper returns null.
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
