/*
 * Emits the detected balances that belong to no known wallet, recomputed whenever the wallet list
 * or the detected set changes.
 */
package app.balances

import app.wallets.WalletsRepository
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction

class DetectedBalancesUseCase(
    val walletGateway: TransactionProvider,
    val walletRepository: WalletsRepository
) {
    /**
     * combineLatest waits until both sources have emitted once, then calls BalanceWalletFilter on
     * each new value from either source.
     */
    fun observeDetectedBalances(): Flowable<List<DetectedBalanceAsset>> {
        return Flowable.combineLatest(
            walletRepository.observeWallets(), walletGateway.getConfig(), BalanceWalletFilter
        )
    }

    // Drops detected balances whose asset already belongs to a known wallet.
    object BalanceWalletFilter : BiFunction<List<Pair<String, String>>, List<DetectedBalanceAsset>, List<DetectedBalanceAsset>> {

        override fun apply(
            existingWallets: List<Pair<String, String>>,
            detectedBalances: List<DetectedBalanceAsset>
        ): List<DetectedBalanceAsset> {
            // A balance is dropped when any wallet pair's second value equals its asset
            // identifier; with no wallets, every balance passes.
            return detectedBalances.filterNot { balance -> existingWallets.any { it.second == balance.asset.identifier } }
        }
    }
}
