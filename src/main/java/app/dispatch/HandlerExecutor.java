package app.dispatch;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Executor that runs on a handler's thread (a surface processor's GL thread). */
public final class HandlerExecutor implements Executor {

    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        // Returns at once; the command runs later on the handler's thread, in posting order.
        handler.post(command);
    }
}
