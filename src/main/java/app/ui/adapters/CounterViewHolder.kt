/*
 * Shows the detected-assets count as the title and makes the whole row clickable. Items of any
 * other type are skipped, so the views stay as they were.
 */
package app.ui.adapters

import app.dalnelia.ReceiverInvoker
import app.portfolio.ui.ActionClickListener
import app.transfer.items.ActionEventB
import app.transfer.items.DetectedAssetsItem
import app.ui.binding.FrameTextBinding3

class CounterViewHolder(
    val binding: FrameTextBinding3,
    val listener: ReceiverInvoker,
) : BaseViewHolder(binding.root) {

    override fun bind(item: ActionEventB) {
        if (item !is DetectedAssetsItem) return
        binding.root.setOnClickListener(ActionClickListener(this, 3))
        binding.title.text = item.assetCount.toString()
    }
}
