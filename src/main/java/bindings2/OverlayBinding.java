/*
 * View binding for a ConstraintLayout with two TextViews and an OverlayImages view. It is created
 * either directly or by bind, which looks up each child by resource ID in a fixed order and stops
 * at the first one that is missing.
 */
package bindings2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import io.noone.ui_components.ui.OverlayImages;

import androidx.viewbinding.ViewBinding;

public final class OverlayBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TextView firstText;

    public final TextView secondText;

    public final OverlayImages overlayImages;

    /**
     * The parameter order differs from the field order: the two texts come first and the root
     * comes third, which is how bind passes them.
     */
    public OverlayBinding(TextView firstText, TextView secondText, ConstraintLayout root, OverlayImages overlayImages) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.overlayImages = overlayImages;
    }

    public static OverlayBinding bind(View rootView) {
        // id1 starts as the first ID and is overwritten with whichever later lookup failed, so the
        // exception names the view that is missing.
        int id1 = 2131363106;
        TextView id2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363106);
        if (id2 != null) {
            int id4 = 2131363127;
            TextView id5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363127);
            if (id5 != null) {
                int id6 = 2131363296;
                OverlayImages id7 = (OverlayImages) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363296);
                if (id7 != null) {
                    // The root is cast to ConstraintLayout, so a root of any other type throws
                    // ClassCastException.
                    return new OverlayBinding(id2, id5, (ConstraintLayout) rootView, id7);
                }
                else {
                    id1 = id6;
                }
            }
            else {
                id1 = id4;
            }
        }
        String missingId = rootView.getResources().getResourceName(id1);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
