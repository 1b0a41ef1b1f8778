package app.common;

import android.content.Context;
import android.content.pm.PackageManager;

/** Reads the app's version code; empty when the package is not found. */
public final class AppVersionReader {
    public static String read(Context context) {
        try {
            // The int version code as text, e.g. 42 gives "42".
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string rather than null, so callers always get text.
            return "";
        }
    }
}
