package app.common;

import app.api.ApiClientEntry;
import app.api.ApiKey;
import app.client.ApiClient;
import app.connection.ConnectionStatus;
import app.internal.AccountAccessor;

import java.util.Set;

/** Connection and sign-in progress of one client, which kinds 2 and 4 complete. */
public final class ClientConnectionHandler {
    public final OperationHost manager;
    public final ApiKey apiKey;
    public final ApiClient client;
    public boolean connectionReady;
    public AccountAccessor accountAccessor;
    public Set scopes;

    public ClientConnectionHandler(OperationHost manager, ApiKey apiKey, ApiClient client) {
        this.manager = manager;
        this.apiKey = apiKey;
        this.client = client;
    }

    // Fails the client's entry, if it is still registered.
    public void onSignInFailed(ConnectionStatus status) {
        // The entry may already have been removed from the concurrent map, so null is checked
        // before use.
        ApiClientEntry entry = (ApiClientEntry) manager.clientsByKey.get(apiKey);
        if (entry != null) {
            // null passes no exception along with the status.
            entry.onConnectionFailed(status, null);
        }
    }
}
