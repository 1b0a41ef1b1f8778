package androidx.camera.core.impl;

import java.util.HashMap;

/** Camera config options; from() takes a snapshot that later changes to the source do not reach. */
public class OptionsBundle {

    public final HashMap<Object, Object> options;

    OptionsBundle(HashMap<Object, Object> options) {
        this.options = options;
    }

    public static OptionsBundle from(OptionsBundle config) {
        // The map is copied, so the two bundles change independently, but the keys and values
        // themselves are shared.
        return new OptionsBundle(new HashMap<>(config.options));
    }
}
