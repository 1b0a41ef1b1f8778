package app.encoding;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;

import app.background.ValueBundle;
import app.parcelio.ParcelReader;

// The CREATOR of every record that app.parcelio.ParcelWriter writes; kind names the record.
// RecordCreator, TypedCreator and the ParcelCreator/IndexedCreator of other packages are this one.
public class ParcelCreator implements Parcelable.Creator {
    /**
     * Selects both the field layout in fields() and the built class in type(), so the two must
     * always agree.
     */
    private final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    // The value type of each field id, from id 0, as the record's writeToParcel writes it:
    // i int, z boolean, d double, j long, s String, a String[], b byte[], B Bundle, p Point[],
    // a number the kind of a nested record, - no field.
    private String fields() {
        switch (this.kind) {
            case 2: return "- i a";
            // Fields 7 to 15 are nested records in the order the Barcode constructor takes them,
            // which is why 38 comes before 37.
            case 3: return "- - i s s i p 30 31 32 33 34 35 36 38 37 b z d";
            case 6: return "- i i i i i i z s";
            case 7: return "- s s s s s 6 6";
            // Kinds 11 and 35 share one layout but build different classes below.
            case 11: case 35: return "- d d";
            case 12: return "- s s s s s s s";
            case 21: return "- - s s s s s s s s s s s s s s";
            case 22: return "- - i s s s";
            case 23: return "- - d d";
            case 24: return "- - B";
            case 28: return "- - s s i";
            case 30: return "- s s s";
            case 31: return "- s";
            case 32: case 33: return "- s s";
            case 34: return "- s s i";
            case 36: return "- s s s a a";
            case 37: return "- s s s s j j";
            case 38: return "-";
            case 40: return "- i i";
            case 41: return "- i";
            // Thrown before anything is read, so an unknown kind leaves the parcel untouched.
            default: throw new IllegalArgumentException("Unknown record kind " + this.kind);
        }
    }

    public final Object createFromParcel(Parcel parcel) {
        // Entry i is the type of field id i; e.g. kind 2 gives "-", "i", "a", so field 1 is an int
        // and field 2 a String array.
        String[] types = fields().split(" ");
        // A field the writer left out stays null here and becomes 0, false or null below.
        Object[] v = new Object[types.length];
        ParcelReader reader = new ParcelReader(parcel);
        // Stops at the block's end, so the parcel is left just after this record even when fields
        // were skipped.
        while (reader.next()) {
            // Ids this kind does not know are skipped, as the format allows.
            if (reader.field < types.length) v[reader.field] = read(parcel, types[reader.field]);
        }
        // Each case reads the fields at the ids fields() lists for its kind; changing a layout
        // means changing both places.
        switch (this.kind) {
            case 2: return new ResultCodesParcel(asInt(v[1]), (String[]) v[2]);
            case 3: return new Barcode(asInt(v[2]), (String) v[3], (String) v[4], asInt(v[5]), (Point[]) v[6],
                    (EmailInfo) v[7], (PhoneInfo) v[8], (SmsInfo) v[9], (UrlBookmark) v[10], (WifiInfo) v[11],
                    (GeoPointInfo) v[12], (ContactInfo) v[13], (DriverLicenseInfo) v[14],
                    (CalendarEventInfo) v[15], (byte[]) v[16], v[17] != null && (Boolean) v[17], asDouble(v[18]));
            case 6: return new ImageSizeParcel(asInt(v[1]), asInt(v[2]), asInt(v[3]), asInt(v[4]), asInt(v[5]), asInt(v[6]),
                    v[7] != null && (Boolean) v[7], (String) v[8]);
            case 7: return new SplitInstallResult((String) v[1], (String) v[2], (String) v[3], (String) v[4],
                    (String) v[5], (ImageSizeParcel) v[6], (ImageSizeParcel) v[7]);
            case 11: return new DoublePairParcel(asDouble(v[1]), asDouble(v[2]));
            case 12: return new SevenStringParcel((String) v[1], (String) v[2], (String) v[3], (String) v[4],
                    (String) v[5], (String) v[6], (String) v[7]);
            case 21: return new StringRecord((String) v[2], (String) v[3], (String) v[4], (String) v[5],
                    (String) v[6], (String) v[7], (String) v[8], (String) v[9], (String) v[10], (String) v[11],
                    (String) v[12], (String) v[13], (String) v[14], (String) v[15]);
            case 22: return new TaggedRecord(asInt(v[2]), (String) v[3], (String) v[4], (String) v[5]);
            case 23: return new CoordinateRecord(asDouble(v[2]), asDouble(v[3]));
            case 24: return new ValueBundle((Bundle) v[2]);
            // The constructor takes the version first, though it is written last.
            case 28: return new IntStringPairParcel(asInt(v[4]), (String) v[2], (String) v[3]);
            case 30: return new EmailInfo((String) v[1], (String) v[2], (String) v[3]);
            case 31: return new PhoneInfo((String) v[1]);
            case 32: return new SmsInfo((String) v[1], (String) v[2]);
            case 33: return new UrlBookmark((String) v[1], (String) v[2]);
            case 34: return new WifiInfo((String) v[1], (String) v[2], asInt(v[3]));
            case 35: return new GeoPointInfo(asDouble(v[1]), asDouble(v[2]));
            case 36: return new ContactInfo((String) v[1], (String) v[2], (String) v[3], (String[]) v[4],
                    (String[]) v[5]);
            // Absent start and end times read as 0.
            case 37: return new CalendarEventInfo((String) v[1], (String) v[2], (String) v[3], (String) v[4],
                    v[5] == null ? 0 : (Long) v[5], v[6] == null ? 0 : (Long) v[6]);
            case 38: return new DriverLicenseInfo();
            case 40: return new FrameInfo(asInt(v[1]), asInt(v[2]));
            default: return new DetectorOptions(asInt(v[1])); // 41, the last kind fields() knows
        }
    }

