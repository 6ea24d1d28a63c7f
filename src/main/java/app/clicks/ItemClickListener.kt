package app.clicks

import android.view.View
import app.cards.CardViewHolder
import app.exchange.ui2.ProviderSelectorFlatItem

/** A tap on a buy provider's row: the row's holder hands the tapped [item]'s provider on. */
internal class ItemClickListener(
    private val item: ProviderSelectorFlatItem.Data,
    private val holder: CardViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.onItemClick(item)
    }
}
