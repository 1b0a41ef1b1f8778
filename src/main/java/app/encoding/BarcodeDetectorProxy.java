/*
 * Binder client for a remote barcode detector. detect writes a wrapper binder and a FrameInfo,
 * calls transact(request, 1), and decodes the reply as a Barcode array through Barcode.CREATOR.
 */
package app.encoding;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.RemoteProxy;
import app.wrapper.BinderWrapper;

public final class BarcodeDetectorProxy extends RemoteProxy {

	public BarcodeDetectorProxy(final IBinder binder) {
		super(binder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector", 3);
	}

	public final Barcode[] detect(final BinderWrapper wrapper, final FrameInfo frameInfo) throws RemoteException {
        final Parcel request = this.obtainRequest();
        final int marker = ParcelSupport.marker;
        request.writeStrongBinder(wrapper);
        request.writeInt(1);
        frameInfo.writeToParcel(request, 0);
        final Parcel reply = this.transact(request, 1);
        // createTypedArray returns null when the reply's array length is negative, so the result
        // may be null as well as empty.
        final Barcode[] typedArray = reply.createTypedArray(Barcode.CREATOR);
        reply.recycle();
        return typedArray;
    }
}
