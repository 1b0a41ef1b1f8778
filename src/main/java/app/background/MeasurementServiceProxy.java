package app.background;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

// The device measurement service as the client calls it over its binder.
public interface MeasurementServiceProxy extends IInterface {
    /**
     * Must match the descriptor the binder registered, or asInterface finds nothing.
     */
    String DESCRIPTOR = "app.background.MeasurementServiceProxy";

    static MeasurementServiceProxy asInterface(IBinder binder) {
        // Returns null for a binder with no local interface under DESCRIPTOR.
        return (MeasurementServiceProxy) binder.queryLocalInterface(DESCRIPTOR);
    }

    List<PendingProperty> getConditionalProperties(String appId, String origin, RequestParams params) throws RemoteException;

    void setCurrentScreen(long screenId, String screenName, String screenClass, String packageName) throws RemoteException;

    String getAppInstanceId(AppInfo app) throws RemoteException;

    // Operation 1 sends the app record (DMA consent), 9 the consent bundle, 10 a trigger.
    void send(int operation, Bundle data, AppInfo app) throws RemoteException;
}
