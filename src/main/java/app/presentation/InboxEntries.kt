package app.presentation

/** A price-alert row of the inbox with its asset's image (ItemWithImageMapper), under the name AccountAssetViewModel uses. */
typealias AccountAssetEntry = CurrencyInboxAssetModel

/** A balance-alert row of the inbox with its two assets' images (ItemWithImagePairMapper), under the name WalletAssetViewModel uses. */
typealias WalletAssetEntry = WalletInboxAssetModel

/** The inbox rows' time-ago formatter, under the names the alert tabs' models give it. */
typealias DateTimeAgoTextModel = DateTimeAgoHolder
typealias DateTimeAgoSpanModel = DateTimeAgoHolder
