package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A list row with a leading icon, a label and its value under a ConstraintLayout root (layout storage_permission_view);
 * built only via the constructor (app.fee.ViewBindingInflater).
 */
public final class ListItemBinding implements ViewBinding {
    public final ImageView leadingIcon;

    public final TextView label;

    public final TextView value;

    public final ConstraintLayout rootView;

    public ListItemBinding(ImageView leadingIcon, TextView label, TextView value, ConstraintLayout rootView) {
        this.leadingIcon = leadingIcon;
        this.label = label;
        this.value = value;
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
