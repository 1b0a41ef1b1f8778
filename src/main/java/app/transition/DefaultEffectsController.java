package app.transition;

import app.encoding.EffectOperation;
import app.encoding.EffectsController;

/** Effects controller that applies an operation's final state to its view. */
public final class DefaultEffectsController implements EffectsController {

    @Override
    public void applyOperation(EffectOperation operation) {
        // Jumps straight to the final visibility, with no intermediate state.
        operation.view.setVisibility(operation.finalVisibility);
    }
}
