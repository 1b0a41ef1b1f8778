package util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Package manager access through the context's application. */
public final class PackageManagerHelper {
    public final Context context;

    PackageManagerHelper(Context context) {
        this.context = context;
    }

    /**
     * Makes a new helper on every call; nothing is cached.
     */
    public static PackageManagerHelper getInstance(Context context) {
        return new PackageManagerHelper(context);
    }

    /**
     * Throws NameNotFoundException for a package name the package manager does not know.
     */
    public final PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
