package app.tasks;

/** The settable task under the name its producers complete it by. */
public class CompletionSource extends app.concurrent.ContinuationTask {
}
