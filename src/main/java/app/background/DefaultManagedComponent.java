package app.background;

/**
 * Has no host, and its initialization step does no work.
 */
public final class DefaultManagedComponent extends ManagedComponent {
	protected DefaultManagedComponent() {
		super(null);
	}

	@Override
	public final boolean doInitialize() {
		return false;
	}
}
