package app.ripple.data

import app.asset4.Asset
import ripple.RippleWallet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * When asset is null, the stored asset state is loaded on the IO dispatcher and used instead.
 */
suspend fun RippleDataGateway.createWalletSuspend(asset: Asset?, sorting: Int) :
                                                                       RippleWallet {
    val walletAsset = asset ?: withContext(Dispatchers.IO) { getAssetState() }
    // The key store count becomes the account index recorded with the new wallet.
    val accountIndex = keyStore.count()
    val UNITY = RippleWallet.TEN
    val wallet =
        RippleWallet
            .create(
                sorting, walletAsset
            )
    balanceService
        .insert(accountIndex,
                wallet.walletId,
                wallet.availableBalance,
                wallet.sorting,
                wallet.lastSyncTime,
                wallet.contractAddress)
    return wallet
}
