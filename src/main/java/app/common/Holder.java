package app.common;

import app.registry.ComponentRegistry;

/** A kind-tagged box around one value. */
public final class Holder {
    public final int kind;
    public final Object value;

    public Holder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public Holder(ComponentRegistry registry, int kind) {
        // Stores the registry as the value; the arguments come in the opposite order to the other
        // constructor.
        this(kind, registry);
    }
}
