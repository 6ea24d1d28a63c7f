/*
 * View binding for a ConstraintLayout screen that combines an action button, a RecyclerView list,
 * three text views, a nested IncludedBinding, a FooterCardView and a divider View. The constructor
 * only stores the nine references as passed, without lookups or null checks. getRoot returns the
 * ConstraintLayout.
 */
package bindings2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import cards.FooterCardView;

import common.IncludedBinding;

import androidx.viewbinding.ViewBinding;

public final class ListDetailBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final MaterialButton actionButton;

    public final RecyclerView listView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView captionText;

    /**
     * This is a nested binding rather than a View, so its own views are reached through it, not
     * through this class.
     */
    public final IncludedBinding summaryCard;

    public final FooterCardView detailCard;

    public final View divider;

    public ListDetailBinding(ConstraintLayout root, MaterialButton actionButton, RecyclerView listView, TextView titleText, TextView subtitleText, TextView captionText, IncludedBinding summaryCard, FooterCardView detailCard, View divider) {
        this.root = root;
        this.actionButton = actionButton;
        this.listView = listView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.summaryCard = summaryCard;
        this.detailCard = detailCard;
        this.divider = divider;
    }

    @Override // viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
