package lists

/** A screen model showing a list of items (items.ItemsViewModel), under the name app.wallet5.WalletHelper kind 8 posts a list to. */
typealias ListModel = items.ItemsViewModel
