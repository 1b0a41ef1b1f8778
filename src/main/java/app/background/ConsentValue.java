package app.background;

// One consent value; code is its character in the stored consent string.
public enum ConsentValue {
    UNINITIALIZED('-'),
    POLICY('+'),
    DENIED('0'),
    GRANTED('1');

    public final char code;

    ConsentValue(char code) {
        this.code = code;
    }

    public static ConsentValue of(char code) {
        for (ConsentValue value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        // An unknown character falls back to UNINITIALIZED rather than throwing.
        return UNINITIALIZED;
    }

    public static ConsentValue of(Boolean granted) {
        // Null means no answer, not a denial.
        return granted == null ? UNINITIALIZED : granted ? GRANTED : DENIED;
    }

    // Bundles carry "granted" or "denied".
    public static ConsentValue parse(String text) {
        // Matching is case-sensitive; any other text, null included, gives UNINITIALIZED.
        return "granted".equals(text) ? GRANTED : "denied".equals(text) ? DENIED : UNINITIALIZED;
    }
}
