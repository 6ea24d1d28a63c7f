/*
 * Wraps a ConstraintLayout root and a single TextView in final fields set once by the constructor;
 * getRoot returns that root for callers needing any ViewBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class TextLayoutBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.TextView text;

    public TextLayoutBinding(androidx.constraintlayout.widget.ConstraintLayout root,
                             android.widget.TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
