/*
 * Wraps only a ConstraintLayout root, so a layout with no referenced children can still be handled
 * as a ViewBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class RootOnlyBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public RootOnlyBinding(androidx.constraintlayout.widget.ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
