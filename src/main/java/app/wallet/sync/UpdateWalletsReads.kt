package app.wallet.sync

import app.alerts2.Config
import app.asset4.Asset
import app.media.ImageUrls
import walletmodel.ParsedAddress
import walletmodel.WalletInfo

/*
 * The reads of the first commit's config sync (UpdateWalletsCoroutine) under the names it uses.
 */

/** The coin's id: the wallet id the config sync parses (hex, as Wallet.serialize writes it). */
val Config.Coin.address: String get() = id

/** The coin's name, which the config sync stores as its wallet's description. */
val Config.Coin.description: String? get() = name

val Config.Coin.sorting: Int get() = sort

/** The wallet id's base block (chain, address type). */
val ParsedAddress.payload: WalletInfo get() = payloadType

/** The asset's light and dark logos. */
val Asset.logos: ImageUrls get() = getLogos()
