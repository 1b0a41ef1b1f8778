package androidx.camera.core.impl;

/**
 * Only holds static helpers; it has no state.
 */
public final class ImplUtils {

    // Its callers only hand it a value (most then throw); nothing beyond taking the value is implied.
    public static void check(Object value) {
    }
}
