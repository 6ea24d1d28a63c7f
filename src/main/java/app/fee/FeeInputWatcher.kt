/*
 * Rebuilds the fee of a selected fee row each time the user edits the row's integer input. The
 * edited text becomes the gas limit of a new Fee of the same subtype. The row's other FeeBinding
 * inputs (gas price, or priority and max fee) are read again and applied to it. The result's
 * displayText goes to tvFeeValue, and the same object goes to the FeePresenter's selectedFeeState.
 * Only afterTextChanged does work.
 */
package app.fee

import android.text.Editable
import android.text.TextWatcher
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as BindingViewHolder
import app.alerts2.Fee
import app.state.FeeListState
import app.text.DecimalParser
import app.ui.binding.FeeBinding

/**
 * flow is the adapter view holder whose item and binding are read on each change; callback
 * supplies the presenter that receives the rebuilt fee.
 */
class FeeInputWatcher(val flow: BindingViewHolder<*, *>, val callback: FeeCallback) : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val holder = flow
                // Rows that are not selected are left unchanged; the cast throws
                // ClassCastException if the holder's item is another FeeListState.
                if ((holder.item as FeeListState.FeeUiStateLoaded).selected) {
                    val baseFee = (holder.item as FeeListState.FeeUiStateLoaded).fee
                    val binding = holder.binding
                    // Subtypes are tested in this order; a fee of any other kind reaches the else
                    // branch and throws IllegalArgumentException.
                    val updatedFee: Fee = when {
                        baseFee is Fee.GasFee.EvmLegacyFee.LegacyFee -> {
                            val existing = baseFee
                            val fallback = Fee.UNSET
                            val parsed = DecimalParser.parseInteger(p0.toString())
                            // Text for which parseInteger returns null gives Fee.UNSET as the
                            // limit instead of an error.
                            val gasLimit = parsed ?: fallback
                            // A new fee is built rather than the old one changed: gas price starts
                            // as Fee.UNSET, while level, fiat fields and network name are copied
                            // from the current fee.
                            val replacement = Fee.GasFee.EvmLegacyFee.LegacyFee(fallback, gasLimit, baseFee.level, baseFee.fiatSymbol, baseFee.fiatPrice, baseFee.fiatShortName, existing.networkName)
                            // The price is reread from etGasPrice, not taken from the old fee, so
                            // the result matches what the row shows now; an unparsable price
                            // leaves it UNSET.
                            val priceText = (binding as FeeBinding).etGasPrice.text
                            val price = DecimalParser.parseDecimal(priceText.toString())
                            if (price != null) {
                                replacement.updateGasPrice(price)
                            }
                            replacement
                        }
                        baseFee is Fee.GasFee.EvmLegacyFee.RollupLegacyFee -> {
                            val existing = baseFee
                            val fallback = Fee.UNSET
                            val parsed = DecimalParser.parseInteger(p0.toString())
                            val gasLimit = parsed ?: fallback
                            val l1DataFee = existing.l1Fee
                            val networkName = existing.networkName
                            // Same as the legacy branch, except that the old fee's l1Fee is
                            // carried over as the first argument.
                            val replacement = Fee.GasFee.EvmLegacyFee.RollupLegacyFee(l1DataFee, fallback, gasLimit, baseFee.level, baseFee.fiatSymbol, baseFee.fiatPrice, baseFee.fiatShortName, networkName)
                            val priceText = (binding as FeeBinding).etGasPrice.text
                            val price = DecimalParser.parseDecimal(priceText.toString())
                            if (price != null) {
                                replacement.updateGasPrice(price)
                            }
                            replacement
                        }
                        baseFee is Fee.GasFee.EvmBaseFee.Eip1559Fee -> {
                            val existing = baseFee
                            val parsed = DecimalParser.parseInteger(p0.toString())
                            val gasLimit = parsed ?: Fee.UNSET
                            val fallback = Fee.UNSET
                            val fiatSymbol = existing.fiatSymbol
                            val fiatPrice = existing.fiatPrice
                            val fiatShortName = existing.fiatShortName
                            val networkName = existing.networkName
                            val level = existing.level
                            // Priority fee and max fee both start as UNSET and are filled only
                            // from the etPriorityFee and etMaxFee fields that parse as decimals.
                            val replacement = Fee.GasFee.EvmBaseFee.Eip1559Fee(fallback, fallback, gasLimit, level, fiatSymbol, fiatPrice, fiatShortName, networkName)
                            val priorityFeeText = (binding as FeeBinding).etPriorityFee.text
                            val priorityFee = DecimalParser.parseDecimal(priorityFeeText.toString())
                            if (priorityFee != null) {
                                replacement.updatePriorityFee(priorityFee)
                            }
                            val maxFeeText = binding.etMaxFee.text
                            val maxFeeValue = DecimalParser.parseDecimal(maxFeeText.toString())
                            if (maxFeeValue != null) {
                                replacement.updateMaxFee(maxFeeValue)
                            }
                            replacement
                        }
                        baseFee is Fee.GasFee.EvmBaseFee.RollupEip1559Fee -> {
                            val existing = baseFee
                            val parsed = DecimalParser.parseInteger(p0.toString())
                            val gasLimit = parsed ?: Fee.UNSET
                            val fallback = Fee.UNSET
                            val l1DataFee = existing.l1Fee
                            val fiatSymbol = existing.fiatSymbol
                            val fiatPrice = existing.fiatPrice
                            val fiatShortName = existing.fiatShortName
                            val networkName = existing.networkName
                            val level = existing.level
                            // Same as the Eip1559Fee branch, plus the old l1Fee carried over as
                            // the first argument.
                            val replacement = Fee.GasFee.EvmBaseFee.RollupEip1559Fee(l1DataFee, fallback, fallback, gasLimit, level, fiatSymbol, fiatPrice, fiatShortName, networkName)
                            val priorityFeeText = (binding as FeeBinding).etPriorityFee.text
                            val priorityFee = DecimalParser.parseDecimal(priorityFeeText.toString())
                            if (priorityFee != null) {
                                replacement.updatePriorityFee(priorityFee)
                            }
                            val maxFeeText = binding.etMaxFee.text
                            val maxFeeValue = DecimalParser.parseDecimal(maxFeeText.toString())
                            if (maxFeeValue != null) {
                                replacement.updateMaxFee(maxFeeValue)
                            }
                            replacement
                        }
                        baseFee is Fee.EthereumFee -> {
                            val fallback = Fee.UNSET
                            val parsed = DecimalParser.parseInteger(p0.toString())
                            val gasLimit = parsed ?: fallback
                            // EthereumFee takes level and fiat fields first and the price and
                            // limit last, unlike the GasFee constructors.
                            val replacement = Fee.EthereumFee(baseFee.level, baseFee.fiatSymbol, baseFee.fiatPrice, baseFee.fiatShortName, fallback, gasLimit)
                            val priceText = (binding as FeeBinding).etGasPrice.text
                            val price = DecimalParser.parseDecimal(priceText.toString())
                            if (price != null) {
                                // The price is stored directly as an integer: the decimal is
                                // shifted nine places and any remaining fraction dropped, so 1.5
                                // gives 1500000000 and 0.0000000001 gives 0.
                                replacement.gasPrice = price.scaleByPowerOfTen(9).toBigInteger()
                            }
                            replacement
                        }
                        else -> throw IllegalArgumentException()
                    }
                    (binding as FeeBinding).tvFeeValue.setText(updatedFee.displayText)
                    ((callback.presenter as FeePresenter).selectedFeeState).accept(updatedFee)
                }
            }

            /**
             * Nothing happens before or during a change; only the final text in afterTextChanged
             * is used.
             */
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        }
