package app.background;

// Another name of ServiceClient; the client runtime holds one.
public final class ServiceConnector extends ServiceClient {
    /**
     * Adds no state of its own and passes the runtime straight to ServiceClient.
     */
    public ServiceConnector(MeasurementService runtime) {
        super(runtime);
    }
}
