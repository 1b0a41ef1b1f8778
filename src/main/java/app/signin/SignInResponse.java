package app.signin;

import app.connection.ConnectionStatus;
import app.internal.ResolveAccountResult;

/** The sign-in service's answer. */
public final class SignInResponse {
    public final ConnectionStatus status;
    public final ResolveAccountResult accountResult;

    /**
     * Both parts are stored as given, with no null checks.
     */
    public SignInResponse(ConnectionStatus status, ResolveAccountResult accountResult) {
        this.status = status;
        this.accountResult = accountResult;
    }
}
