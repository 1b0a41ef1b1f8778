package app.background;

import android.os.Bundle;

import java.util.EnumMap;

// Consent per type and the source it came from; a lower source value has precedence.
public final class ConsentState {
    public final EnumMap<ConsentType, ConsentValue> values;
    public final int source;

    public ConsentState(EnumMap<ConsentType, ConsentValue> values, int source) {
        this.values = values;
        this.source = source;
    }

    public ConsentState(int source) {
        this(new EnumMap<>(ConsentType.class), source);
    }

    public static boolean hasPrecedence(int source, int storedSource) {
        // A lower value wins and ties pass, so a source may overwrite its own record. For example,
        // 30 may replace 40, but 40 may not replace 30.
        return source <= storedSource;
    }

    public static ConsentState fromBundle(int source, Bundle bundle) {
        EnumMap<ConsentType, ConsentValue> values = new EnumMap<>(ConsentType.class);
        for (ConsentType type : ConsentType.values()) {
            // A missing or unknown string reads as UNINITIALIZED, so every type gets an entry.
            values.put(type, ConsentValue.parse(bundle.getString(type.key)));
        }
        return new ConsentState(values, source);
    }

    // "G1" followed by one code per type.
    public static ConsentState fromString(String encoded, int source) {
        EnumMap<ConsentType, ConsentValue> values = new EnumMap<>(ConsentType.class);
        // Null, or anything without the G1 prefix, gives an empty state.
        if (encoded != null && encoded.startsWith("G1")) {
            for (ConsentType type : ConsentType.values()) {
                // Types past the end of the string stay absent. For example, "G11" sets only
                // AD_STORAGE, at index 2.
                if (encoded.length() > type.ordinal() + 2) {
                    values.put(type, ConsentValue.of(encoded.charAt(type.ordinal() + 2)));
                }
            }
        }
        return new ConsentState(values, source);
    }

    public ConsentValue get(ConsentType type) {
        ConsentValue value = values.get(type);
        // Absent types read as UNINITIALIZED, never null.
        return value == null ? ConsentValue.UNINITIALIZED : value;
    }

    public boolean isSpecified() {
        for (ConsentType type : ConsentType.values()) {
            if (get(type) != ConsentValue.UNINITIALIZED) {
                return true;
            }
        }
        return false;
    }

    // Only an explicit denial withholds consent.
    public boolean isGranted(ConsentType type) {
        return get(type) != ConsentValue.DENIED;
    }

    public boolean allowsAnalytics() {
        return isGranted(ConsentType.ANALYTICS_STORAGE);
    }

    public String encode() {
        // G1 followed by codes in enum order. Granted analytics alone gives "G1-1-", so reordering
        // ConsentType changes stored strings.
        StringBuilder encoded = new StringBuilder("G1");
        for (ConsentType type : ConsentType.values()) {
            encoded.append(get(type).code);
        }
        return encoded.toString();
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        for (ConsentType type : ConsentType.values()) {
            // POLICY and UNINITIALIZED are left out, so fromBundle reads both back as
            // UNINITIALIZED.
            if (get(type) == ConsentValue.GRANTED || get(type) == ConsentValue.DENIED) {
                bundle.putString(type.key, get(type) == ConsentValue.GRANTED ? "granted" : "denied");
            }
        }
        return bundle;
    }

    @Override
    public String toString() {
        // For example, "G1-1-@30".
        return encode() + "@" + source;
    }
}
