package app.diagnostics;

/** Told what a profile install found and how it ended. */
public interface InstallResultCallback {
    void onProfileCompressed();

    /**
     * Reports how the install ended, with resultCode giving the outcome.
     */
    void onResultReceived(int resultCode, Object data);
}
