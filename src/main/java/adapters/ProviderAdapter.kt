package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.buy.adapters.ProviderSelectorViewType
import app.exchange.ui2.ProviderSelectorDataModel
import app.exchange.ui2.ProviderSelectorItem
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.media.ViewUtils
import app.media.hide
import app.media.inflater
import app.media.loadImageFromModel
import app.media.show
import databinding.PaymentSummaryBinding
import extensions.setVisible
import io.noone.buy.databinding.ViewNewBuyProvidersItemBinding

/**
 * The buy providers sheet's offers (ui.paymentmethods.PaymentSelectionCallbacks): a row per provider's offer
 * (app.exchange.ui2.ProviderSelectorItem.Data: logo, name, amount got, rate, best-offer and selected marks), a tap
 * picking that offer's provider, and the error rows the offers may end in. The rows come as the sheet's list step hands
 * them (app.fee.ActionHandler kind 6, an untyped list of ProviderSelectorItem).
 */
class ProviderAdapter(private val onSelectProviderClickListener: (ProviderSelectorDataModel) -> Unit) :
    ListAdapter<Any?, BaseViewHolder>(RowDiff) {

    override fun getItemViewType(position: Int): Int = (getItem(position) as LoadingItemModel).content.getType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
        ProviderSelectorViewType.ITEM.getType() ->
            OfferViewHolder(ViewNewBuyProvidersItemBinding.inflate(parent.inflater, parent, false), onSelectProviderClickListener)
        else -> ErrorViewHolder(PaymentSummaryBinding.inflate(parent.inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind(getItem(position) as LoadingItemModel)

    override fun onViewRecycled(holder: BaseViewHolder) = holder.clear()

    /** An offer: its provider's logo and name, what it gives at which rate, and whether it is the best or the picked one. */
    class OfferViewHolder(
        private val binding: ViewNewBuyProvidersItemBinding,
        private val onSelectProviderClickListener: (ProviderSelectorDataModel) -> Unit,
    ) : BaseViewHolder(binding.root) {
        override fun bind(item: LoadingItemModel) {
            if (item !is ProviderSelectorItem.Data) return
            binding.loading.root.hide()
            binding.content.show()
            binding.providerIcon.loadImageFromModel(item.providerIcon)
            binding.providerName.text = item.providerSelectorDataModel.providerName
            binding.receiveCrypto.text = item.receiveCrypto
            binding.priceCrypto.text = item.priceCrypto
            binding.bestOffer.setVisible(item.isBestOffer)
            binding.selectedIndicator.setVisible(item.isSelected)
            binding.root.setOnClickListener { onSelectProviderClickListener(item.providerSelectorDataModel) }
        }

        override fun clear() = binding.root.setOnClickListener(null)
    }

    /** An error the offers ended in: its icon (when it has one), title and description. */
    class ErrorViewHolder(private val binding: PaymentSummaryBinding) : BaseViewHolder(binding.root) {
        override fun bind(item: LoadingItemModel) {
            if (item !is ProviderSelectorItem.ErrorItem) return
            binding.title.text = item.title
            binding.description.text = item.description
            if (item.icon.hasAnyImage()) {
                binding.icon.show()
                ViewUtils.loadImage(binding.icon, item.icon)
            } else binding.icon.hide()
        }
    }

    /** Rows compare as the list's items define it (LoadingItemModel). */
    private object RowDiff : DiffUtil.ItemCallback<Any?>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            if (oldItem is LoadingItemModel && newItem is LoadingItemModel) oldItem.areItemsTheSame(newItem) else oldItem == newItem

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
            if (oldItem is LoadingItemModel && newItem is LoadingItemModel) oldItem.areContentsTheSame(newItem) else oldItem == newItem
    }
}
