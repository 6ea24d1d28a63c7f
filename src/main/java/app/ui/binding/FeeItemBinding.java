package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A fee row with its custom fee input (layout item_custom_fee_input): the fee value box and its field, title,
 * subtitle, description, an extra text and a divider; built only via the constructor (app.fee.CustomFeeInputInflater).
 */
public final class FeeItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout clFeeValue;

    public final EditText etCustomFeeValue;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView tvDescription;

    public final TextView extraText;

    public final View divider;

    /** The text showing the row's fee (its subtitle; app.jalveno.ActionDispatch kind 1 sets a changed UTXO fee's text). */
    public TextView getFeeText() {
        return subtitleText;
    }

    /** The fee amount's field, the custom fee input (app.jalveno.ClickDispatch kind 1 puts 1 in it). */
    public TextView getAmountText() {
        return etCustomFeeValue;
    }

    public FeeItemBinding(ConstraintLayout rootView, ConstraintLayout clFeeValue, EditText etCustomFeeValue,
            TextView titleText, TextView subtitleText, TextView tvDescription, TextView extraText, View divider) {
        this.rootView = rootView;
        this.clFeeValue = clFeeValue;
        this.etCustomFeeValue = etCustomFeeValue;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tvDescription = tvDescription;
        this.extraText = extraText;
        this.divider = divider;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
