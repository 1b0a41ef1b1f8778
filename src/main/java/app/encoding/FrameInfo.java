package app.encoding;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableBase;
import app.parcelio.ParcelWriter;

// The frame a detector is asked to read: its luminance bytes travel in the BinderWrapper beside it.
public final class FrameInfo extends ParcelableBase {
    /**
     * This class's creator kind is 40.
     */
    public static final Parcelable.Creator<FrameInfo> CREATOR = new TypedCreator(40);
    public final int width;
    public final int height;

    public FrameInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 1 and 2 must stay as the reading side expects.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.width);
        ParcelWriter.writeInt(parcel, 2, this.height);
        ParcelWriter.finishHeader(parcel, header);
    }
}
