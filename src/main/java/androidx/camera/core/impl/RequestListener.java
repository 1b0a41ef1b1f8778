package androidx.camera.core.impl;

/** Listener that app.task.DispatchRunnable kinds 8 and 10 hand a request to. */
public interface RequestListener {

    /**
     * Kinds 8 and 10 pass the request as a plain Object.
     */
    void onRequest(Object request);
}
