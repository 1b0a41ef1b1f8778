package app.background;

// What the service is told about the app with each call.
public class AppInfo {
    /**
     * Ids are stored as passed and none is checked for null.
     */
    public final String appId, gmpAppId, appInstanceId, dmaConsent;

    public AppInfo(String appId, String gmpAppId, String appInstanceId, String dmaConsent) {
        this.appId = appId;
        this.gmpAppId = gmpAppId;
        this.appInstanceId = appInstanceId;
        this.dmaConsent = dmaConsent;
    }
}
