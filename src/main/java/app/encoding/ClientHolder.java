/*
 * Holds a sequence counter that starts at -1 and a TelemetryClient built for the given Context
 * with options labelled "mlkit:vision"; both fields are typed Object, so readers must cast them.
 */
package app.encoding;

import android.content.Context;

import java.util.concurrent.atomic.AtomicLong;

public final class ClientHolder
{
    public Object sequenceNumber;
    public Object client;

    public ClientHolder(Context context) {
        this.sequenceNumber = new AtomicLong(-1L);
        app.logging.TelemetryOptions under = new app.logging.TelemetryOptions("mlkit:vision");
        client = new app.logging.TelemetryClient(context, under);
    }
}
