package app.profile;

import android.util.Log;

import app.diagnostics.InstallResultCallback;

/** The profile installer's default diagnostics: it only logs. */
public final class ProfileCallbacks {
    private ProfileCallbacks() {}

    public static final InstallResultCallback defaultCallback = new InstallResultCallback() {
        @Override
        public void onProfileCompressed() {
            Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
        }

        @Override
        public void onResultReceived(int resultCode, Object data) {
            // The data goes into the log only when it is a Throwable; any other value is dropped.
            Log.d("ProfileInstaller", "Install result " + resultCode,
                    data instanceof Throwable ? (Throwable) data : null);
        }
    };
}
