/*
 * Dispatches one incoming value to one of seven handlers chosen by kind, each treating target as a
 * different object. Kind 0 binds the holder's FeeUiStateLoaded into a fee row: it sets title and
 * value, expands or collapses it by selection, and shows the input group that fits the fee subtype
 * with its fields filled in. Kinds 1 to 4 act on screens: they close a fragment, stop a swipe
 * refresh, set a password field's stroke, or scroll an asset list to the top. Kind 5 looks up an
 * AssetItem by id, and any other kind builds an ErrorState for a PendingRequest.
 */
package app.fee

import app.alerts2.Fee
import app.alerts2.Fee.EthereumFee
import app.alerts2.Fee.GasFee.EvmBaseFee.Eip1559Fee
import app.alerts2.Fee.GasFee.EvmBaseFee.RollupEip1559Fee
import app.alerts2.Fee.GasFee.EvmLegacyFee.LegacyFee
import app.alerts2.Fee.GasFee.EvmLegacyFee.RollupLegacyFee
import io.noone.androidwallet.ui.wallet_details.wallet.WalletScreen as AssetListFragment
import app.bundle.formatTrimmed
import app.list.EmptyRow as ErrorType
import app.media.ViewUtils
import app.media.applyStrokeColor
import app.media.hide
import app.media.show
import app.models.AssetItem
import app.password.PasswordFragment
import app.requests.PendingRequest
import app.state.ErrorState as FailedResponse
import androidx.fragment.app.Fragment as ClosableFragment
import app.shimmer.CollectionUtils
import app.state.FeeListState.FeeUiStateLoaded
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as BindingHolder
import io.noone.androidwallet.databinding.ScreenAssetBinding as AssetListBinding
import app.ui.binding.FeeBinding
import io.noone.androidwallet.databinding.ScreenPinBinding as PasswordScreenBinding
import io.noone.androidwallet.databinding.ScreenAssetBinding as WalletScreenBinding
import io.noone.androidwallet.ui.wallet_details.wallet.WalletScreen
import java.math.BigDecimal

