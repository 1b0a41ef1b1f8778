package app.background;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.BundleReceiver;

import java.util.ArrayList;
import java.util.List;

// Checks and helpers of the client runtime; also sends results to result receivers.
public final class MeasurementUtils extends ScopedComponent {
    public MeasurementUtils(MeasurementService runtime) {
        super(runtime);
    }

    public void initialize() {
        // Nothing to set up; kind 7 counts it.
    }

    public boolean matchesDebugApp(String appId, String debugTarget) {
        // A null appId never matches, even when debugTarget is also null.
        return appId != null && appId.equals(debugTarget);
    }

    public boolean supportsTriggers() {
        // Triggers need Android 11 (API 30) or later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public boolean hasPermission(String permission) {
        // Passes if either this app or the current binder caller holds the permission.
        return getContext().checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isReceiverEnabled(Context context) {
        // false selects the receiver lookup in isEnabled.
        return isEnabled(context, "com.google.android.gms.measurement.AppMeasurementReceiver", false);
    }

    public static boolean isServiceEnabled(Context context) {
        // true selects the service lookup in isEnabled.
        return isEnabled(context, "com.google.android.gms.measurement.AppMeasurementService", true);
    }

    private static boolean isEnabled(Context context, String className, boolean service) {
        ComponentName name = new ComponentName(context, className);
        try {
            PackageManager manager = context.getPackageManager();
            ComponentInfo info = service ? manager.getServiceInfo(name, 0) : manager.getReceiverInfo(name, 0);
            // Reads only the component's own enabled attribute; a component that is not declared
            // counts as disabled.
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // A stored GMP app id that differs counts; without GMP ids, a stored AdMob id that differs counts.
    public static boolean appIdsChanged(String gmpAppId, String storedGmpAppId, String admobAppId, String storedAdmobAppId) {
        // Examples: stored GMP "a" and current "b" gives true. With no stored GMP id and no
        // current one, stored AdMob "x" and current "y" gives true. A current GMP id with none
        // stored gives false.
        if (!TextUtils.isEmpty(storedGmpAppId)) {
            return !storedGmpAppId.equals(gmpAppId);
        }
        return TextUtils.isEmpty(gmpAppId) && !TextUtils.isEmpty(storedAdmobAppId) && !storedAdmobAppId.equals(admobAppId);
    }

    public boolean isValidDeepLink(String deepLink) {
        return !TextUtils.isEmpty(deepLink) && Uri.parse(deepLink).getScheme() != null;
    }

    public void sendLong(BundleReceiver receiver, long value) {
        Bundle bundle = new Bundle();
        // Receivers read the result under the key "r".
        bundle.putLong("r", value);
        deliver(receiver, bundle);
    }

    public void send(BundleReceiver receiver, List<Bundle> values) {
        Bundle bundle = new Bundle();
        // The list is copied into an ArrayList, the type putParcelableArrayList takes.
        bundle.putParcelableArrayList("r", new ArrayList<>(values));
        deliver(receiver, bundle);
    }

    private void deliver(BundleReceiver receiver, Bundle bundle) {
        try {
            // A remote failure is only logged; the caller is not told.
            receiver.onResult(bundle);
        } catch (RemoteException e) {
            getLog().warn.logValue(e, "Error returning result to receiver");
        }
    }
}
