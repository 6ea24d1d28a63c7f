/*
 * Holds a ConstraintLayout root, a MaterialSwitch and a TextView label in final fields, so callers
 * reach the toggle and its text without view searches; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SwitchTextBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final com.google.android.material.materialswitch.MaterialSwitch toggle;
    public final android.widget.TextView label;

    /**
     * Stores the switch and label views as passed, with no lookups or null checks.
     */
    public SwitchTextBinding(androidx.constraintlayout.widget.ConstraintLayout root,
                            com.google.android.material.materialswitch.MaterialSwitch toggle,
                            android.widget.TextView text,
                            android.widget.TextView label) {
        this.root = root;
        this.toggle = toggle;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
