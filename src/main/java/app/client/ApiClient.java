package app.client;

import app.internal.AccountAccessor;

import com.google.android.gms.common.internal.ServiceBroker;

import java.util.Set;

/** Client of a remote service that the broker hands out; the sign-in client is one too. */
public final class ApiClient {
    public final ServiceBroker broker;
    public final boolean accountRequired;
    public final Set scopes;

    public ApiClient(ServiceBroker broker, boolean accountRequired, Set scopes) {
        this.broker = broker;
        this.accountRequired = accountRequired;
        // The set is kept as given, not copied.
        this.scopes = scopes;
    }

    public boolean requiresAccount() {
        return accountRequired;
    }

    public Set getScopes() {
        return scopes;
    }

    // A refusal by the broker comes back as SecurityException.
    public void getRemoteService(AccountAccessor accessor, Set scopes) {
        broker.getService(accessor, scopes);
    }

    public void disconnect(String reason) {
        broker.disconnect(reason);
    }

    public void disconnect() {
        // null means no reason is given.
        disconnect(null);
    }
}
