/*
 * Holds two callbacks picked by caseIndex. Case 0 sets up a fee item holder's bind step and row
 * click. Any other index formats an available-balance label from a supply amount and an entry's
 * symbol.
 */
package app.fee

import io.noone.androidwallet.R
import market.MarketEntity as AssetEntry
import app.bundle.formatSigned
import app.coin2.RepositoryHolder as GasFee
import app.state.FeeListState
import app.ui.adapter.HolderBindCallback
import app.ui.binding.TitleSubtitleBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as BindingHolder
import java.math.BigDecimal

class FeeSupplyDelegate(
    private val caseIndex: Int,
    private val source: Any,
    private val item: Any,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (caseIndex) {
            0 -> {
                val holder = value as BindingHolder<*, *>
                holder.setOnBind(HolderBindCallback(holder, 1))
                val binding = holder.binding as TitleSubtitleBinding
                with(binding) {
                    root.setOnClickListener(
                        ClickForwarder(0, source as FeeListState.FeeItem, item as FeeScreenFragment),
                    )
                }
                Unit
            }
            else -> {
                val supply = value as BigDecimal
                // In this case, source and item are reused as the holder of a context and the
                // market entry.
                val template = (source as GasFee).context.getString(R.string.available_wallet_balance_template)
                // The supply is formatted by formatSigned with the arguments false and 7. The
                // result and the symbol fill the template in that order.
                val amount = formatSigned(supply, false, 7)
                String.format(template, amount, (item as AssetEntry).symbol)
            }
        }
}
