package app.tasks;

public interface OnCanceledListener {
    /**
     * Called only when the task was canceled, not on success or failure.
     */
    void onCanceled();
}
