/*
 * Rebuilds the given TON token from its listed fields (name, fiat pricing, balance, icons,
 * contract data, parent wallet id and the rest) as a new TonToken, hands that instance to the
 * syncer's syncToken, and returns whatever syncToken returns. The syncer is read from the sync
 * manager on each run rather than held.
 */
package app.wallet.sync

import app.ton2.TonToken

class AssetSyncContinuation(private val syncManager: TonWalletSyncer, private val asset: TonToken) {
    suspend fun run(): Any? {
        val syncer = syncManager.tonTokenSyncer
        val token = TonToken(
            name = asset.name,
            shortName = asset.shortName,
            fiatName = asset.fiatName,
            fiatSymbol = asset.fiatSymbol,
            fiatPrice = asset.fiatPrice,
            growth = asset.growth,
            decimals = asset.decimals,
            sorting = asset.sorting,
            lastSyncTime = asset.lastSyncTime,
            availableBalance = asset.availableBalance,
            lightIconUrl = asset.lightIconUrl,
            darkIconUrl = asset.darkIconUrl,
            assetId = asset.assetId,
            additionalIcons = asset.additionalIcons,
            assetAppearance = asset.assetAppearance,
            contract = asset.contract,
            walletContractCode = asset.walletContractCode,
            parentWalletId = asset.parentWalletId
        )
        return syncer.syncToken(token)
    }
}
