package app.encoding;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableBase;
import app.parcelio.ParcelWriter;

// A network a barcode carries; encryptionType is 1 open, 2 WPA, 3 WEP.
public final class WifiInfo extends ParcelableBase {
    public static final Parcelable.Creator<WifiInfo> CREATOR = new TypedCreator(34);
    public final String ssid;
    public final String password;
    public final int encryptionType;

    public WifiInfo(String ssid, String password, int encryptionType) {
        this.ssid = ssid;
        this.password = password;
        this.encryptionType = encryptionType;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        // Fields 1 to 3 match kind 34: two strings, then an int. A null ssid or password is left
        // out and reads back null; the int is always written, even when 0.
        ParcelWriter.writeString(parcel, 1, this.ssid);
        ParcelWriter.writeString(parcel, 2, this.password);
        ParcelWriter.writeInt(parcel, 3, this.encryptionType);
        ParcelWriter.finishHeader(parcel, header);
    }
}
