package com.google.android.gms.internal.measurement;

// Lock class that network fetches synchronize on.
public final class NetworkFetchLock {
}
