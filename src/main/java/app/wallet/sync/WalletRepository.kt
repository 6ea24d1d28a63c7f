package app.wallet.sync

import app.wallet.state.WalletSyncState
import app.wallet10.Wallet

/**
 * The wallet sync under the first commit's name (SettingsUpdateTask kind 0 ends a run through it): what failed in
 * the current run ([wallets], [categories]), where its states go ([post]) and what follows a run ([notifyChanged]).
 * [SyncManager] is the one sync.
 */
abstract class WalletRepository {
    /** The kinds of data a run syncs besides wallets. */
    enum class Category {
        WALLET, DEFI_EXCHANGE, EXCHANGE, BUY, SELL, FIAT, PROMO, PUSH_ADDRESSES, NEWS, ASSETS,
        DETECTED_ASSETS, BALANCE_CHANGE, RATES, MARKETS
    }

    /** Wallets that failed in the current run. */
    @JvmField
    val wallets: MutableList<Wallet> = ArrayList()

    /** The kinds that failed in the current run (WALLET when a wallet did). */
    @JvmField
    val categories: MutableSet<Category> = LinkedHashSet()

    /** Posts a state to the observers. */
    abstract fun post(syncState: WalletSyncState)

    /** After a run's end state is posted: the requests that came in during the run start. */
    abstract fun notifyChanged()
}
