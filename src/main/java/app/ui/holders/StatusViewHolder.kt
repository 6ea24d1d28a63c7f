/*
 * Binds a status row: the item's status picks the loading, error or success look of the state
 * icon, and the status name fills the text.
 */
package app.ui.holders

import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.exchange3.ProcessingLoaderRvModel
import app.exchange3.FeeCallback
import databinding.ViewExchangeProcessingLoaderBinding

class StatusViewHolder(private val binding: ViewExchangeProcessingLoaderBinding) : BaseViewHolder(binding.root) {

    override fun bind(item: LoadingItemModel) {
        // Other item types return early, so the row keeps whatever icon and text it showed before.
        if (item !is ProcessingLoaderRvModel) return
        when (item.status) {
            FeeCallback.LOADING -> binding.stateIcon.showLoading()
            FeeCallback.FAIL -> binding.stateIcon.showError()
            FeeCallback.SUCCESS -> binding.stateIcon.showSuccess()
        }
        binding.statusText.text = item.statusName
    }
}
