package app.functions;

/** Called with the cause when a resumed value is dropped because its coroutine was cancelled. */
public interface ResumeHandler {
    void invoke(Throwable cause);
}
