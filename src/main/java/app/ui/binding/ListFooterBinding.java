/*
 * Pairs a ConstraintLayout root and a RecyclerView with a nested common.IncludedBinding for an
 * included footer, all stored as given by the constructor; getRoot returns the outer root, not the
 * footer's.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ListFooterBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final androidx.recyclerview.widget.RecyclerView list;
    public final common.IncludedBinding footer;

    public ListFooterBinding(androidx.constraintlayout.widget.ConstraintLayout root,
                            androidx.recyclerview.widget.RecyclerView list,
                            common.IncludedBinding footer) {
        this.root = root;
        this.list = list;
        this.footer = footer;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
