package app.encoding;

import android.os.Build;
import android.util.Log;

/**
 * Wrapper around android.util.Log that checks a level before logging and shortens tags where
 * needed.
 */
public abstract class Logger {
    public static int minLevel;
    
    static {
        // Debug and higher are logged unless minLevel is raised.
        Logger.minLevel = Log.DEBUG;
    }
    
    public static void debug(final String s, final String s2) {
        final String truncateTag = truncateTag(s);
        if (isLoggable(truncateTag, Log.DEBUG)) {
            Log.d(truncateTag, s2);
        }
    }
    
    public static void error(final String s, final String s2) {
        final String truncateTag = truncateTag(s);
        if (isLoggable(truncateTag, Log.ERROR)) {
            Log.e(truncateTag, s2);
        }
    }
    
    public static void error(final String s, final String s2, final Throwable t) {
        final String truncateTag = truncateTag(s);
        if (isLoggable(truncateTag, Log.ERROR)) {
            Log.e(truncateTag, s2, t);
        }
    }
    
    public static boolean isDebugLoggable(final String s) {
        return isLoggable(truncateTag(s), Log.DEBUG);
    }
    
    public static boolean isLoggable(final String s, final int n) {
        // Logs when the level reaches minLevel, or when the platform enables that tag at that
        // level.
        return Logger.minLevel <= n || Log.isLoggable(s, n);
    }
    
    public static String truncateTag(final String s) {
        // Tags are cut to 23 characters only on API 25 and below, where Log enforces that limit on
        // tag length.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            if (23 < s.length()) {
                return s.substring(0, 23);
            }
        }
        return s;
    }
    
    public static void warn(final String s, final String s2) {
        final String truncateTag = truncateTag(s);
        if (isLoggable(truncateTag, Log.WARN)) {
            Log.w(truncateTag, s2);
        }
    }
    
    public static void warn(final String s, final String s2, final Throwable t) {
        final String truncateTag = truncateTag(s);
        if (isLoggable(truncateTag, Log.WARN)) {
            Log.w(truncateTag, s2, t);
        }
    }
}
