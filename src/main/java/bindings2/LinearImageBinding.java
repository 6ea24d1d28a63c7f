/*
 * View binding for a LinearLayout that holds one ImageView. getRoot returns the layout, and the
 * icon is a public field.
 */
package bindings2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearImageBinding implements ViewBinding {

    public final LinearLayout root;

    public final ImageView icon;

    public LinearImageBinding(LinearLayout root, ImageView icon) {
        this.root = root;
        this.icon = icon;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
