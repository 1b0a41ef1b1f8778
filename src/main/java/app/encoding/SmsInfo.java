package app.encoding;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableBase;
import app.parcelio.ParcelWriter;

// A text message a barcode proposes and the number to send it to.
public final class SmsInfo extends ParcelableBase {
    public static final Parcelable.Creator<SmsInfo> CREATOR = new TypedCreator(32);
    public final String message;
    public final String phoneNumber;

    public SmsInfo(String message, String phoneNumber) {
        this.message = message;
        this.phoneNumber = phoneNumber;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // Field 1 is the message and field 2 the number, as kind 32 expects; a null string is left
        // out and reads back null.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.message);
        ParcelWriter.writeString(parcel, 2, this.phoneNumber);
        ParcelWriter.finishHeader(parcel, header);
    }
}
