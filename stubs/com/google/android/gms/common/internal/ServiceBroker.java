package com.google.android.gms.common.internal;

import app.internal.AccountAccessor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

// Stands in for Play services' service broker and its sign-in service, which another app answers
// over a binder: it records each service request (accessor, scopes) and each disconnect reason, or
// refuses a request with SecurityException when refuse is set.
public final class ServiceBroker {
    public final List<List<Object>> requests = new ArrayList<>();
    public final List<String> disconnects = new ArrayList<>();
    public boolean refuse;

    public void getService(AccountAccessor accessor, Set scopes) {
        if (refuse) {
            throw new SecurityException("Not allowed to bind to the service");
        }
        requests.add(Arrays.asList(accessor, scopes));
    }

    public void disconnect(String reason) {
        disconnects.add(reason);
    }
}
