package app.background;

/**
 * Its initialization step does no work.
 */
public final class DefaultManagedComponent extends ManagedComponent {
	public DefaultManagedComponent(UploadRuntime host) {
		super(host);
	}

	@Override
	public final boolean doInitialize() {
		return false;
	}
}
