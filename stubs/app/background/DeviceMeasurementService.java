package app.background;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

// Stands in for the device measurement service (a remote binder of the platform): it keeps what it is sent and answers from it.
public final class DeviceMeasurementService extends Binder implements MeasurementServiceProxy {
    public final List<PendingProperty> properties = new ArrayList<>();
    public final List<Object[]> received = new ArrayList<>();
    public final Map<String, String> instanceIds = new HashMap<>();

    public DeviceMeasurementService() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public synchronized List<PendingProperty> getConditionalProperties(String appId, String origin, RequestParams params) {
        List<PendingProperty> found = new ArrayList<>();
        for (PendingProperty property : properties) {
            if (property.appId.equals(appId)) {
                found.add(property);
            }
        }
        return found;
    }

    @Override
    public synchronized void setCurrentScreen(long screenId, String screenName, String screenClass, String packageName) {
        received.add(new Object[]{"screen", screenId, screenName, screenClass, packageName});
    }

    // The first request of an app creates its instance id.
    @Override
    public synchronized String getAppInstanceId(AppInfo app) {
        return instanceIds.computeIfAbsent(app.appId, id -> UUID.randomUUID().toString());
    }

    @Override
    public synchronized void send(int operation, Bundle data, AppInfo app) {
        received.add(new Object[]{operation, data, app});
    }
}
