package androidx.camera.core.impl;

import java.util.HashMap;

/** Camera config options; a() takes a snapshot that later changes to the source do not reach. */
public class w0_2 {

    public final HashMap<Object, Object> options;

    w0_2(HashMap<Object, Object> options) {
        this.options = options;
    }

    public static w0_2 a(w0_2 config) {
        return new w0_2(new HashMap<>(config.options));
    }
}
