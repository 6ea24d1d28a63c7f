package app.viewmodel2

import app.wallet.WalletsRepository
import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.core.Completable

/**
 * The DEX swap's balance refresh for a source wallet (implemented per chain family: swap.ReceiveExchangeInteractor),
 * beside [SwapCalculator] and [ScreenFlowFactory]: completes once the wallet's balance is fetched and stored in
 * [wallets], fails when it cannot be fetched.
 */
abstract class WalletFlowFactory(@JvmField val wallets: WalletsRepository) {

    /** Fetches the balance of [wallet] (present) and stores it. */
    abstract fun fetchBalance(wallet: Optional<Wallet>): Completable

    /** As [fetchBalance], and stores the balance of the swap's selected (send) wallet too. */
    abstract fun fetchBalanceOrFee(wallet: Optional<Wallet>): Completable
}
