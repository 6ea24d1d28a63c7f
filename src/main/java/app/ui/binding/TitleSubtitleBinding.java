/*
 * Holds a ConstraintLayout root with a title TextView and a description TextView, stored as passed
 * in, and exposes the two views again through getters that return the same objects as the public
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TitleSubtitleBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView title;

    public final TextView titleDescription;

    public TitleSubtitleBinding(ConstraintLayout rootView, TextView title,
            TextView titleDescription) {
        this.rootView = rootView;
        this.title = title;
        this.titleDescription = titleDescription;
    }

    /** The title and the description under the names the info sheet's binder reads them by (app.jalveno.SwapActionHandler). */
    public TextView getTvTitle() {
        return title;
    }

    /**
     * Returns the titleDescription field itself, so text set through this getter shows in the same
     * view as text set through the field.
     */
    public TextView getTvSubtitle() {
        return titleDescription;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
