/*
 * View binding over a ConstraintLayout and the two TextViews inside it. All three fields are final
 * and set once in the constructor, and getRoot returns the ConstraintLayout as a View.
 */
package bindings2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintTextPairBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TextView firstText;

    public final TextView secondText;

    public ConstraintTextPairBinding(ConstraintLayout root, TextView firstText, TextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
