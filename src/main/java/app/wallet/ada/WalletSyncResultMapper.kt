package app.wallet.ada

import app.ada.FixedFeeOption
import app.wallet.state.WalletState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.functions.Function

/**
 * The Cardano sync's error step (WalletSyncMapper): a failed sync becomes the wallet's failure state, so the
 * stream goes on; of a CompositeException (the sync's parallel steps) the first error is reported.
 */
class WalletSyncResultMapper(private val wallet: FixedFeeOption) : Function<Throwable, Single<WalletState>> {
    override fun apply(error: Throwable): Single<WalletState> {
        val cause = if (error is CompositeException) error.exceptions.first() else error
        return Single.just(WalletState.WalletFailure(wallet = wallet, error = cause))
    }
}
