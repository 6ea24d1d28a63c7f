/*
 * Pairs a ConstraintLayout root with its RecyclerView and a nested IncludedBinding, stored as
 * passed to the constructor. No lookup or null check happens here, so the creator supplies all
 * three, and getRoot returns the first.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import common.IncludedBinding;
import androidx.viewbinding.ViewBinding;

public final class RecyclerContentBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView list;

    public final IncludedBinding toolbarInclude;

    public RecyclerContentBinding2(ConstraintLayout rootView,
            RecyclerView list, IncludedBinding toolbarInclude) {
        this.rootView = rootView;
        this.list = list;
        this.toolbarInclude = toolbarInclude;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
