package app.store

/**
 * The confirm screen's state store (what it shows and whether a step is running), under the name
 * app.asset2.MultiActionHandler's last accept branch puts it into loading by.
 */
typealias ExchangeStore = app.transfer.ui.ConfirmViewModel
