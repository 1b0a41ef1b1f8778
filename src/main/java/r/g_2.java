package r;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcelio.ParcelWriter;

// Another name of app.parcelio.ParcelWriter under short method names.
public final class g_2 {
    public static int q(Parcel parcel, int id) { return ParcelWriter.beginHeader(parcel, id); }

    public static void u(Parcel parcel, int start) { ParcelWriter.finishHeader(parcel, start); }

    public static void h(Parcel parcel, int field, int value) { ParcelWriter.writeInt(parcel, field, value); }

    public static void c(Parcel parcel, int field, boolean value) { ParcelWriter.writeBoolean(parcel, field, value); }

    public static void l(Parcel parcel, int field, String value) { ParcelWriter.writeString(parcel, field, value); }

    public static void m(Parcel parcel, int field, String[] value) { ParcelWriter.writeStringArray(parcel, field, value); }

    public static void k(Parcel parcel, int field, Parcelable value, int flags) { ParcelWriter.writeParcelable(parcel, field, value, flags); }
}
