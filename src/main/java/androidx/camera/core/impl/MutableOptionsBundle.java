package androidx.camera.core.impl;

import java.util.HashMap;

/** Mutable camera config options. */
public final class MutableOptionsBundle extends OptionsBundle {

    private MutableOptionsBundle() {
        super(new HashMap<>());
    }

    /**
     * Starts with its own empty map; the private constructor makes this the only way to create
     * one.
     */
    public static MutableOptionsBundle create() {
        return new MutableOptionsBundle();
    }
}
