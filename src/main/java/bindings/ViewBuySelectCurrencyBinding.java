package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.noone.ui_components.ui.TextViewChainTextAndTikerWithEllipsize;

/**
 * Currency picker binding with three images, a price text, a caption and a nested action row.
 */
public final class ViewBuySelectCurrencyBinding implements androidx.viewbinding.ViewBinding {
    public final TextView captionText;

    public final ImageView imageCenter;

    public final ImageView imageEnd;

    public final ImageView imageStart;

    public final ConstraintLayout rootLayout;

    public final TextViewChainTextAndTikerWithEllipsize priceText;

    public final SelectCurrencyActionsBinding rowBinding;

    /**
     * The three images share a type, so their order must match start, center, end.
     */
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

}
