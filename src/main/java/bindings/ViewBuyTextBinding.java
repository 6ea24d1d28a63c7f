package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding made of a root layout and a single title text.
 */
public final class ViewBuyTextBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public ViewBuyTextBinding(ConstraintLayout rootLayout, TextView titleText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
