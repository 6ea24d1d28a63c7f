/*
 * Creates a wallet for the current account from the given asset, or from the stored asset state
 * read on the IO dispatcher when none is given, saves it through the DAO and returns it.
 */
package app.ripple.data

import app.asset4.Asset
import app.ripple.AssetBalance
import ripple.RippleWallet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RippleDataGateway.createWalletSuspend(asset: Asset?, sorting: Int) :
                                                                       RippleWallet {
    val walletAsset = asset ?: withContext(Dispatchers.IO) { GetAssetState(this@createWalletSuspend).invoke() }
    val accountIndex = currentAccountId()
    val wallet =
        RippleWallet.WalletFactory
            .create(
                sorting, walletAsset
            )
    // The row is built from the created wallet's own fields and keyed by the current account
    // index.
    rippleWalletDao
        .upsertWallet(AssetBalance(accountIndex,
                wallet.id,
                wallet.sorting,
                wallet.lastSyncTime,
                wallet.assetId,
                wallet.availableBalance))
    return wallet
}
