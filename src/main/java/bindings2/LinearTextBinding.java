/*
 * View binding that pairs a LinearLayout root with a single TextView child, both set once in the
 * constructor.
 */
package bindings2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {

    public final LinearLayout root;

    public final TextView text;

    public LinearTextBinding(LinearLayout root, TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
