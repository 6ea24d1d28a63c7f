/*
 * Binds one currency row. The radio icon is shown only when the item is selected, and the label is
 * formatted from the item's name and short name through a string template. Row clicks are sent to
 * the addClicks stream of the fragment's presentation model, which is cast to
 * WalletCurrencyPresenter.
 */
package wallet.currency

import app.base.bindTto
import app.media.hide
import app.media.show
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.jakewharton.rxbinding4.view.clicks
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ItemWalletCurrencyBinding

/**
 * Binder for currency selection in RecyclerView
 */
class CurrencySelectionBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<CurrencyItem, ItemWalletCurrencyBinding>,
    private val fragment: WalletCurrencyFragment
) : (List<Any>) -> Unit {
    override fun invoke(it: List<Any>) {
        val item = holder.item
        holder.binding.run {
            if (item.selected) {
                ivRadioButton.show()
            } else {
                ivRadioButton.hide()
            }
            tvCurrencyItem.text = String.format(
                holder.binding.root.context.getString(R.string.wallet_currency_item_text_template),
                item.name,
                item.shortName
            )
            // The map reads holder.item when the click happens, not when the row is bound. A
            // recycled holder therefore reports the item it is showing at that moment.
            holder.binding.root.clicks()
                .map { holder.item }
                .bindTto((fragment.presentationModel as WalletCurrencyPresenter).addClicks)
        }
    }
}
