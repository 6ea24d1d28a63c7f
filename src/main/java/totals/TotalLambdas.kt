package totals

import app.fee.FeeScreenFragment
import app.fee.TextColorBinder
import app.fee.setOnBind
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as BindingHolder

/**
 * The fee list's total row setup (FeeScreenFragment's TotalLambdas(this, 2), rows of FeeListState.SummaryState): each
 * bind shows the whole cost, the network fee and the ADA that travels with a Cardano native token (TextColorBinder),
 * coloured by the fee's estimate.
 */
class TotalLambdas(private val fragment: FeeScreenFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val holder = value as BindingHolder<*, *>
        val binder = TextColorBinder(holder, fragment)
        holder.setOnBind { binder(it) }
        return Unit
    }
}
