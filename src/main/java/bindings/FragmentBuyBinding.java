/*
 * Holds the views of the buy screen so callers can reach them without lookups. Nothing is inflated
 * here: the constructor only stores references that the caller has already found. getRoot exposes
 * the outer ConstraintLayout.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import cards.FooterCardView;

import common.IncludedBinding;

public final class FragmentBuyBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialButton button;

    /**
     * A nested binding for an included layout, whereas footerBinding is a view.
     */
    public final IncludedBinding headerBinding;

    public final View divider;

    public final TextView subtitleText;

    public final FooterCardView footerBinding;

    public final RecyclerView recyclerView;

    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    /**
     * Parameter order differs from field order: root, button, list, title, subtitle, header,
     * footer, divider. Callers must pass them positionally in this order.
     */
    public FragmentBuyBinding(
            ConstraintLayout rootLayout,
            MaterialButton button,
            RecyclerView recyclerView,
            TextView titleText,
            TextView subtitleText,
            IncludedBinding headerBinding,
            FooterCardView footerBinding,
            View divider
    ) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.divider = divider;
    }

    @Override
    public final View getRoot() {
        // The root is the first constructor argument, not button.
        return rootLayout;
    }

}
