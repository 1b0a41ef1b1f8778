/*
 * Carries seven strings across an Android Parcel, writing them in constructor order as fields
 * numbered 1 through 7 between a header start and finish.
 */
package app.encoding;

import android.os.Parcel;
import android.os.Parcelable;
import parcelable.BaseParcelable;
import writer.ParcelWriter;

public final class SevenStringParcel extends BaseParcelable {
    public static final Parcelable.Creator<SevenStringParcel> CREATOR = new ParcelCreator(12);
    public final String field1;
    public final String field2;
    public final String field3;
    public final String field4;
    public final String field5;
    public final String field6;
    public final String field7;

    /**
     * Arguments map by position: str goes to field1 and number 1, on through str7 to field7 and
     * number 7. Swapping arguments changes what each number holds for any reader.
     */
    public SevenStringParcel(String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        this.field1 = str;
        this.field2 = str2;
        this.field3 = str3;
        this.field4 = str4;
        this.field5 = str5;
        this.field6 = str6;
        this.field7 = str7;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header value returned here must be passed to finishHeader after the seventh field,
        // so every write stays between the two calls.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.field1);
        ParcelWriter.writeString(parcel, 2, this.field2);
        ParcelWriter.writeString(parcel, 3, this.field3);
        ParcelWriter.writeString(parcel, 4, this.field4);
        ParcelWriter.writeString(parcel, 5, this.field5);
        ParcelWriter.writeString(parcel, 6, this.field6);
        ParcelWriter.writeString(parcel, 7, this.field7);
        ParcelWriter.finishHeader(parcel, header);
    }
}
