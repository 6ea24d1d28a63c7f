/*
 * Handles edits to a custom fee's gas price field for kind 0, and maps an asset through the inbox
 * view model for any other kind. For kind 0, text not already in normalized form is written back
 * into the field; normalized text rebuilds the row's fee with the gas limit from its own field,
 * shows the new total and publishes the fee to the screen's selectedFeeState relay. Rows that are
 * not selected ignore edits.
 */
package app.fee

import app.asset4.Asset
import app.alerts2.Fee
import app.bundle.normalizeDecimal
import app.inbox.InboxViewModel
import app.result.Holder
import app.state.FeeListState
import app.ui.binding.FeeBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as BindingHolder

/** Kind 0 applies a typed gas price to a custom fee; any other kind maps an inbox asset. */
class GasPriceChangeHandler(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val host: Any?
) : (Any?) -> Any? {

    /**
     * Callback for kind 0 runs on gas-price text changes. Owner must be a BindingHolder over
     * FeeListState.FeeUiStateLoaded and host a FeeScreenFragment, otherwise the casts throw
     * ClassCastException.
     */
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                val gasPrice = p as String
                val self = owner as BindingHolder<*, *>
                if (!(self.item as FeeListState.FeeUiStateLoaded).selected) return Unit
                val normalized = normalizeDecimal(10, 6, gasPrice)
                val binding = self.binding
                if (gasPrice == normalized) {
                    // Only the two legacy gas fee types and EthereumFee are supported; any other
                    // fee type on the row throws IllegalStateException.
                    val newFee = when ((self.item as FeeListState.FeeUiStateLoaded).fee) {
                        is Fee.GasFee.EvmLegacyFee.LegacyFee -> {
                            val current = (self.item as FeeListState.FeeUiStateLoaded).fee as Fee.GasFee.EvmLegacyFee.LegacyFee
                            // The amount starts as Fee.EMPTY_AMOUNT and the gas limit comes from
                            // the gas limit field, falling back to the current fee's limit when
                            // that text is empty or not an integer; level, fiat and network data
                            // carry over unchanged.
                            val updated = Fee.GasFee.EvmLegacyFee.LegacyFee(
                                Fee.EMPTY_AMOUNT,
                                (binding as FeeBinding).etGasLimit.text.toString().toBigIntegerOrNull() ?: current.gasLimit,
                                current.level,
                                current.fiatSymbol,
                                current.fiatPrice,
                                current.fiatShortName,
                                current.networkName
                            )
                            // Text that does not parse as a decimal skips updateGasPrice, so the
                            // fee is published without a gas price update.
                            val decimal = gasPrice.toBigDecimalOrNull()
                            if (decimal != null) {
                                updated.updateGasPrice(decimal)
                            }
                            updated
                        }
                        is Fee.GasFee.EvmLegacyFee.RollupLegacyFee -> {
                            val current = (self.item as FeeListState.FeeUiStateLoaded).fee as Fee.GasFee.EvmLegacyFee.RollupLegacyFee
                            // Same rebuild as the legacy case, with the current l1Fee carried over
                            // as the first argument.
                            val updated = Fee.GasFee.EvmLegacyFee.RollupLegacyFee(
                                current.l1Fee,
                                Fee.EMPTY_AMOUNT,
                                (binding as FeeBinding).etGasLimit.text.toString().toBigIntegerOrNull() ?: current.gasLimit,
                                current.level,
                                current.fiatSymbol,
                                current.fiatPrice,
                                current.fiatShortName,
                                current.networkName
                            )
                            val decimal = gasPrice.toBigDecimalOrNull()
                            if (decimal != null) {
                                updated.updateGasPrice(decimal)
                            }
                            updated
                        }
                        is Fee.EthereumFee -> {
                            val current = (self.item as FeeListState.FeeUiStateLoaded).fee as Fee.EthereumFee
                            // EthereumFee starts with Fee.UNSET in the slot before the gas limit,
                            // and its gasPrice is then assigned directly rather than through an
                            // update method.
                            val updated = Fee.EthereumFee(
                                current.level,
                                current.fiatSymbol,
                                current.fiatPrice,
                                current.fiatShortName,
                                Fee.UNSET,
                                (binding as FeeBinding).etGasLimit.text.toString().toBigIntegerOrNull() ?: current.gasLimit
                            )
                            val decimal = gasPrice.toBigDecimalOrNull()
                            if (decimal != null) {
                                // The typed value is multiplied by 10^9 and the fraction is
                                // dropped: "1.5" becomes 1500000000 and "0.0000000001" becomes 0.
                                updated.gasPrice = decimal.scaleByPowerOfTen(9).toBigInteger()
                            }
                            updated
                        }
                        else -> throw IllegalStateException()
                    }
                    (binding as FeeBinding).tvTotalFee.text = newFee.formatTotal()
                    ((host as FeeScreenFragment).viewModel.selectedFeeState).accept(newFee)
                } else {
                    val feeBinding = binding as FeeBinding
                    feeBinding.etGasPrice.setText(normalized)
                    // setText moves the cursor, so selecting the end of the normalized text keeps
                    // further typing after the last character.
                    feeBinding.etGasPrice.setSelection(normalized.length)
                }
                Unit
            }
            else -> {
                val asset = p as Asset
                val viewModel = owner as InboxViewModel
                // host must be a Holder with a non-null value, which is passed to the mapper as a
                // String; a null value throws NullPointerException.
                viewModel.assetMapper.map(asset, (host as Holder).value!! as String)
            }
        }
    }
}
