package app.selection

/** A list item that can be the selected one (app.exchange.CallbackDispatcher kind 8 selects the item whose id matches). */
interface SelectableItem {
    fun itemId(): Any?

    fun markSelected(selected: Boolean)

    /** The id, whether the item is selected, and the item marked so (the import screen's filters, app.wallet.ripple.WalletStateCombiner kind 5). */
    val id: Any? get() = itemId()

    val selected: Boolean

    fun withSelected(selected: Boolean): SelectableItem {
        markSelected(selected)
        return this
    }
}
