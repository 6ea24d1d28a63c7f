package assetinfo

/** The sending asset of a transfer preview (app.analytics.CallbackAdapter kind 12: its fiat rate, symbols and icons): the wallet. */
typealias AssetInfo = app.wallet10.Wallet
