package entity

import app.wallet.state.WalletState
import app.wallet.sync.KindFailure
import app.wallet.sync.SyncManager
import app.wallet.sync.WalletRepository.Category
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * What one request of a sync batch (app.wallet.sync.WalletSyncBatcher) ends with, as the states SyncManager's run reads:
 * a kind of data synced (the objects below, each with the kind it fails as), a wallet synced ([WalletSynced]:
 * WalletState.WalletSuccess), a wallet left alone as it is not syncable, or a part that failed ([Failed]).
 */
abstract class SyncResult(val category: Category) : WalletState() {
    object Accounts : SyncResult(Category.BALANCE_CHANGE)
    object Notifications : SyncResult(Category.DETECTED_ASSETS)
    object Settings : SyncResult(Category.RATES)
    object Subscriptions : SyncResult(Category.PUSH_ADDRESSES)
    object Labels : SyncResult(Category.NEWS)
    object Records : SyncResult(Category.EXCHANGE)
    object Peripherals : SyncResult(Category.DEFI_EXCHANGE)

    /** The history syncs the batch's wallets again: it fails as they do. */
    object History : SyncResult(Category.WALLET)

    /** A wallet the batch left alone, as it is not syncable. */
    data class WalletSkipped(val wallet: Any) : SyncResult(Category.WALLET)

    companion object {
        /** A wallet synced. */
        fun WalletSynced(wallet: Any): WalletState = WalletState.WalletSuccess(wallet as Wallet)

        /** [part] (a kind above, or a wallet) failed with [error]: a wallet's or a kind's failure. */
        fun Failed(part: Any, error: Throwable): WalletState = when {
            error is KindFailure -> error.failure
            part is Wallet -> WalletState.WalletFailure(part, error)
            else -> SyncManager.CategoryFailure((part as SyncResult).category, error)
        }
    }

    /** A failed part's error as its result, so the batch goes on (the result mappers of the batch). */
    open class FailureMapper(private val part: Any) : Function<Throwable, SingleSource<WalletState>> {
        override fun apply(error: Throwable): SingleSource<WalletState> = Single.just(Failed(part, error))
    }

    /** A wallet that is not syncable ends as skipped (the skip mappers of the batch). */
    open class SkipMapper(private val wallet: Any) : Function<Any, SingleSource<SyncResult>> {
        override fun apply(ignored: Any): SingleSource<SyncResult> = Single.just(WalletSkipped(wallet))
    }
}
