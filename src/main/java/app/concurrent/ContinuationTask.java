package app.concurrent;

/** The settable task under the name the ML task executor returns. */
public class ContinuationTask extends app.tasks.ContinuationTask {
}
