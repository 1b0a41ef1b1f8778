/*
 * Enumerates barcode type constants, each carrying a fixed integer code from 0 to 3 that getValue
 * returns.
 */
package app.encoding;

public enum BarcodeType implements IntEnum {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);

    private final int value;

    BarcodeType(final int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
