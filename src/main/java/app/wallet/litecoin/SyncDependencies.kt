package app.wallet.litecoin

import app.bitcoin.LtcWallet
import app.wallet.litecoin.LtcSyncByAddressees.WalletInfo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * The resync's last step (LitecoinClassResolver kind 0): stores the history rows of [WalletInfo] through
 * WalletInfoMapper, then hands the same wallet info on.
 */
class SyncDependencies(
    private val owner: LtcSyncByAddressees,
    private val wallet: LtcWallet,
) : Function<WalletInfo, Single<WalletInfo>> {
    override fun apply(walletInfo: WalletInfo): Single<WalletInfo> =
        (WalletInfoMapper<Any, Any>(owner, wallet).apply(walletInfo) as Completable).andThen(Single.just(walletInfo))
}
