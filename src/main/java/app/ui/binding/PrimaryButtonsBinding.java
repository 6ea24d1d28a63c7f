/*
 * Holds a ConstraintLayout root with a primary and a secondary MaterialButton, stored as passed to
 * the constructor. Nothing here looks views up or checks them, so null arguments stay null in the
 * public fields, and getRoot returns the stored root.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class PrimaryButtonsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public PrimaryButtonsBinding(ConstraintLayout rootView,
            MaterialButton primaryButton, MaterialButton secondaryButton) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
