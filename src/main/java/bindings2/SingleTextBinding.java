/*
 * View binding whose root view is itself one TextView, which getRoot returns unchanged.
 */
package bindings2;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding implements ViewBinding {

    public final TextView rootView;

    public SingleTextBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
