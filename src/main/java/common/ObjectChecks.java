package common;

import java.util.Objects;

/** Null-safe equality and argument checks; the ObjectsHelper names inherit these. */
public class ObjectChecks {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /**
     * Returns value when it is 0 or more; -1 throws IllegalArgumentException whose message is just
     * name.
     */
    public static int checkNonNegative(String name, int value) {
        if (value < 0) {
            throw new IllegalArgumentException(name);
        }
        return value;
    }
}
