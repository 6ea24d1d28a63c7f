/*
 * Text watcher for a fee row's amount field. When the row is the selected one, it rebuilds the
 * row's UTXO fee with the typed integer and pushes the result into the presenter's selected-fee
 * state. Only afterTextChanged acts; the other two callbacks are empty. The row item must be a
 * FeeListState.FeeRowStateAlt whose fee is a Bitcoin, Doge, Litecoin or Bch UTXO fee, or the
 * watcher throws.
 */
package app.fee;

import android.text.Editable;
import android.text.TextWatcher;

import app.alerts2.Fee;
import app.state.FeeListState;
import parsing.DecimalParser;
import bindings.BindingHelper;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

public final class AmountTextWatcher implements TextWatcher {
    public final FeeScreenFragment presenter;
    public final AdapterDelegateViewBindingViewHolder stateHolder;

    public AmountTextWatcher(AdapterDelegateViewBindingViewHolder stateHolder, FeeScreenFragment feeScreenFragment) {
        this.stateHolder = stateHolder;
        this.presenter = feeScreenFragment;
    }

    @Override
    public final void afterTextChanged(Editable str) {
        Fee.UtxoFee updatedFee;
        AdapterDelegateViewBindingViewHolder bindingHolder = this.stateHolder;
        // Only the selected row writes back, so typing in an unselected row leaves the state
        // unchanged.
        if (((FeeListState.FeeRowStateAlt) bindingHolder.getItem()).selected) {
            Fee fee = ((FeeListState.FeeRowStateAlt) bindingHolder.getItem()).fee;
            if (fee instanceof Fee.UtxoFee.BitcoinFee) {
                // When the parser returns null for text it cannot read as an integer, the new fee
                // value is -1; a parsed 25 gives 25.
                Integer parsed = DecimalParser.parseIntOrNull(String.valueOf(str));
                // Level, calculate status, fiat symbol, fiat short name and fiat price are copied
                // from the old fee, so only the first value changes.
                updatedFee = new Fee.UtxoFee.BitcoinFee(parsed != null ? parsed.intValue() : -1, ((Fee.UtxoFee.BitcoinFee) fee).getLevel(), ((Fee.UtxoFee.BitcoinFee) fee).getCalculateStatus(), ((Fee.UtxoFee.BitcoinFee) fee).getFiatSymbol(), ((Fee.UtxoFee.BitcoinFee) fee).getFiatShortName(), ((Fee.UtxoFee.BitcoinFee) fee).getFiatPrice());
            } else if (fee instanceof Fee.UtxoFee.DogeFee) {
                Integer parsed = DecimalParser.parseIntOrNull(String.valueOf(str));
                updatedFee = new Fee.UtxoFee.DogeFee(parsed != null ? parsed.intValue() : -1, ((Fee.UtxoFee.DogeFee) fee).getLevel(), ((Fee.UtxoFee.DogeFee) fee).getCalculateStatus(), ((Fee.UtxoFee.DogeFee) fee).getFiatSymbol(), ((Fee.UtxoFee.DogeFee) fee).getFiatShortName(), ((Fee.UtxoFee.DogeFee) fee).getFiatPrice());
            } else if (fee instanceof Fee.UtxoFee.LitecoinFee) {
                Integer parsed = DecimalParser.parseIntOrNull(String.valueOf(str));
                updatedFee = new Fee.UtxoFee.LitecoinFee(parsed != null ? parsed.intValue() : -1, ((Fee.UtxoFee.LitecoinFee) fee).getLevel(), ((Fee.UtxoFee.LitecoinFee) fee).getCalculateStatus(), ((Fee.UtxoFee.LitecoinFee) fee).getFiatSymbol(), ((Fee.UtxoFee.LitecoinFee) fee).getFiatShortName(), ((Fee.UtxoFee.LitecoinFee) fee).getFiatPrice());
            } else {
                // Any fee outside the four UTXO kinds throws IllegalArgumentException, so this
                // watcher must only be attached to rows holding those fees.
                if (!(fee instanceof Fee.UtxoFee.BchFee)) {
                    throw new IllegalArgumentException();
                }
                Integer parsed = DecimalParser.parseIntOrNull(String.valueOf(str));
                updatedFee = new Fee.UtxoFee.BchFee(parsed != null ? parsed.intValue() : -1, ((Fee.UtxoFee.BchFee) fee).getLevel(), ((Fee.UtxoFee.BchFee) fee).getCalculateStatus(), ((Fee.UtxoFee.BchFee) fee).getFiatSymbol(), ((Fee.UtxoFee.BchFee) fee).getFiatShortName(), ((Fee.UtxoFee.BchFee) fee).getFiatPrice());
            }
            // The presenter must be a FeePresenter or this cast fails; the rebuilt fee goes to its
            // selectedFeeState through BindingHelper.update.
            BindingHelper.update(((FeePresenter) this.presenter.getPresenter()).selectedFeeState, updatedFee);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int i, int i2, int i3) {
    }
}
