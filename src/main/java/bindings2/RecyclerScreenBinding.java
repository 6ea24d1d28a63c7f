/*
 * View binding for a ConstraintLayout screen built around an EpoxyRecyclerView, with a primary
 * MaterialButton, a title TextView, a nested IncludedBinding, a FooterCardView and a divider. All
 * seven references are stored as passed, and getRoot returns the layout.
 */
package bindings2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;

import cards.FooterCardView;

import common.IncludedBinding;

import androidx.viewbinding.ViewBinding;

public final class RecyclerScreenBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final MaterialButton primaryButton;

    public final EpoxyRecyclerView recyclerView;

    public final TextView titleText;

    /**
     * This is a nested binding object, not a View, so its children are reached through it.
     */
    public final IncludedBinding summaryCard;

    public final FooterCardView footerCard;

    public final View divider;

    public RecyclerScreenBinding(ConstraintLayout root, MaterialButton primaryButton, EpoxyRecyclerView recyclerView, TextView titleText, IncludedBinding summaryCard, FooterCardView footerCard, View divider) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.summaryCard = summaryCard;
        this.footerCard = footerCard;
        this.divider = divider;
    }

    @Override // viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
