package app.encoding;

import app.concurrent.Completer;
import app.concurrent.ResultFuture;
import app.dispatch.DispatchRunnable;
import app.futures.FutureUtils;

import java.util.concurrent.Executor;

public final class FutureChains {
    // Copies input's outcome into the completer's future (kind 26) once input is done; with
    // propagateCancellation, cancelling that future cancels input too.
    public static void propagate(boolean propagateCancellation, ResultFuture input, Completer completer, Executor executor) {
        input.addListener(new DispatchRunnable(completer.future, 26, input), executor);
        if (propagateCancellation) {
            // Only cancellation travels back; success or failure of the outer future leaves input
            // alone.
            completer.future.addListener(() -> {
                if (completer.future.isCancelled()) {
                    // true asks to interrupt input if it is running; an input that has already
                    // finished ignores the cancel.
                    input.cancel(true);
                }
            }, FutureUtils.directExecutor());
        }
    }
}
