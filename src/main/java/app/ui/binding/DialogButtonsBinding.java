/*
 * Holds a ConstraintLayout root and its two MaterialButtons exactly as given to the constructor;
 * with no bind here, the caller must find the views and pass them in, and no field is checked for
 * null.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class DialogButtonsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton button;

    public final MaterialButton button2;

    public DialogButtonsBinding(ConstraintLayout rootView, MaterialButton button,
            MaterialButton button2) {
        this.rootView = rootView;
        this.button = button;
        this.button2 = button2;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
