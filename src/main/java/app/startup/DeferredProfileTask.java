package app.startup;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

/** The profile write that the installer's start posts for after app startup. */
public final class DeferredProfileTask implements Runnable {
    public final Context context;

    // Kind 0, the only one posted, writes the profile.
    public DeferredProfileTask(Context context, int kind) {
        // The kind is not stored, so every instance writes the profile.
        this.context = context;
    }

    @Override
    public void run() {
        ProfileInstaller.writeProfile(context);
    }
}
