package app.wallet3

import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.core.Flowable
import timber.log.Timber
import wallets.WalletsRepository

/**
 * The wallets as the app's deep links see them: a pushed transaction's wallet is looked up by its
 * asset, and once a deep link has opened its screen the wallets are synced, so that the screen
 * shows the balances and transactions the push told of.
 */
class WalletController(private val walletsRepository: WalletsRepository) {

    /** The first wallet of the asset, empty while there is none; emits again when it changes. */
    fun findByAssetId(assetId: String): Flowable<Optional<Wallet>> =
        walletsRepository.observeWalletsForAsset(assetId).map { wallets -> Optional(wallets.firstOrNull()) }

    fun onDeepLinkOpened() {
        walletsRepository.observeAllWallets()
            .firstElement()
            .subscribe({ wallets -> walletsRepository.syncWallets(wallets, null) }, Timber::e)
    }
}
