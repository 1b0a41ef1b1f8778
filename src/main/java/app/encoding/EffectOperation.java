package app.encoding;

import android.view.View;

/** Effects operation: the visibility its view ends in. */
public final class EffectOperation {

    public final View view;
    /**
     * Expected to be a View visibility value such as VISIBLE or GONE.
     */
    public final int finalVisibility;

    public EffectOperation(View view, int finalVisibility) {
        this.view = view;
        this.finalVisibility = finalVisibility;
    }
}
