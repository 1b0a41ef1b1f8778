package app.modules;

import android.content.Context;
import android.content.pm.PackageManager;
import util.PackageManagerHelper;

/** Looks up the version of a module installed on the device. */
public final class ModuleLoader {
    // 0 when the module is not installed; the last flag is accepted as the callers pass it.
    public static int getLocalVersion(Context context, String moduleId, boolean unused) {
        try {
            // Flags 0 requests plain package info; versionCode alone gives the version.
            return PackageManagerHelper.getInstance(context).getPackageInfo(moduleId, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
