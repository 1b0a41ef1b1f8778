package app.background;

// Another name of AppInfo, as ServiceClient builds it.
public final class RequestParams extends AppInfo {
    /**
     * Every field is passed straight to AppInfo.
     */
    public RequestParams(String appId, String gmpAppId, String appInstanceId, String dmaConsent) {
        super(appId, gmpAppId, appInstanceId, dmaConsent);
    }
}
