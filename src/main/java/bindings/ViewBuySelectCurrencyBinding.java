/*
 * Binds the buy list's currency row. inflate inflates view_buy_select_currency, checks that all
 * six required views exist, and then casts each one into a typed field. Three image slots, a price
 * text with ticker, and a caption are kept directly, while row_loading is wrapped as a nested
 * SelectCurrencyActionsBinding. Each cast depends on the layout declaring that view with the
 * matching class; a different class fails with ClassCastException rather than the missing-view
 * error.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import io.noone.androidwallet.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.noone.ui_components.ui.TextViewChainTextAndTikerWithEllipsize;

public final class ViewBuySelectCurrencyBinding implements androidx.viewbinding.ViewBinding {
    public final TextView captionText;

    public final ImageView imageCenter;

    public final ImageView imageEnd;

    public final ImageView imageStart;

    public final ConstraintLayout rootLayout;

    public final TextViewChainTextAndTikerWithEllipsize priceText;

    public final SelectCurrencyActionsBinding rowBinding;

    public ViewBuySelectCurrencyBinding(
            ConstraintLayout rootLayout,
            ImageView imageStart,
            ImageView imageCenter,
            ImageView imageEnd,
            TextViewChainTextAndTikerWithEllipsize priceText,
            TextView captionText,
            SelectCurrencyActionsBinding rowBinding
    ) {
        this.rootLayout = rootLayout;
        this.imageStart = imageStart;
        this.imageCenter = imageCenter;
        this.imageEnd = imageEnd;
        this.priceText = priceText;
        this.captionText = captionText;
        this.rowBinding = rowBinding;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }


    /** The buy list's currency row (view_buy_select_currency), as calviLio.CalviLioAdapter makes it. */
    public static ViewBuySelectCurrencyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the parent's layout parameters still apply. It is added to
        // parent manually only when attachToParent is true, and then before the checks run.
        View root = inflater.inflate(R.layout.view_buy_select_currency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // row_loading is checked along with the visible views because it becomes the nested
        // actions binding. The first absent id throws.
        int[] ids = {R.id.image_start, R.id.image_center, R.id.image_end, R.id.price_text, R.id.caption_text, R.id.row_loading};
        for (int id : ids) {
            if (ViewBindings.findChildViewById(root, id) == null) {
                throw missing(root, id);
            }
        }
        // Each view is looked up again after the check. The check guarantees that every lookup
        // returns a view, though not which class it is.
        return new ViewBuySelectCurrencyBinding((ConstraintLayout) root, (ImageView) root.findViewById(R.id.image_start),
                (ImageView) root.findViewById(R.id.image_center), (ImageView) root.findViewById(R.id.image_end),
                (TextViewChainTextAndTikerWithEllipsize) root.findViewById(R.id.price_text),
                (TextView) root.findViewById(R.id.caption_text),
                new SelectCurrencyActionsBinding((ConstraintLayout) root.findViewById(R.id.row_loading)));
    }

    /** The first view the layout lacks stops inflation with its resource name. */
    private static NullPointerException missing(View root, int id) {
        // The message carries the full resource name from Resources, for example a
        // package:id/entry form, rather than the raw int.
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
