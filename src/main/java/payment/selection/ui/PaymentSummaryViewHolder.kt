/*
 * Shows an error summary for P2POffersAdapterItem.P2PErrorItem items by copying in their title and
 * description. The icon is loaded only when the item carries an image.
 */
package payment.selection.ui

import app.exchange.ui2.P2POffersAdapterItem
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.media.ViewUtils
import app.media.show
import android.view.View
import databinding.PaymentSummaryBinding

class PaymentSummaryViewHolder(private val binding: PaymentSummaryBinding) : BaseViewHolder(binding.root){
    override fun bind(item: LoadingItemModel) {
        if (item !is P2POffersAdapterItem.P2PErrorItem) {
            return
        }
        binding.description.setText(item.description)
        binding.title.setText(item.title)
        if (item.icon.hasAnyImage()) {
            val imageView = binding.icon
            imageView.show()
            ViewUtils.loadImage(imageView, item.icon)
        } else {
            // GONE takes the icon out of the layout. The icon is also hidden explicitly because a
            // recycled view may still show it from an earlier item.
            binding.icon.visibility = View.GONE
        }
    }
}
