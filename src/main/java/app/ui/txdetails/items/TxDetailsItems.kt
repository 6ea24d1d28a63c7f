package app.ui.txdetails.items

/**
 * The details rows under the names app.ui.txdetails.BaseTxDetailsPm builds its exchange rows by: the "more info" row is
 * the built actions2.TitleItem (a title, its place in the group and what a tap asks for), its kinds are
 * actions2.TitleAction, and a row's loading or shown state is actions2.ItemState.
 */
typealias ActionItem = actions2.TitleItem

typealias ActionType = actions2.TitleAction

typealias ItemKind = actions2.ItemState
