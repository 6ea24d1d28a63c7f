/*
 * View binding that holds a ConstraintLayout root with one MaterialButton and one FooterCardView
 * inside it. getRoot exposes only the root, and the button and card are reached through their
 * public fields.
 */
package bindings2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import cards.FooterCardView;

import androidx.viewbinding.ViewBinding;

public final class ButtonCardBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final MaterialButton button;

    public final FooterCardView card;

    public ButtonCardBinding(ConstraintLayout root, MaterialButton button, FooterCardView card) {
        this.root = root;
        this.button = button;
        this.card = card;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
