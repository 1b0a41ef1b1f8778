// Stand-in for the remote upload backend behind the event transports (the log collection
// service is not on this machine): it keeps every event it is sent, with its transport.
package transport;

import java.util.ArrayList;
import payload.EncodedEvent;

public final class UploadBackend {
    public static final ArrayList<Transport> transports = new ArrayList<>();
    public static final ArrayList<EncodedEvent> events = new ArrayList<>();

    static synchronized void upload(Transport transport, EncodedEvent event) {
        transports.add(transport);
        events.add(event);
    }
}
