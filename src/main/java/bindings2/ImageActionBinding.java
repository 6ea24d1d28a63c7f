/*
 * View binding for a ConstraintLayout that pairs an ImageView icon with a MaterialButton action.
 * The three views are stored as passed, without null checks, and getRoot exposes only the layout.
 */
package bindings2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ImageActionBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ImageView icon;

    public final MaterialButton actionButton;

    public ImageActionBinding(ConstraintLayout root, ImageView icon, MaterialButton actionButton) {
        this.root = root;
        this.icon = icon;
        this.actionButton = actionButton;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
