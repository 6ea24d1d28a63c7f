/*
 * View binding whose root is a single MaterialButton, which getRoot returns as a plain View.
 */
package bindings2;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonBinding implements ViewBinding {

    public final MaterialButton rootView;

    public ButtonBinding(MaterialButton rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
