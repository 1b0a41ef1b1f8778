package androidx.camera.core.impl;

/** Another name of o_2.B. */
public final class ImplUtils {

    public static void check(Object value) {
        o_2.B(value);
    }
}
