package app.api;

import app.client.ApiClient;
import app.common.ClientConnectionHandler;
import app.logging.ClientLogger;

import java.util.Set;

/** Signs one client in: the scopes it asks for and the client that talks to the sign-in service. */
public final class SignInHandler {
    /**
     * One logger is shared by every handler.
     */
    public static final ClientLogger logger = new ClientLogger();
    public final ClientConnectionHandler connectionHandler;
    public final ApiClient signInClient;
    public final Set scopes;

    /**
     * References are stored as passed; the scopes set is not copied, so later changes to it show
     * here.
     */
    public SignInHandler(ClientConnectionHandler connectionHandler, ApiClient signInClient, Set scopes) {
        this.connectionHandler = connectionHandler;
        this.signInClient = signInClient;
        this.scopes = scopes;
    }
}
