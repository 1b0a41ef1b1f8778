/*
 * Static wrapper around android.util.Log that shortens tags for older Android versions, then logs
 * only when the level clears minLevel or the system reports the tag loggable. Every logging method
 * first shortens the tag, then checks isLoggable, then writes.
 */
package app.encoding;

import android.os.Build;
import android.util.Log;

public abstract class Logger {
    /**
     * Global threshold: a level at or above it always logs, and a lower level logs only if
     * Log.isLoggable allows it for the tag.
     */
    public static int minLevel;
    
    static {
        // Debug and higher are logged unless minLevel is raised.
        Logger.minLevel = Log.DEBUG;
    }
    
    public static void debug(final String tag, final String message) {
        final String truncateTag = truncateTag(tag);
        if (isLoggable(truncateTag, Log.DEBUG)) {
            Log.d(truncateTag, message);
        }
    }
    
    public static void error(final String tag, final String message) {
        final String truncateTag = truncateTag(tag);
        if (isLoggable(truncateTag, Log.ERROR)) {
            Log.e(truncateTag, message);
        }
    }
    
    public static void error(final String tag, final String message, final Throwable throwable) {
        final String truncateTag = truncateTag(tag);
        if (isLoggable(truncateTag, Log.ERROR)) {
            Log.e(truncateTag, message, throwable);
        }
    }
    
    /**
     * Lets callers skip building an expensive debug message when it would not be logged.
     */
    public static boolean isDebugLoggable(final String tag) {
        return isLoggable(truncateTag(tag), Log.DEBUG);
    }
    
    /**
     * Example: with minLevel at DEBUG, WARN logs unconditionally, while VERBOSE is below the
     * threshold and depends on Log.isLoggable for the tag.
     */
    public static boolean isLoggable(final String tag, final int level) {
        return Logger.minLevel <= level || Log.isLoggable(tag, level);
    }
    
    /**
     * On API 25 and below, Log.isLoggable throws IllegalArgumentException for tags over 23
     * characters, so longer tags are cut. Example: a 30-character tag keeps its first 23
     * characters; on newer versions it passes unchanged.
     */
    public static String truncateTag(final String tag) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            if (23 < tag.length()) {
                return tag.substring(0, 23);
            }
        }
        return tag;
    }
    
    public static void warn(final String tag, final String message) {
        final String truncateTag = truncateTag(tag);
        if (isLoggable(truncateTag, Log.WARN)) {
            Log.w(truncateTag, message);
        }
    }
    
    public static void warn(final String tag, final String message, final Throwable throwable) {
        final String truncateTag = truncateTag(tag);
        if (isLoggable(truncateTag, Log.WARN)) {
            Log.w(truncateTag, message, throwable);
        }
    }
}