    // Typed, since callers cast the arrays that Parcel.createTypedArray builds with it.
    public final Object[] newArray(int size) {
        // An array of the record's own class, so a cast such as to PhoneInfo[] succeeds.
        return (Object[]) Array.newInstance(type(), size);
    }

    /**
     * Must list exactly the kinds fields() and createFromParcel know.
     */
    private Class<?> type() {
        switch (this.kind) {
            case 2: return ResultCodesParcel.class;
            case 3: return Barcode.class;
            case 6: return ImageSizeParcel.class;
            case 7: return SplitInstallResult.class;
            case 11: return DoublePairParcel.class;
            case 12: return SevenStringParcel.class;
            case 21: return StringRecord.class;
            case 22: return TaggedRecord.class;
            case 23: return CoordinateRecord.class;
            case 24: return ValueBundle.class;
            case 28: return IntStringPairParcel.class;
            case 30: return EmailInfo.class;
            case 31: return PhoneInfo.class;
            case 32: return SmsInfo.class;
            case 33: return UrlBookmark.class;
            case 34: return WifiInfo.class;
            case 35: return GeoPointInfo.class;
            case 36: return ContactInfo.class;
            case 37: return CalendarEventInfo.class;
            case 38: return DriverLicenseInfo.class;
            case 40: return FrameInfo.class;
            case 41: return DetectorOptions.class;
            default: throw new IllegalArgumentException("Unknown record kind " + this.kind);
        }
    }

    private static Object read(Parcel parcel, String type) {
        switch (type) {
            case "-": return null;
            case "i": return parcel.readInt();
            // Written as 1 or 0; any non-zero value reads as true.
            case "z": return parcel.readInt() != 0;
            case "d": return parcel.readDouble();
            case "j": return parcel.readLong();
            case "s": return parcel.readString();
            case "a": return parcel.createStringArray();
            case "b": return parcel.createByteArray();
            // The app's class loader is needed to unmarshal any Parcelable values inside the
            // Bundle.
            case "B": return parcel.readBundle(ValueBundle.class.getClassLoader());
            case "p": return parcel.createTypedArray(Point.CREATOR);
            // A number names a nested record kind, read as its own block with its own header from
            // the current position.
            default: return new ParcelCreator(Integer.parseInt(type)).createFromParcel(parcel);
        }
    }

    // An absent number reads as 0.
    private static int asInt(Object value) {
        return value == null ? 0 : (Integer) value;
    }

    private static double asDouble(Object value) {
        return value == null ? 0 : (Double) value;
    }
}
