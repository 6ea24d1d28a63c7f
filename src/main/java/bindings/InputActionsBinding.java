/*
 * Wraps the input row's action area, whose root layout is its only view.
 */
package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class InputActionsBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;

    public InputActionsBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    /**
     * Returns the wrapped ConstraintLayout.
     */
    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
