package app.encoding;

/** Applies the effects operations of a container. */
public interface EffectsController {

    /**
     * Should leave operation.view at the operation's finalVisibility.
     */
    void applyOperation(EffectOperation operation);
}
