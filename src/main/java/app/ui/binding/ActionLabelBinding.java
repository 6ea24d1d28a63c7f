/*
 * Keeps a two-line label's root and its two texts, already found by the caller; getRoot hands back
 * the ConstraintLayout for use through the ViewBinding interface.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The two-line label included in ActionButtonsBinding, which looks up and checks its children.
 */
public final class ActionLabelBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView labelFirstText;

    public final TextView labelSecondText;

    /**
     * Stores the given views as they are, with no lookup or check.
     */
    public ActionLabelBinding(ConstraintLayout rootView, TextView labelFirstText, TextView labelSecondText) {
        this.rootView = rootView;
        this.labelFirstText = labelFirstText;
        this.labelSecondText = labelSecondText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
