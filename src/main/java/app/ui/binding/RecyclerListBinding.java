/*
 * Binds a root view to its single RecyclerView, looked up by R.id.list through the AndroidX lookup
 * helper.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.noone.androidwallet.R;

/**
 * Holds a RelativeLayout root and its list (layout recycler_list, the bottom-sheet navigator's list).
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

    public static RecyclerListBinding bind(View rootView) {
        // The AndroidX helper searches the root's children and their descendants, not the root
        // itself, and returns null for a root that isn't a ViewGroup; either way the bind then
        // fails.
        RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.list);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.list)));
        }
        // Throws ClassCastException if the root is not a RelativeLayout.
        return new RecyclerListBinding((RelativeLayout) rootView, list);
    }
}
