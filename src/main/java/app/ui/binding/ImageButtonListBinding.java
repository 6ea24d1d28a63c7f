/*
 * Groups a ConstraintLayout root with an ImageButton and a RecyclerView, stored once by the
 * constructor without lookups or null checks, so callers reach both views directly; getRoot
 * returns the root for general ViewBinding use.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ImageButtonListBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.ImageButton button;
    public final androidx.recyclerview.widget.RecyclerView list;

    public ImageButtonListBinding(androidx.constraintlayout.widget.ConstraintLayout root,
                                 android.widget.ImageButton button,
                                 androidx.recyclerview.widget.RecyclerView list) {
        this.root = root;
        this.button = button;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
