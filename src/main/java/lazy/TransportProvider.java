package lazy;

import java.util.function.Supplier;

/** Asks its supplier once, on the first get, and keeps the value. */
public final class TransportProvider {
    public Supplier supplier;
    public Object value;

    public TransportProvider(Supplier supplier) {
        this.supplier = supplier;
    }

    public final synchronized Object get() {
        // A null supplier means it was already asked; if supplier.get throws, supplier stays set
        // and the next get asks again.
        if (supplier != null) {
            value = supplier.get();
            supplier = null;
        }
        return value;
    }
}
