/*
 * Base for components that register with their host. Construction increments componentCount, and a
 * single initialize() increments initializedCount, so the host can compare the two.
 */
package app.background;

public abstract class ManagedComponent extends HostedComponent {
	public abstract boolean doInitialize();

	/**
	 * The result of doInitialize is ignored. The count is bumped before the flag is set, and a
	 * second call throws.
	 */
	public final void initialize() {
		if (this.initialized) {
			throw new IllegalStateException("Can't initialize twice");
		} else {
			this.doInitialize();
			++host.initializedCount;
			this.initialized = true;
		}
	}

	public final void attach() { initialize(); }

	public final void checkAttached() { checkInitialized(); }

	public final void checkInitialized() {
		if(this.initialized) {
			return;
		} else {
			throw new IllegalStateException("Not initialized");
		}
	}

	public ManagedComponent(ComponentHost componentHost) {
		super(componentHost);
		++host.componentCount;
	}

	public boolean initialized;
}
