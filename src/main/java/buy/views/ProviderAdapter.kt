package buy.views

import android.view.ViewGroup
import app.exchange.ui2.FeeResult
import app.exchange.ui2.ProviderItem
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.list.LoadingStateAdapter
import app.media.loadImage
import io.noone.buy.databinding.ViewNewBuyPaymentMethodBinding

/** The selected provider's payment methods: a logo each (a bank transfer shows the image it comes with). */
class ProviderAdapter : LoadingStateAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
        FeeResult.LOGO.type, FeeResult.BANK_TRANSFER.type ->
            MethodViewHolder(viewBindingBuilder(parent, ViewNewBuyPaymentMethodBinding::inflate))
        else -> super.onCreateViewHolder(parent, viewType)
    }

    class MethodViewHolder(private val binding: ViewNewBuyPaymentMethodBinding) : BaseViewHolder(binding.root) {
        override fun bind(data: LoadingItemModel) {
            when (data) {
                is ProviderItem.Logo -> binding.icon.setImageResource(data.logoRes)
                is ProviderItem.BankTransfer ->
                    binding.icon.loadImage(lightImageUrl = data.urls?.lightImage, darkImageUrl = data.urls?.darkImage)
                else -> {}
            }
        }
    }
}
