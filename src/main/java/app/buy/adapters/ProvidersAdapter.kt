/*
 * Creates the list rows for the buy-providers screen. TEXT and CARD view types each get their own
 * inflated binding, and any other type is left to the LoadingStateAdapter base class. Card rows
 * receive the ProviderSelectedAction, and the base class's refresh callback runs the
 * ConfirmClickAction.
 */
package app.buy.adapters

import android.view.ViewGroup
import app.buy.providers.ConfirmClickAction
import app.buy.providers.ProviderSelectedAction
import app.cards.CardViewHolder
import app.cards.TextViewHolder
import app.list.BaseViewHolder
import app.list.LoadingStateAdapter
import io.noone.buy.databinding.ViewNewBuyProvidersItemBinding
import io.noone.buy.databinding.ViewNewBuyTextBinding

class ProvidersAdapter(
    private val textBinder: ProviderSelectedAction,
    private val refreshAction: ConfirmClickAction,
) : LoadingStateAdapter() {


    /**
     * The view type is compared with ItemType ordinals, so it has to come from the same ItemType
     * enum that the adapter's items report.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            ItemType.TEXT.ordinal -> {
                TextViewHolder(
                    viewBindingBuilder(parent, ViewNewBuyTextBinding::inflate)
                )
            }

            // Despite its name, textBinder (the ProviderSelectedAction) goes only to card rows,
            // never to text rows.
            ItemType.CARD.ordinal -> CardViewHolder(
                viewBindingBuilder(parent, ViewNewBuyProvidersItemBinding::inflate),
                textBinder
            )

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onRefreshClickListener() {
        refreshAction()
    }
}
