package app.tasks;

public interface FailureCallback {
    /**
     * Receives only failures; a canceled task does not reach it.
     */
    void onFailure(Exception e);
}
