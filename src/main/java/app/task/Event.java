package app.task;

import app.encoding.EncoderRegistry;
import app.encoding.FieldNames;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/** A log event: field values in the order given, serialized as JSON (type 0) or protobuf. */
public final class Event {
    public final int priority;
    /**
     * The linked map keeps insertion order, which both encodings follow; putting a field again
     * keeps its place.
     */
    public final LinkedHashMap fields = new LinkedHashMap();

    public Event(int priority) {
        this.priority = priority;
    }

    public final Event put(encoders.FieldDescriptor field, Object value) {
        fields.put(field, value);
        return this;
    }

    public final byte[] toBytes(int type) {
        try {
            // Any type other than 0 writes protobuf.
            if (type == 0) {
                JSONObject json = new JSONObject();
                for (Object entry : fields.entrySet()) {
                    // Keys are field names, so two descriptors with the same name leave only the
                    // later value.
                    json.put(((encoders.FieldDescriptor) ((Map.Entry) entry).getKey()).name, ((Map.Entry) entry).getValue());
                }
                return json.toString().getBytes(StandardCharsets.UTF_8);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            FieldNames writer = new FieldNames(out, new EncoderRegistry());
            for (Object entry : fields.entrySet()) {
                writer.add((encoders.FieldDescriptor) ((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
            }
            return out.toByteArray();
        } catch (IOException | JSONException e) {
            // Both checked failures become the unchecked EncodingException, which keeps only their
            // text.
            throw new encoders.EncodingException(e.toString());
        }
    }
}
