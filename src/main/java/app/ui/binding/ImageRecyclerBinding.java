/*
 * Groups a ConstraintLayout root with an ImageView and a RecyclerView in final fields; the
 * constructor stores them as passed without checks, and getRoot returns the root wherever a plain
 * ViewBinding is expected.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ImageRecyclerBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.ImageView image;
    public final androidx.recyclerview.widget.RecyclerView list;

    public ImageRecyclerBinding(androidx.constraintlayout.widget.ConstraintLayout root,
                               android.widget.ImageView image,
                               androidx.recyclerview.widget.RecyclerView list) {
        this.root = root;
        this.image = image;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
