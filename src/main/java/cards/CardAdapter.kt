package cards

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A list of cards; app.ui.factory.ViewSupplier kind 2 reads a card's spacing from its holder's view. */
class CardAdapter {
    class CardViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
