package app.callables;

import app.encoding.BarcodeModuleManager;
import app.naming.NameResolver;
import java.util.concurrent.Callable;

/** Resolves a module manager's model type in the background (kind 1, the only one built). */
public final class ManagerTask implements Callable {
    public final int kind;
    public final BarcodeModuleManager manager;

    public ManagerTask(int kind, BarcodeModuleManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object call() {
        // kind is not consulted; the language is read when the task runs.
        return NameResolver.DEFAULT.resolve(manager.language);
    }
}
