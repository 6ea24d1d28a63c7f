package app.ui.adapter

import app.state.FeeListState
import app.ui.binding.TitleSubtitleBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as BindingHolder

/**
 * A list row's bind step, in the form the rows' setup code installs it (app.fee.FeeSupplyDelegate kind 0). Kind 1 is a
 * fee row's nested title row: the item's title and subtitle go into the title/subtitle row.
 */
class HolderBindCallback(
    private val holder: BindingHolder<*, *>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (List<Any>) -> Any? {
    override fun invoke(payloads: List<Any>): Any? {
        val binding = holder.binding as TitleSubtitleBinding
        val item = holder.item as FeeListState.HeaderState
        binding.title.text = item.title
        binding.titleDescription.text = item.subtitle
        return Unit
    }
}
