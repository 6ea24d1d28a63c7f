/*
 * Reacts to edits of the max fee field on a selected row holding an Eip1559Fee or
 * RollupEip1559Fee: normalized input rebuilds the fee, anything else is rewritten into normalized
 * form. The rebuilt fee combines the typed max fee with the current gas limit and priority fee
 * fields, is shown as the total fee text and is published to the fragment's selectedFeeState
 * relay. PriorityFeeChangeHandler follows the same path with the roles of the two fee fields
 * swapped.
 */
package app.fee

import app.alerts2.Fee
import app.bundle.normalizeDecimal
import app.state.FeeListState
import app.ui.binding.FeeBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as BindingHolder

/**
 * Holds the row's view holder, whose item and binding are read on every call, and the fragment
 * whose view model receives the rebuilt fee.
 */
class MaxFeeChangeHandler(
    @JvmField val fragmentState: BindingHolder<*, *>,
    @JvmField val fragment: FeeScreenFragment
) : (Any?) -> Any? {

    /**
     * Owner must hold a FeeListState.FeeUiStateLoaded with a FeeBinding, otherwise the casts throw
     * ClassCastException.
     */
    override fun invoke(p: Any?): Any? {
        val maxFee = p as String
        val self = fragmentState
        if (!(self.item as FeeListState.FeeUiStateLoaded).selected) return Unit
        val normalized = normalizeDecimal(10, 6, maxFee)
        val binding = self.binding
        if (maxFee == normalized) {
            // Any fee type other than the two Eip1559Fee variants throws IllegalStateException.
            val newFee = when ((self.item as FeeListState.FeeUiStateLoaded).fee) {
                is Fee.GasFee.EvmBaseFee.Eip1559Fee -> {
                    val current = (self.item as FeeListState.FeeUiStateLoaded).fee as Fee.GasFee.EvmBaseFee.Eip1559Fee
                    val feeBinding = binding as FeeBinding
                    // Unlike the gas price handler, an empty or non-integer gas limit falls back
                    // to Fee.EMPTY_AMOUNT, not the current fee's gas limit.
                    val gasLimit = feeBinding.etGasLimit.text.toString().toBigIntegerOrNull() ?: Fee.EMPTY_AMOUNT
                    val updated = Fee.GasFee.EvmBaseFee.Eip1559Fee(
                        Fee.EMPTY_AMOUNT,
                        Fee.EMPTY_AMOUNT,
                        gasLimit,
                        current.level,
                        current.fiatSymbol,
                        current.fiatPrice,
                        current.fiatShortName,
                        current.networkName
                    )
                    // Max fee is applied before priority fee, each only when its text parses as a
                    // decimal; an empty priority field leaves that update out.
                    val decimal = maxFee.toBigDecimalOrNull()
                    if (decimal != null) {
                        updated.updateMaxFee(decimal)
                    }
                    val priorityDecimal = feeBinding.etPriorityFee.text.toString().toBigDecimalOrNull()
                    if (priorityDecimal != null) {
                        updated.updatePriorityFee(priorityDecimal)
                    }
                    updated
                }
                is Fee.GasFee.EvmBaseFee.RollupEip1559Fee -> {
                    val current = (self.item as FeeListState.FeeUiStateLoaded).fee as Fee.GasFee.EvmBaseFee.RollupEip1559Fee
                    val feeBinding = binding as FeeBinding
                    val gasLimit = feeBinding.etGasLimit.text.toString().toBigIntegerOrNull() ?: Fee.EMPTY_AMOUNT
                    // The rollup variant keeps the current l1Fee and is otherwise built exactly
                    // like the plain one.
                    val updated = Fee.GasFee.EvmBaseFee.RollupEip1559Fee(
                        current.l1Fee,
                        Fee.EMPTY_AMOUNT,
                        Fee.EMPTY_AMOUNT,
                        gasLimit,
                        current.level,
                        current.fiatSymbol,
                        current.fiatPrice,
                        current.fiatShortName,
                        current.networkName
                    )
                    val decimal = maxFee.toBigDecimalOrNull()
                    if (decimal != null) {
                        updated.updateMaxFee(decimal)
                    }
                    val priorityDecimal = feeBinding.etPriorityFee.text.toString().toBigDecimalOrNull()
                    if (priorityDecimal != null) {
                        updated.updatePriorityFee(priorityDecimal)
                    }
                    updated
                }
                else -> throw IllegalStateException()
            }
            (binding as FeeBinding).tvTotalFee.text = newFee.formatTotal()
            fragment.viewModel.selectedFeeState.accept(newFee)
        } else {
            val feeBinding = binding as FeeBinding
            feeBinding.etMaxFee.setText(normalized)
            // Moving the cursor to the end after replacing the text lets typing continue after the
            // normalized value.
            feeBinding.etMaxFee.setSelection(normalized.length)
        }
        return Unit
    }
}
