package app.background;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowLooper;

// Builds a client runtime on a context that has an app id, the manifest entries and the device service.
final class MeasurementFixture {
    final Application app = RuntimeEnvironment.getApplication();
    final DeviceMeasurementService device = new DeviceMeasurementService();
    final Bundle metaData = new Bundle();

    MeasurementFixture() {
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
        ActivityInfo receiver = new ActivityInfo();
        receiver.name = "com.google.android.gms.measurement.AppMeasurementReceiver";
        receiver.packageName = app.getPackageName();
        ServiceInfo service = new ServiceInfo();
        service.name = "com.google.android.gms.measurement.AppMeasurementService";
        service.packageName = app.getPackageName();
        shadowOf(app.getPackageManager()).addOrUpdateReceiver(receiver);
        shadowOf(app.getPackageManager()).addOrUpdateService(service);
        // Tests put manifest meta-data into this bundle before start; the runtime sees it in the
        // package's application info.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        // Binding to this component yields the fake device service, whose received list the tests
        // inspect.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.google.android.gms", "Measurement"), device);
    }

    // The GMP app id is the string resource google_app_id.
    Context context(String gmpAppId) {
        Resources base = app.getResources();
        Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public int getIdentifier(String name, String type, String pkg) {
                // Only google_app_id resolves; any other lookup gets 0, the not-found identifier.
                return "google_app_id".equals(name) ? 0x7f0f0fff : 0;
            }

            @Override
            public String getString(int id) {
                // Every string id returns the app id, which is enough because only google_app_id
                // resolves.
                return gmpAppId;
            }
        };
        return new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return resources;
            }
        };
    }

    MeasurementRuntime start(String gmpAppId) {
        MeasurementRuntime runtime = new MeasurementRuntime(context(gmpAppId), new RuntimeConfig(null, 1L));
        settle(runtime);
        return runtime;
    }

    static void settle(ComponentHost host) {
        // Four rounds drain work that each looper posts to the other; fewer can leave tasks
        // queued.
        for (int i = 0; i < 4; i++) {
            shadowOf(host.scheduler.thread.getLooper()).idle();
            ShadowLooper.idleMainLooper();
        }
    }

    static void onWorker(ComponentHost host, Runnable runnable) {
        // Posts, then settles, so the runnable and whatever it queues have run when this returns.
        host.scheduler.post(runnable);
        settle(host);
    }
}
