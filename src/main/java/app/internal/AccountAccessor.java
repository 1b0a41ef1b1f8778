package app.internal;

import android.os.IInterface;

/** Access to the signed-in account, local or over a binder. */
public interface AccountAccessor extends IInterface {
}
