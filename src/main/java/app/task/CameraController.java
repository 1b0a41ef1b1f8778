package app.task;

import android.util.Log;

import app.camera.CameraSession;
import app.camera.UseCaseStates;
import app.concurrent.Completer;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Executor;

/** Camera that tracks its use cases on its executor and keeps its capture session in step. */
public final class CameraController {

    public final Executor executor;
    public final UseCaseStates useCases = new UseCaseStates();
    public final CameraSession session = new CameraSession();
    public RepeatingSession repeatingSession;

    public CameraController(Executor executor) {
        this.executor = executor;
    }

    public static String idOf(RepeatingSession session) {
        // The id comes from hashCode, so two sessions whose hashes collide get the same id.
        return "RepeatingSession" + session.hashCode();
    }

    public void isRepeatingAttached(Completer completer) {
        // Answered on the executor, where the use case states are read.
        executor.execute(new DispatchRunnable(this, 4, completer));
    }

    public void onUseCaseInactive(String useCaseId) {
        // The state change is applied on the executor, like every other use case update.
        executor.execute(new DispatchRunnable(this, 5, useCaseId));
    }

    public void debugLog(String message, Throwable error) {
        Log.d("CameraController", message, error);
    }

    // The session repeats for the active use cases only.
    public void updateSession() {
        ArrayList<String> active = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : useCases.states.entrySet()) {
            // Unboxing a null state here would throw NullPointerException.
            if (entry.getValue()) {
                active.add(entry.getKey());
            }
        }
        // Still configured when no use case is active, then with an empty list.
        session.configure(active);
    }
}
