package app.buy.adapters

import app.list.Typed

/** Row kinds of the buy providers' chooser (app.exchange.ui2.ProviderSelectorItem): a provider's offer or an error; [getType] is the row's view type. */
enum class ProviderSelectorViewType(private val viewType: Int) : Typed {
    ITEM(0),
    ERROR(1);

    override fun getType(): Int = viewType
}
