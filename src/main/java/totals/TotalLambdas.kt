package totals

import app.fee.FeeScreenFragment
import app.fee.setOnBind
import app.state.FeeListState
import io.noone.androidwallet.databinding.FeeTotalBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as BindingHolder

/**
 * The fee list's total row setup (FeeScreenFragment's TotalLambdas(this, 2), rows of FeeListState.SummaryState): each
 * bind shows the whole cost, the network fee and the ADA that travels with a Cardano native token.
 */
class TotalLambdas(@Suppress("UNUSED_PARAMETER") fragment: FeeScreenFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val holder = value as BindingHolder<*, *>
        val binding = holder.binding as FeeTotalBinding
        holder.setOnBind {
            val state = holder.item as FeeListState.SummaryState
            binding.tvValue.text = state.value
            binding.tvTransactionCost.text = state.transactionCost
            binding.tvNetwork.text = state.network
        }
        return Unit
    }
}
