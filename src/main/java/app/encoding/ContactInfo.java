package app.encoding;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableBase;
import app.parcelio.ParcelWriter;

// A contact card a barcode carries.
public final class ContactInfo extends ParcelableBase {
    /**
     * This class's creator kind is 36, distinct from the other parcelables here.
     */
    public static final Parcelable.Creator<ContactInfo> CREATOR = new TypedCreator(36);
    public final String name;
    public final String organization;
    public final String title;
    public final String[] phones;
    public final String[] emails;

    public ContactInfo(String name, String organization, String title, String[] phones, String[] emails) {
        this.name = name;
        this.organization = organization;
        this.title = title;
        // The arrays are kept by reference, so a caller's later edits reach the parcel.
        this.phones = phones;
        this.emails = emails;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 1 to 5 must stay as the reading side expects.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.name);
        ParcelWriter.writeString(parcel, 2, this.organization);
        ParcelWriter.writeString(parcel, 3, this.title);
        ParcelWriter.writeStringArray(parcel, 4, this.phones);
        ParcelWriter.writeStringArray(parcel, 5, this.emails);
        ParcelWriter.finishHeader(parcel, header);
    }
}
