package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * A card with a title, subtitle, caption and action over a nested list, and a loading view (layout list_view);
 * built only via the constructor (app.fee.RecyclerBindingInflater), bound by app.fee.AccountStateBinder.
 */
public final class ListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView rvItems;

    public final TextView tvTitle;

    public final TextView actionView;

    public final TextView tvSubtitle;

    public final TextView tvCaption;

    public final View loadingView;

    public ListBinding(ConstraintLayout rootView, RecyclerView rvItems, TextView tvTitle, TextView actionView,
            TextView tvSubtitle, TextView tvCaption, View loadingView) {
        this.rootView = rootView;
        this.rvItems = rvItems;
        this.tvTitle = tvTitle;
        this.actionView = actionView;
        this.tvSubtitle = tvSubtitle;
        this.tvCaption = tvCaption;
        this.loadingView = loadingView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
