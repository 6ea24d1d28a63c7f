/*
 * Binds a big primary button row: it sets the button's text and forwards clicks to the listener.
 */
package app.processing.holders

import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.list.LoadingStateAdapter.BigPrimaryButtonAction
import io.noone.ui_components.databinding.ViewBigPrimaryButtonBinding as ProcessingBackButtonBinding
import items.BigPrimaryButtonItemModel

internal class BackButtonViewHolder(
	private val binding: ProcessingBackButtonBinding,
	@JvmField val listener: BigPrimaryButtonAction
) : BaseViewHolder(binding.root) {
	override fun bind(item: LoadingItemModel) {
		// Items of any other type leave the button as it was, keeping the text and listener from
		// an earlier bind.
		if (item is BigPrimaryButtonItemModel) {
			binding.button.setOnClickListener { listener() }
			binding.button.setText(item.text)
		}
	}
}
