package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding whose only view is its root layout.
 */
public final class InputActionsBinding implements v1.a_2 {
    public final ConstraintLayout rootLayout;

    public InputActionsBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View b() {
        return rootLayout;
    }

}
