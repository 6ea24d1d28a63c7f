package app.fee

import app.state.FeeListState
import app.ui.binding.HeadingTextBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as BindingHolder

/**
 * The fee list's title row (FeeScreenFragment's FeeTitleSetupLambdas(0)): kind 0 sets up a HeadingTextBinding holder so
 * each bind shows the header's label as the title and the fee budget text under it.
 */
class FeeTitleSetupLambdas(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val holder = value as BindingHolder<*, *>
        holder.setOnBind {
            val header = holder.item as FeeListState.HeaderState
            val binding = holder.binding as HeadingTextBinding
            binding.title.text = header.label
            binding.titleDescription.text = header.feeBudgetText
        }
        return Unit
    }
}
