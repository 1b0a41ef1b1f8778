/*
 * Binder client for a remote detector factory. newBarcodeDetector writes a wrapper binder and a
 * DetectorOptions into a request and calls transact(request, 1). It then turns the binder in the
 * reply into a BarcodeDetectorProxy, which is what the caller uses to run detection.
 */
package app.encoding;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.RemoteProxy;
import app.wrapper.BinderWrapper;

public final class BarcodeDetectorCreatorProxy extends RemoteProxy implements EncoderConfig {

	public BarcodeDetectorCreatorProxy(final IBinder binder) {
		super(binder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetectorCreator", 3);
	}

	public final BarcodeDetectorProxy newBarcodeDetector(final BinderWrapper wrapper, final DetectorOptions detectorOptions) throws RemoteException {
        final Parcel request = this.obtainRequest();
        final int marker = ParcelSupport.marker;
        request.writeStrongBinder(wrapper);
        // The 1 before the options marks a non-null parcelable argument, following the usual AIDL
        // layout that the remote side reads.
        request.writeInt(1);
        detectorOptions.writeToParcel(request, 0);
        final Parcel reply = this.transact(request, 1);
        final IBinder strongBinder = reply.readStrongBinder();
        BarcodeDetectorProxy barcodeDetectorProxy;
        // A null binder in the reply yields a null result instead of a proxy, so callers must
        // check before using it.
        if (strongBinder == null) {
            barcodeDetectorProxy = null;
        }
        else {
            // If the binder lives in this process and already implements the detector interface,
            // that local object is returned. Otherwise a new proxy wraps the remote binder.
            final IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
            if (queryLocalInterface instanceof BarcodeDetectorProxy) {
                barcodeDetectorProxy = (BarcodeDetectorProxy)queryLocalInterface;
            }
            else {
                barcodeDetectorProxy = new BarcodeDetectorProxy(strongBinder);
            }
        }
        // Only the reply is recycled here. The returned proxy keeps its own reference to the
        // binder, so it stays usable afterwards.
        reply.recycle();
        return barcodeDetectorProxy;
    }
}
