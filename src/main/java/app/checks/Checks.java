package app.checks;

import android.text.TextUtils;

/** Precondition checks shared by the runtimes; the other Checks names inherit these. */
public class Checks {

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            // Returning the value lets a check sit inside an expression.
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static String checkNotEmpty(String value) {
        // TextUtils.isEmpty is true for both null and "".
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            // A bad state throws IllegalStateException, while check below throws
            // IllegalArgumentException for bad arguments.
            throw new IllegalStateException();
        }
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
