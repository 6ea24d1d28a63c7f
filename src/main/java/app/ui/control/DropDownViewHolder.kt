/*
 * Binds a drop-down row with its title, asset list text, a tap that calls the listener with no
 * arguments, and overlapping images.
 */
package app.ui.control

import app.alertdetails.DeleteRequestRef
import alerts2.DropDownRvModel
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import io.noone.androidwallet.databinding.ViewAlertDetailsDropdownBinding as AlertDetailsDropdownBinding
import io.noone.ui_components.ui.OverlayImages
import app.media.ImageUrls

internal class DropDownViewHolder(
    private val binding: AlertDetailsDropdownBinding,
    private val onDropDownClickListener: DeleteRequestRef,
) : BaseViewHolder(binding.root) {

    /** The row's tap, as app.walletdetails.ClickListener kind 1 runs it. */
    val dropDownClickListener: DeleteRequestRef get() = onDropDownClickListener

    override fun bind(item: LoadingItemModel) {
        if (item !is DropDownRvModel) return
        with(binding) {
            title.text = item.title
            assetsText.text = item.assetsList
            // Replaced on every bind, so a recycled row does not keep an older click.
            root.setOnClickListener { onDropDownClickListener.invoke() }
            // Only ImageUrls entries are shown; a null image list shows none.
            overlayImages.setImages(item.images.orEmpty().filterIsInstance<ImageUrls>(), null)
        }
    }
}
