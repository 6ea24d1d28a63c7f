package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding made of a root layout and a single title text.
 */
public final class ViewBuyTextBinding implements v1.a_2 {
    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public ViewBuyTextBinding(ConstraintLayout rootLayout, TextView titleText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    @Override
    public final View b() {
        return rootLayout;
    }

}
