package androidx.camera.core.impl;

import java.util.HashMap;

/** Mutable camera config options. */
public final class u0_2 extends w0_2 {

    private u0_2() {
        super(new HashMap<>());
    }

    public static u0_2 d() {
        return new u0_2();
    }
}
