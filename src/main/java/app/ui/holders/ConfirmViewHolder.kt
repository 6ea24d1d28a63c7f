/*
 * Binds the confirm-button row from the item's state, which decides whether the button is enabled,
 * clickable and visible or replaced by a card. The title and click callback are then set. Items of
 * any other type return early and leave the row as it was.
 */
package app.ui.holders

import app.list.BaseViewHolder
import app.list.LoadingItemModel
import dalralix.BuyState as AssetQuoteSwitch
import app.exchange3.ProcessingConfirmBtnRvModel
import app.media.hide
import app.media.invisible
import app.media.show
import databinding.ViewExchangeProcessingConfirmBtnBinding

class ConfirmViewHolder(private val binding: ViewExchangeProcessingConfirmBtnBinding, val onConfirmClickListener: () -> Unit) : BaseViewHolder(binding.root) {

    override fun bind(item: LoadingItemModel) {
        if (item !is ProcessingConfirmBtnRvModel) return
        when (item.state) {
            AssetQuoteSwitch.Enabled -> {
                binding.button.isEnabled = true
                binding.button.isClickable = true
                binding.button.show()
                binding.card.root.hide()
            }
            // Loading keeps the button enabled but not clickable and makes it invisible, so the
            // card shown in its place is what the user sees.
            AssetQuoteSwitch.Loading -> {
                binding.button.isEnabled = true
                binding.button.isClickable = false
                binding.button.invisible()
                binding.card.root.show()
            }
            AssetQuoteSwitch.Disabled -> {
                binding.button.isEnabled = false
                binding.button.isClickable = false
                binding.button.show()
                binding.card.root.hide()
            }
            // The calviLio Buy screen's state; this row has no hidden form.
            AssetQuoteSwitch.Hidden -> Unit
        }
        // Title and listener are set in every state, Hidden included, and Hidden leaves visibility
        // and enabling as the previous bind left them.
        binding.button.text = item.title
        binding.button.setOnClickListener { onConfirmClickListener() }
    }

    override fun clear() {
        binding.root.setOnClickListener(null)
    }
}
