package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a title and description under a ConstraintLayout root; built only via the constructor.
 */
public final class HeadingTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView title;

    public final TextView titleDescription;

    public HeadingTextBinding(ConstraintLayout rootView, TextView title,
            TextView titleDescription) {
        this.rootView = rootView;
        this.title = title;
        this.titleDescription = titleDescription;
    }

    /** The title under the name the fee list's merged row binder reads (app.fee.ActionHandler kind 0). */
    public final TextView getTitleText() {
        return title;
    }

    /** The description under the title, as app.fee.ActionHandler kind 0 reads it. */
    public final TextView getSubtitleText() {
        return titleDescription;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
