/*
 * Wraps the currency row's loading area; its root layout is the only view it holds.
 */
package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SelectCurrencyActionsBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;

    public SelectCurrencyActionsBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
