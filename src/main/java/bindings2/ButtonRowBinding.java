/*
 * View binding for a LinearLayout that holds two MaterialButtons, stored in the order passed to
 * the constructor. getRoot returns the layout, and the buttons are read directly from the public
 * fields.
 */
package bindings2;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonRowBinding implements ViewBinding {

    public final LinearLayout root;

    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    public ButtonRowBinding(LinearLayout root, MaterialButton firstButton, MaterialButton secondButton) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
