package app.packages;

import android.content.Context;
import android.os.Build;

// Facts about the app's own package.
public final class PackageInspector {
    private final Context context;

    private PackageInspector(Context context) {
        this.context = context;
    }

    public static PackageInspector of(Context context) {
        return new PackageInspector(context);
    }

    // Instant apps run restricted.
    public boolean isRestricted() {
        // isInstantApp exists only from API 26, so older devices are never restricted.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getPackageManager().isInstantApp();
    }
}
