package app.selection

/** A list item that can be the selected one (app.exchange.CallbackDispatcher kind 8 selects the item whose id matches). */
interface SelectableItem {
    fun itemId(): Any?

    fun markSelected(selected: Boolean)
}
