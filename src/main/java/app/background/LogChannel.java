package app.background;

import android.util.Log;

// One log level of the measurement log (tag FA): "message: value, value".
public final class LogChannel {
    private final int level;

    public LogChannel(int level) {
        this.level = level;
    }

    public void log(String message, Object... values) {
        StringBuilder text = new StringBuilder(message);
        // For example, log("Sent", 3, "x") prints "Sent: 3, x"; with no values, only the message
        // is printed.
        for (int i = 0; i < values.length; i++) {
            text.append(i == 0 ? ": " : ", ").append(values[i]);
        }
        Log.println(level, "FA", text.toString());
    }

    /**
     * The value comes before the message here, the reverse of log's order.
     */
    public void logValue(Object value, String message) {
        log(message, value);
    }

    public void logPair(String message, Object first, Object second) {
        log(message, first, second);
    }

    public void logTriple(String message, Object first, Object second, Object third) {
        log(message, first, second, third);
    }

    public void logWithCause(String message, Object first, Object second, Throwable cause) {
        log(message, first, second, cause);
    }

    public void logError(Throwable error, String message) {
        log(message, error);
    }
}
