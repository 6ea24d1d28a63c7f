package app.sync

import app.asset4.Asset
import io.reactivex.rxjava3.core.Single

/**
 * Brings the wallet of an asset up to date (app.wallet.balance.WalletSyncUseCaseImpl): an existing wallet is synced, a
 * missing one is made first; [z] chooses how a missing Bitcoin wallet gets its address.
 */
interface WalletSyncUseCase {
    fun syncAsset(asset: Asset, z: Boolean): Single<*>
}
