package app.encoding;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableBase;
import app.parcelio.ParcelWriter;

// A telephone number a barcode carries.
public final class PhoneInfo extends ParcelableBase {
    public static final Parcelable.Creator<PhoneInfo> CREATOR = new TypedCreator(31);
    public final String number;

    public PhoneInfo(String number) {
        this.number = number;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // ParcelReader rejects any other header id. Field 1 is the single string kind 31 expects;
        // a null number is left out.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.number);
        ParcelWriter.finishHeader(parcel, header);
    }
}
