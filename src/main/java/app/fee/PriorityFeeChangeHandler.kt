/*
 * Reacts to edits of the priority fee field on a selected row holding an Eip1559Fee or
 * RollupEip1559Fee. Normalized input rebuilds the fee from the gas limit field, the max fee field
 * and the typed priority fee, then shows its total and publishes it to selectedFeeState; other
 * input is replaced by its normalized form. Unselected rows are ignored.
 */
package app.fee

import app.alerts2.Fee
import app.bundle.normalizeDecimal
import app.state.FeeListState
import app.ui.binding.FeeBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as BindingHolder

/**
 * The view holder supplies the row item and its FeeBinding on each call; the fragment's view model
 * receives the rebuilt fee.
 */
class PriorityFeeChangeHandler(
    @JvmField val fragmentState: BindingHolder<*, *>,
    @JvmField val fragment: FeeScreenFragment
) : (Any?) -> Any? {

    /**
     * Casts p to String and the holder's item to FeeListState.FeeUiStateLoaded, so other types
     * throw ClassCastException.
     */
    override fun invoke(p: Any?): Any? {
        val priorityFee = p as String
        val self = fragmentState
        if (!(self.item as FeeListState.FeeUiStateLoaded).selected) return Unit
        val normalized = normalizeDecimal(10, 6, priorityFee)
        val binding = self.binding
        if (priorityFee == normalized) {
            // Only the two Eip1559Fee variants are handled; any other fee throws
            // IllegalStateException.
            val newFee = when ((self.item as FeeListState.FeeUiStateLoaded).fee) {
                is Fee.GasFee.EvmBaseFee.Eip1559Fee -> {
                    val current = (self.item as FeeListState.FeeUiStateLoaded).fee as Fee.GasFee.EvmBaseFee.Eip1559Fee
                    val feeBinding = binding as FeeBinding
                    // A gas limit field that is empty or not an integer yields Fee.EMPTY_AMOUNT.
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
                    // The max fee comes from its own field and is applied before the typed
                    // priority fee; either update is skipped when its text is not a decimal.
                    val maxDecimal = feeBinding.etMaxFee.text.toString().toBigDecimalOrNull()
                    if (maxDecimal != null) {
                        updated.updateMaxFee(maxDecimal)
                    }
                    val decimal = priorityFee.toBigDecimalOrNull()
                    if (decimal != null) {
                        updated.updatePriorityFee(decimal)
                    }
                    updated
                }
                is Fee.GasFee.EvmBaseFee.RollupEip1559Fee -> {
                    val current = (self.item as FeeListState.FeeUiStateLoaded).fee as Fee.GasFee.EvmBaseFee.RollupEip1559Fee
                    val feeBinding = binding as FeeBinding
                    val gasLimit = feeBinding.etGasLimit.text.toString().toBigIntegerOrNull() ?: Fee.EMPTY_AMOUNT
                    // Rollup variant: same steps, with the current l1Fee carried into the new fee.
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
                    val maxDecimal = feeBinding.etMaxFee.text.toString().toBigDecimalOrNull()
                    if (maxDecimal != null) {
                        updated.updateMaxFee(maxDecimal)
                    }
                    val decimal = priorityFee.toBigDecimalOrNull()
                    if (decimal != null) {
                        updated.updatePriorityFee(decimal)
                    }
                    updated
                }
                else -> throw IllegalStateException()
            }
            (binding as FeeBinding).tvTotalFee.text = newFee.formatTotal()
            fragment.viewModel.selectedFeeState.accept(newFee)
        } else {
            val feeBinding = binding as FeeBinding
            feeBinding.etPriorityFee.setText(normalized)
            // The cursor is placed after the normalized text so further typing appends to it.
            feeBinding.etPriorityFee.setSelection(normalized.length)
        }
        return Unit
    }
}
