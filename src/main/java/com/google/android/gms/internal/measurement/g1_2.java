package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

// Receives a result bundle (value under "r").
public interface g1_2 {
    void b(Bundle result) throws RemoteException;
}
