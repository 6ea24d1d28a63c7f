package items

/** A row of the wallet details list (the rows of app.coin2.items; WalletDetailsAdapter's list type). */
typealias ListItem = app.list.LoadingItemModel
