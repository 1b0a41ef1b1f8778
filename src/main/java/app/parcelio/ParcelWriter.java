package app.parcelio;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

// Writes a record as a block: its header id, a length, then numbered fields, each itself an id,
// a length and the value. A null field is left out. ParcelReader reads the same format.
public class ParcelWriter {

    // Returns the position after the length, which finishHeader needs to fill the length in.
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(id);
        // Placeholder length, overwritten by finishHeader once the content size is known.
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // start - 4 is where the placeholder length sits, just before the content.
        parcel.setDataPosition(start - 4);
        // Counts the content only, not the id and the length; e.g. an int field gets 4.
        parcel.writeInt(end - start);
        // Returns to the end so later writes append after this block.
        parcel.setDataPosition(end);
    }

    public static void writeInt(Parcel parcel, int field, int value) {
        // A field block has the same shape as a record: id, length, then the value.
        int start = beginHeader(parcel, field);
        parcel.writeInt(value);
        finishHeader(parcel, start);
    }

    public static void writeBoolean(Parcel parcel, int field, boolean value) {
        // True is written as 1 and false as 0; the reader takes any non-zero value as true.
        writeInt(parcel, field, value ? 1 : 0);
    }

    public static void writeDouble(Parcel parcel, int field, double value) {
        int start = beginHeader(parcel, field);
        parcel.writeDouble(value);
        finishHeader(parcel, start);
    }

    public static void writeLong(Parcel parcel, int field, long value) {
        int start = beginHeader(parcel, field);
        parcel.writeLong(value);
        finishHeader(parcel, start);
    }

    public static void writeString(Parcel parcel, int field, String value) {
        if (value == null) return;
        int start = beginHeader(parcel, field);
        parcel.writeString(value);
        finishHeader(parcel, start);
    }

    public static void writeStringArray(Parcel parcel, int field, String[] value) {
        if (value == null) return;
        int start = beginHeader(parcel, field);
        parcel.writeStringArray(value);
        finishHeader(parcel, start);
    }

    public static void writeByteArray(Parcel parcel, int field, byte[] value) {
        if (value == null) return;
        int start = beginHeader(parcel, field);
        parcel.writeByteArray(value);
        finishHeader(parcel, start);
    }

    public static void writeBundle(Parcel parcel, int field, Bundle value) {
        if (value == null) return;
        int start = beginHeader(parcel, field);
        parcel.writeBundle(value);
        finishHeader(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int field, Parcelable value, int flags) {
        if (value == null) return;
        int start = beginHeader(parcel, field);
        // The nested record writes its own header inside this field's block, and its reader
        // expects that header.
        value.writeToParcel(parcel, flags);
        finishHeader(parcel, start);
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int field, T[] value, int flags) {
        if (value == null) return;
        int start = beginHeader(parcel, field);
        // Parcel.writeTypedArray writes its own count and per-element markers, which
        // createTypedArray reads back.
        parcel.writeTypedArray(value, flags);
        finishHeader(parcel, start);
    }
}
