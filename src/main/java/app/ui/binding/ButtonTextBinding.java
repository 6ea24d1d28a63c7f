/*
 * Holds direct references to a ConstraintLayout root, its MaterialButton and its TextView, so
 * callers reach them without view searches; getRoot hands the root to code expecting any
 * ViewBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ButtonTextBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final com.google.android.material.button.MaterialButton button;
    public final android.widget.TextView label;

    /**
     * Stores the three views exactly as passed, with no lookup or null check, so the caller must
     * supply views it has already found.
     */
    public ButtonTextBinding(androidx.constraintlayout.widget.ConstraintLayout root,
                            com.google.android.material.button.MaterialButton button,
                            android.widget.TextView label) {
        this.root = root;
        this.button = button;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
