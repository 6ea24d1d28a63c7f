/*
 * View binding for a LinearLayout that holds two TextViews, named firstText and secondText in
 * constructor order. getRoot returns the layout, and no lookup is done here.
 */
package bindings2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearTextPairBinding implements ViewBinding {

    public final LinearLayout root;

    public final TextView firstText;

    public final TextView secondText;

    public LinearTextPairBinding(LinearLayout root, TextView firstText, TextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
