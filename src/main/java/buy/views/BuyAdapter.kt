/*
 * Builds the row views for the buy screen by mapping each view type to a holder made from a
 * generated view binding and, for interactive rows, the listener functions given to the adapter.
 * Types it does not match go to the base loading adapter.
 */
package buy.views

import actions.SetNameFunction
import actions.SetStateFunction
import actions.ShowProvidersFunction
import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.BaseViewHolder
import app.list.LoadingStateAdapter
import app.ui.holder2.AmountViewHolder
import app.ui.holder2.ProviderListViewHolder
import app.ui.holder2.SendInputViewHolder
import app.ui.holder2.StatusViewHolder
import io.noone.buy.databinding.ViewNewBuyInputBinding
import io.noone.buy.databinding.ViewNewBuySelectRegionBinding
import io.noone.buy.databinding.ViewNewBuyTextBinding
import io.noone.buy.databinding.ViewNewBuyTextWithLoaderBinding

class BuyAdapter(
    val textListener: SetStateFunction?,
    val inputListener: SetNameFunction?,
    val regionListener: ShowProvidersFunction?
) : LoadingStateAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            BuyItemType.TEXT.ordinal -> StatusViewHolder(
                viewBindingBuilder(parent, TextWithLoaderInflater)
            )
            // Types 1, 3 and 2 are matched as raw numbers, not enum ordinals, so they must agree
            // with the view types the items report.
            1 -> AmountViewHolder(
                viewBindingBuilder(parent, TextInflater)
            )
            // The input row needs both textListener and inputListener, and the !! throws when a
            // row of this type is created while either is null.
            3 -> SendInputViewHolder(
                viewBindingBuilder(parent, InputInflater),
                textListener!!,
                inputListener!!
            )
            2 -> ProviderListViewHolder(
                viewBindingBuilder(parent, SelectRegionInflater),
                regionListener!!
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Each object takes on the binding's static inflate reference as its Function3 implementation,
     * so viewBindingBuilder receives a named callable taking a LayoutInflater, a parent and an
     * attach flag.
     */
    object TextInflater : Function3<LayoutInflater, ViewGroup, Boolean, ViewNewBuyTextBinding> by ViewNewBuyTextBinding::inflate
    object TextWithLoaderInflater : Function3<LayoutInflater, ViewGroup, Boolean, ViewNewBuyTextWithLoaderBinding> by ViewNewBuyTextWithLoaderBinding::inflate
    object InputInflater : Function3<LayoutInflater, ViewGroup, Boolean, ViewNewBuyInputBinding> by ViewNewBuyInputBinding::inflate
    object SelectRegionInflater : Function3<LayoutInflater, ViewGroup, Boolean, ViewNewBuySelectRegionBinding> by ViewNewBuySelectRegionBinding::inflate
}
