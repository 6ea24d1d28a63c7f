package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * A fee-list row of a title, a subtitle and a value text (the Cardano total row as app.fee.TextColorBinder binds it);
 * built only via the constructor.
 */
public final class DetailBinding implements ViewBinding {
    public final View rootView;

    public final TextView tvTitle;

    public final TextView tvSubtitle;

    public final TextView tvValue;

    public DetailBinding(View rootView, TextView tvTitle, TextView tvSubtitle, TextView tvValue) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvValue = tvValue;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
