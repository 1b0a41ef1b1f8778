package app.tasks;

/** The settable task under the name the task factory returns. */
public class ContinuationTask extends TaskImpl {
}
