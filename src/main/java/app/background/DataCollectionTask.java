/*
 * Runs one of two jobs: kind 0 runs a held action, and any other kind sets the hub's default
 * data-collection flag. The flag update snapshots the actual state and the old default (null
 * counts as false). It logs when the default is unchanged and warns when the actual state does not
 * follow the new default. It then reapplies the state in both cases.
 */
package app.background;

public final class DataCollectionTask implements Runnable {

	public final int kind;
	public final boolean enabled;
	public final Object target;

	@Override
	public final void run() {
		boolean previousEnabled;
		switch (this.kind) {
			case 0:
				((ActionHolder) this.target).action.execute();
				break;
			default:
				CollectionController service = (CollectionController) this.target;
				previousEnabled = ((ServiceHub) service.hub).isDataCollectionEnabled();
				Boolean previousSetting = ((ServiceHub) service.hub).defaultDataCollection;
				// With an unset default and enabled false, this is false == false, so "already
				// set" is logged even though nothing was set.
				boolean effectivePrevious = previousSetting != null && ((ServiceHub) service.hub).defaultDataCollection;
				((ServiceHub) service.hub).defaultDataCollection = this.enabled;
				if (effectivePrevious == this.enabled) {
					Logger sub = ((ServiceHub) service.hub).logger;
					ServiceHub.ensureInitialized(sub);
					sub.debug.logValue(this.enabled, "Default data collection state already set to");
				}

				if (((ServiceHub) service.hub).isDataCollectionEnabled() != previousEnabled) {
					// The default was just set to a non-null value, so this checks whether the new
					// actual state equals enabled.
					if (((ServiceHub) service.hub).isDataCollectionEnabled() == (((ServiceHub) service.hub).defaultDataCollection != null && ((ServiceHub) service.hub).defaultDataCollection)) {
						service.applyDataCollectionState();
						break;
					}
				}

				// Reached when the actual state did not change or changed to a value other than
				// the new default.
				Logger sub = ((ServiceHub) service.hub).logger;
				ServiceHub.ensureInitialized(sub);
				sub.warning.log("Default data collection is different than actual status", this.enabled, previousEnabled);
				service.applyDataCollectionState();
		}

	}

	/**
	 * kind 0 requires an ActionHolder target; any other kind requires a CollectionController.
	 */
	public DataCollectionTask(int kind, Object target, boolean enabled) {
		this.kind = kind;
		this.enabled = enabled;
		this.target = target;
	}
}
