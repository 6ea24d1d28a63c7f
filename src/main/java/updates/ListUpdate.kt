package updates

/** A new state of a selectable list: the selected entries and the rows (app.bits.WalletViewMapper kind 2 posts both to a lists.ListViewModel). */
class ListUpdate(val selection: List<Any>, val items: List<Any>)
