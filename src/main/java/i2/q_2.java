package i2;

/** Options of a telemetry client: the API it logs for. */
public final class q_2 {
    public final String api;

    public q_2(String api) {
        this.api = api;
    }
}
