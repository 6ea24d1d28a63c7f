/*
 * Fills in a WalletInfo's block field: the value emitted by the repository's getSettings is copied
 * in through WalletInfoBlockMapper, and all other fields are kept.
 */
package app.wallet.litecoin

import app.wallet.litecoin.LtcSyncByAddressees.WalletInfo
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class WalletInfoUpdater(
    private val owner: LtcSyncByAddressees,
) : Function<WalletInfo, Single<WalletInfo>> {
    override fun apply(walletInfo: WalletInfo): Single<WalletInfo> {
        return owner.walletRepository.getSettings().map(WalletInfoBlockMapper(walletInfo))
    }
}
