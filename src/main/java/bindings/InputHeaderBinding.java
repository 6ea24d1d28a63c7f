/*
 * Binds the icon and label of an input header together with the layout that contains them.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class InputHeaderBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView icon;

    public final TextView label;

    public final ConstraintLayout rootLayout;

    /**
     * The root comes last here, unlike the sibling bindings, so callers pass icon, then label,
     * then layout.
     */
    public InputHeaderBinding(
            ImageView icon,
            TextView label,
            ConstraintLayout rootLayout
    ) {
        this.rootLayout = rootLayout;
        this.label = label;
        this.icon = icon;
    }

    @Override
    public final View getRoot() {
        // Returns the containing layout.
        return rootLayout;
    }

}
