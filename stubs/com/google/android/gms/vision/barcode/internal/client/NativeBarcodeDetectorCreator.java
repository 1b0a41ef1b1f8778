// Stand-in for the device's barcode detector service (Google Play services' vision module): the
// creator binder that hands out detector binders.
package com.google.android.gms.vision.barcode.internal.client;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import app.encoding.DetectorOptions;

public final class NativeBarcodeDetectorCreator extends Binder {

    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) return super.onTransact(code, data, reply, flags);
        data.enforceInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetectorCreator");
        data.readStrongBinder(); // the caller's context; the stand-in needs nothing from it
        data.readInt(); // 1: the options follow
        DetectorOptions options = DetectorOptions.CREATOR.createFromParcel(data);
        reply.writeNoException();
        reply.writeStrongBinder(new NativeBarcodeDetector(options));
        return true;
    }
}
