/*
 * Binds the amount row: the description and title go to two texts, the send and receive coin
 * images go to an overlay, and inactive models are dimmed.
 */
package app.ui.holders

import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.exchange3.ProcessingAmountRvModel
import app.media.setBackgroundTintFromAttr
import databinding.ViewExchangeProcessingAmountBinding
import io.noone.ui_components.ui.OverlayImages

class ImagePairViewHolder(private val binding: ViewExchangeProcessingAmountBinding) : BaseViewHolder(binding.root) {

    override fun bind(item: LoadingItemModel) {
        if (item !is ProcessingAmountRvModel) return
        binding.root.setBackgroundTintFromAttr(2130968708)
        val model = item.model
        binding.firstText.text = model.description
        binding.secondText.text = model.title
        // The send image is listed before the receive image, and the overlay gets them in that
        // order.
        binding.overlayImages.setImages(listOf(
            model.coinImages.sendCoinImage,
            model.coinImages.receiveCoinImage
        ), null)
        // An active model shows all three views at full opacity, while an inactive one drops each
        // of them to 0.4.
        if (model.active) {
            binding.firstText.alpha = 1.0f
            binding.secondText.alpha = 1.0f
            binding.overlayImages.alpha = 1.0f
        } else {
            binding.firstText.alpha = 0.4f
            binding.secondText.alpha = 0.4f
            binding.overlayImages.alpha = 0.4f
        }
    }
}
