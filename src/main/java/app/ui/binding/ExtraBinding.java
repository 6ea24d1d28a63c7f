package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The extra panel included in MainScreenBinding (id extraPanel): MainScreenBinding.bind checks its icon and two
 * labels and keeps the first label.
 */
public final class ExtraBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView labelOne;

    public ExtraBinding(ConstraintLayout rootView, TextView labelOne) {
        this.rootView = rootView;
        this.labelOne = labelOne;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