// Shared callback; kind selects which handler runs against target
class FeeStateRenderer(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Only kinds 5 and the fallback return a real value. The others return Unit after changing
        // views.
        return when (kind) {
            0 -> {
                // p1 is only checked to be a list. All bound data comes from holder.item, so it
                // must be a FeeUiStateLoaded.
                p1 as List<*>
                val holder = target as BindingHolder<*, *>
                (holder.binding as FeeBinding).tvName.text = (holder.item as FeeUiStateLoaded).title
                val binding = holder.binding as FeeBinding
                binding.tvFeeValue.text = (holder.item as FeeUiStateLoaded).fee.displayText

                // A selected row shows its value, divider and detail inputs and hides the
                // collapsed view. An unselected row does the opposite.
                if ((holder.item as FeeUiStateLoaded).selected) {
                    binding.tvFeeValue.show()
                    binding.divider.show()
                    binding.tvCollapsed.hide()
                    binding.layoutDetails.show()
                } else {
                    binding.tvFeeValue.hide()
                    binding.divider.hide()
                    binding.tvCollapsed.show()
                    binding.layoutDetails.hide()
                }

                val fee = (holder.item as FeeUiStateLoaded).fee
                // Five fee subtypes are handled, and any other Fee throws
                // IllegalArgumentException. The branches differ in which of the L1, gas price and
                // EIP-1559 groups are visible and which string resources title the fields.
                when (fee) {
                    is LegacyFee -> {
                        binding.groupL1Fee.hide()
                        binding.groupGasPrice.show()
                        binding.groupEip1559.hide()

                        binding.tvGasPriceTitle.text = String.format(holder.getString(2131952184), fee.unit)
                        binding.tvGasLimitTitle.text = holder.getString(2131952181)

                        // Fee.UNSET becomes an empty field. Any other limit is written in base 10,
                        // for example 21000 shows as "21000".
                        val limit = fee.currentGasLimit().takeIf { it != Fee.UNSET }
                        binding.etGasLimit.setText(limit?.toString(10) ?: "")
                        binding.etGasPrice.setText(fee.gasPriceText())
                    }
                    is RollupLegacyFee -> {
                        // Rollup legacy shows the same gas price inputs as legacy plus the L1 fee
                        // group, with titles from other string resources.
                        binding.groupL1Fee.show()
                        binding.groupGasPrice.show()
                        binding.groupEip1559.hide()

                        binding.tvGasPriceTitle.text = String.format(holder.getString(2131952187), fee.unit)
                        binding.tvGasLimitTitle.text = holder.getString(2131952182)

                        val l1FeeFormat = holder.getString(2131952188)
                        // L1 fee is kept in wei
                        val l1Fee = BigDecimal(fee.l1Fee).scaleByPowerOfTen(-18)
                        // For example, l1Fee 1500000000000000 scaled by 10^-18 gives 0.0015, which
                        // is formatted and inserted into the L1 fee format string.
                        binding.tvL1Fee.text = String.format(l1FeeFormat, l1Fee.formatTrimmed(0, 7))

                        val limit = fee.currentGasLimit().takeIf { it != Fee.UNSET }
                        binding.etGasLimit.setText(limit?.toString(10) ?: "")
                        binding.etGasPrice.setText(fee.gasPriceText())
                    }
                    is Eip1559Fee -> {
                        // EIP-1559 replaces the single gas price field with max fee and priority
                        // fee fields, both titled with the fee's unit.
                        binding.groupGasPrice.hide()
                        binding.groupL1Fee.hide()
                        binding.groupEip1559.show()

                        binding.tvMaxFeeTitle.text = String.format(holder.getString(2131952203), fee.unit)
                        binding.tvPriorityFeeTitle.text = String.format(holder.getString(2131952207), fee.unit)
                        binding.tvGasLimitTitle.text = holder.getString(2131952181)

                        val limit = fee.currentGasLimit().takeIf { it != Fee.UNSET }
                        binding.etGasLimit.setText(limit?.toString(10) ?: "")

                        binding.etMaxFee.setText(fee.maxFeeText())
                        binding.etPriorityFee.setText(fee.priorityFeeText())
                    }
                    is RollupEip1559Fee -> {
                        // Rollup EIP-1559 combines the EIP-1559 inputs with the L1 fee line,
                        // computed the same way as for rollup legacy.
                        binding.groupGasPrice.hide()
                        binding.groupL1Fee.show()
                        binding.groupEip1559.show()

                        binding.tvMaxFeeTitle.text = String.format(holder.getString(2131952205), fee.unit)
                        binding.tvPriorityFeeTitle.text = String.format(holder.getString(2131952209), fee.unit)
                        binding.tvGasLimitTitle.text = holder.getString(2131952182)

                        val l1FeeFormat = holder.getString(2131952188)
                        // L1 fee is kept in wei
                        val l1Fee = BigDecimal(fee.l1Fee).scaleByPowerOfTen(-18)
                        binding.tvL1Fee.text = String.format(l1FeeFormat, l1Fee.formatTrimmed(0, 7))

                        val limit = fee.currentGasLimit().takeIf { it != Fee.UNSET }
                        binding.etGasLimit.setText(limit?.toString(10) ?: "")

                        binding.etMaxFee.setText(fee.maxFeeText())
                        binding.etPriorityFee.setText(fee.priorityFeeText())
                    }
                    is EthereumFee -> {
                        binding.groupL1Fee.hide()
                        binding.groupGasPrice.show()
                        binding.groupEip1559.hide()

                        // The price title uses the fixed unit "GWEI" rather than a unit from the
                        // fee.
                        binding.tvGasPriceTitle.text = String.format(holder.getString(2131952184), "GWEI")
                        binding.tvGasLimitTitle.text = holder.getString(2131952181)

                        // EthereumFee reads its gasLimit and gasPrice fields directly, and each
                        // UNSET value gives an empty field.
                        val gasLimit = fee.gasLimit.takeIf { it != Fee.UNSET }
                        binding.etGasLimit.setText(gasLimit?.toString(10) ?: "")

                        val gasPrice = fee.gasPrice.takeIf { it != Fee.UNSET }
                        // The stored price is scaled down by 10^9 before display, e.g. 2500000000
                        // becomes 2.5; an unset price shows as an empty field.
                        val displayPrice = gasPrice
                            ?.let { BigDecimal(it).scaleByPowerOfTen(-9) }
                            ?.formatTrimmed(0, 7) ?: ""
                        binding.etGasPrice.setText(displayPrice)
                    }
                    else -> throw IllegalArgumentException()
                }
                Unit
            }
            // Kind 1 ignores its Unit argument and closes the target fragment through ViewUtils.
            1 -> {
                p1 as Unit
                ViewUtils.closeScreen(target as ClosableFragment)
                Unit
            }
            // Kind 2 stops the refresh spinner. binding!! throws NullPointerException when the
            // WalletScreen has no binding.
            2 -> {
                p1 as Unit?
                val binding = (target as WalletScreen).binding
                (binding!! as WalletScreenBinding).swipeRefresh.isRefreshing = false
                Unit
            }
            3 -> {
                // Kind 3 gives the password input one stroke attribute when p1 is true and another
                // when it is false. A null binding throws here too.
                val isError = p1 as Boolean
                val fragment = target as PasswordFragment
                if (isError) {
                    val binding = fragment.binding!!
                    val etPassword = (binding as PasswordScreenBinding).passwordInput.etPassword
                    etPassword.applyStrokeColor(2130968947)
                } else {
                    val binding = fragment.binding!!
                    val etPassword = (binding as PasswordScreenBinding).passwordInput.etPassword
                    etPassword.applyStrokeColor(2130969644)
                }
                Unit
            }
            // Kind 4 scrolls the asset list to the first row. If the RecyclerView has no layout
            // manager, nothing happens.
            4 -> {
                p1 as Unit
                val binding = (target as AssetListFragment).binding!!
                (binding as AssetListBinding).recyclerView.layoutManager?.scrollToPosition(0)
                Unit
            }
            // Kind 5 returns the first AssetItem whose asset id equals p1. It throws
            // NoSuchElementException when no item matches.
            5 -> {
                val assetId = p1 as String
                (target as List<AssetItem>).first { it.asset.id == assetId }
            }
            else -> {
                // The fallback ignores the Throwable. It returns an ErrorState with the request's
                // id, the code "-1" and a one-element list holding the empty row.
                p1 as Throwable?
                FailedResponse(
                    (target as PendingRequest).requestId,
                    "-1",
                    CollectionUtils.wrapSingleton(ErrorType)
                )
            }
        }
    }
}
