package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a RelativeLayout root and its list; there is no bind here, so callers pass the views in.
 */
public final class RecyclerListBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final RecyclerView list;

    public RecyclerListBinding(RelativeLayout rootView, RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
