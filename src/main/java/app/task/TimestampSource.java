package app.task;

/** Reads the current timestamp of a clock. */
public interface TimestampSource {
    /**
     * The interface fixes no unit or epoch; each source defines its own.
     */
    long currentTimestamp();
}
