package app.encoding;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableBase;
import app.parcelio.ParcelWriter;

// An e-mail address a barcode carries, with the subject and body it proposes.
public final class EmailInfo extends ParcelableBase {
    /**
     * This class's creator kind is 30, distinct from the other parcelables here.
     */
    public static final Parcelable.Creator<EmailInfo> CREATOR = new TypedCreator(30);
    public final String address;
    public final String subject;
    public final String body;

    public EmailInfo(String address, String subject, String body) {
        this.address = address;
        this.subject = subject;
        this.body = body;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 1 to 3 must stay as the reading side expects, between the header calls.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.address);
        ParcelWriter.writeString(parcel, 2, this.subject);
        ParcelWriter.writeString(parcel, 3, this.body);
        ParcelWriter.finishHeader(parcel, header);
    }
}
