package suppliers;

import java.util.function.Supplier;
import payload.PayloadEncoding;
import transport.TransportContext;

/** Makes the event transport: kind 2 the JSON one, any other kind the proto one. */
public final class TransportFactoryProvider implements Supplier {
    public final TransportContext context;
    public final int kind;

    public TransportFactoryProvider(TransportContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Any kind other than 2 gives proto, so 0 and 1 both do; the name is always "mlkit".
        return context.getTransport("mlkit", new PayloadEncoding(kind == 2 ? "json" : "proto"));
    }
}
