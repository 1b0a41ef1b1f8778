package androidx.camera.core.impl;

/** Call-site helper left by the renaming. */
public final class o_2 {

    // Its callers only hand it a value (most then throw); nothing beyond taking the value is implied.
    public static void B(Object value) {
    }
}
