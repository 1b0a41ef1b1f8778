package app.background;

import java.io.IOException;
import java.util.Map;

// Hands a fetch's outcome to the task's callback.
public final class ResultDispatch implements Runnable {
    private final BackgroundTask task;
    private final int status;
    private final IOException exception;
    private final byte[] body;
    private final Map headers;

    public ResultDispatch(BackgroundTask task, int status, IOException exception, byte[] body, Map headers) {
        this.task = task;
        this.status = status;
        this.exception = exception;
        this.body = body;
        this.headers = headers;
    }

    @Override
    public void run() {
        ((NetworkCallback) task.callback).onResponse(task.name, status, exception, body, headers);
    }
}
