package app.client;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.IBinder;

import app.api.ApiClientEntry;
import app.api.ApiKey;
import app.api.SignInHandler;
import app.common.ClientConnectionHandler;
import app.common.OperationHost;
import app.connection.ConnectionStatus;
import app.dispatch.DispatchRunnable;
import app.internal.AccountAccessorProxy;
import app.internal.BinderStub;
import app.internal.ResolveAccountResult;
import app.signin.SignInResponse;

import com.google.android.gms.common.internal.ServiceBroker;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiClientJobsTest {
    private final Set<String> scopes = Set.of("profile");
    private final ServiceBroker broker = new ServiceBroker();
    private final ServiceBroker signInService = new ServiceBroker();
    private final OperationHost manager = new OperationHost();
    private final ApiKey key = new ApiKey();
    private final ApiClientEntry entry = new ApiClientEntry();

    /**
     * The entry must be registered under the key, or the handler ignores the connection result.
     */
    private ClientConnectionHandler handler(boolean accountRequired) {
        manager.clientsByKey.put(key, entry);
        return new ClientConnectionHandler(manager, key, new ApiClient(broker, accountRequired, scopes));
    }

    private void connect(ClientConnectionHandler handler, int status) {
        // Kind 2 delivers a connection status to the handler.
        new DispatchRunnable(handler, 2, new ConnectionStatus(status)).run();
    }

    @Test
    public void connectionResultAsksTheBrokerOrFailsTheEntry() {
        // No entry was registered for the key, so the result is ignored and the handler is not
        // ready.
        ClientConnectionHandler unregistered = new ClientConnectionHandler(manager, key, new ApiClient(broker, false, scopes));
        connect(unregistered, 0);
        assertFalse(unregistered.connectionReady);

        connect(handler(false), 0);
        // With no account required, the broker is asked with a null accessor and the client's
        // scopes.
        assertEquals(List.of(Arrays.asList(null, scopes)), broker.requests);

        ClientConnectionHandler signedIn = handler(true);
        signedIn.accountAccessor = new BinderStub();
        signedIn.scopes = Set.of("email");
        connect(signedIn, 0);
        // With an account required, the broker gets the handler's own accessor and scopes.
        assertEquals(Arrays.asList(signedIn.accountAccessor, signedIn.scopes), broker.requests.get(1));

        // When the broker refuses, the client disconnects with this message and the entry fails
        // with status 10.
        broker.refuse = true;
        connect(handler(false), 0);
        assertEquals(List.of("Failed to get service from broker."), broker.disconnects);
        assertEquals(10, entry.failure.statusCode);

        // A non-zero connection status is passed to the entry's failure unchanged.
        connect(handler(false), 7);
        assertEquals(7, entry.failure.statusCode);
    }

    private ClientConnectionHandler signIn(ConnectionStatus outer, int resolveStatus, IBinder binder, Set<String> asked) {
        ClientConnectionHandler handler = handler(true);
        // Sign-in results are only acted on once the connection is ready.
        handler.connectionReady = true;
        SignInResponse response = new SignInResponse(outer, new ResolveAccountResult(new ConnectionStatus(resolveStatus), binder));
        // Kind 4 delivers the sign-in response to a SignInHandler.
        new DispatchRunnable(new SignInHandler(handler, new ApiClient(signInService, false, Set.of()), asked), 4, response).run();
        return handler;
    }

    @Test
    public void signInResultStoresTheAccessorOrFailsAndAlwaysDisconnects() {
        BinderStub local = new BinderStub();
        ClientConnectionHandler viaLocal = signIn(new ConnectionStatus(0), 0, local, scopes);
        // A local binder is kept as is, and the broker is asked with it.
        assertSame(local, viaLocal.accountAccessor);
        assertEquals(List.of(Arrays.asList(local, scopes)), broker.requests);

        Binder remote = new Binder();
        ClientConnectionHandler viaProxy = signIn(new ConnectionStatus(0), 0, remote, scopes);
        // A binder from another object is wrapped in a proxy over that same binder.
        assertSame(remote, ((AccountAccessorProxy) viaProxy.accountAccessor).asBinder());

        // A null binder or null scopes both fail the entry with status 4.
        signIn(new ConnectionStatus(0), 0, null, scopes);
        assertEquals(4, entry.failure.statusCode);
        signIn(new ConnectionStatus(0), 0, local, null);
        assertEquals(4, entry.failure.statusCode);
        signIn(new ConnectionStatus(0), 6, local, scopes);
        assertEquals(6, entry.failure.statusCode);
        ConnectionStatus refused = new ConnectionStatus(13);
        signIn(refused, 0, local, scopes);
        // A failed outer status is stored as the very object received.
        assertSame(refused, entry.failure);
        // Six sign-ins give six disconnects from the sign-in service, whatever the outcome.
        assertEquals(6, signInService.disconnects.size());
    }
}
