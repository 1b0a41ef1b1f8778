package registry;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import payload.PayloadEncoding;

/** The upload destination and the payload encodings it accepts. */
public final class TransportRegistry {
    public static final TransportRegistry INSTANCE = new TransportRegistry();
    /**
     * Unmodifiable; equality by name lets contains(new PayloadEncoding("json")) find an entry.
     */
    public static final Set SUPPORTED_ENCODINGS = Collections.unmodifiableSet(
            new HashSet(Arrays.asList(new PayloadEncoding("proto"), new PayloadEncoding("json"))));
}
