/*
 * Fills one wallet row of the selector from a BrareNiaItemRvModel. Each view it touches is set
 * again on every bind, so a recycled holder does not keep the previous row's icon, texts or mark.
 */
package brarenia

import app.dalralix.BrareNiaItemRvModel
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.media.hide
import app.media.loadImage
import app.media.loadImageFromModel
import app.media.setVisibleIf
import app.media.show
import io.noone.androidwallet.databinding.ViewBrareNiaItemBinding

/** A wallet row of the selector: icon (and the network's small icon), name, description, fiat price, selection mark. */
class BrareNiaItemViewHolder(
    private val binding: ViewBrareNiaItemBinding,
    private val onClick: (String) -> Unit,
) : BaseViewHolder(binding.root) {

    override fun bind(item: LoadingItemModel) {
        // Any other row kind returns here before anything is set, so the views keep what they
        // showed before.
        if (item !is BrareNiaItemRvModel) return
        // The listener is replaced on every bind, so a tap reports the identifier of the row bound
        // last.
        binding.root.setOnClickListener { onClick(item.walletIdentifier) }
        binding.icon.loadImage(lightImageUrl = item.lightIconUrl, darkImageUrl = item.darkIconUrl, isCircular = item.applyImageRounding)
        // The small icon is shown only when the model has one; the else branch hides it so a
        // reused row drops another wallet's network icon.
        item.additionalIcon?.let {
            binding.additionalIcon.show()
            binding.additionalIcon.loadImageFromModel(it)
        } ?: binding.additionalIcon.hide()
        binding.name.text = item.walletName
        binding.nameDescription.text = item.walletNameDescription
        // A blank description (empty or only spaces) is hidden.
        binding.nameDescription.setVisibleIf(item.walletNameDescription.isNotBlank())
        binding.description.text = item.walletDescription
        binding.price.text = item.fiatPrice
        // The mark needs both flags: a selected row with isShowIndicator false shows none.
        binding.selectedIndicator.setVisibleIf(item.selected && item.isShowIndicator)
    }
}
