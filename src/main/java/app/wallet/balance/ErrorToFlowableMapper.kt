/*
 * Turns a thrown error into a successful WalletFailure state for the given BCH wallet, so the
 * error is emitted as a value instead of ending the stream.
 */
package app.wallet.balance

import app.bch.BchWallet
import app.wallet.state.WalletState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.functions.Function

internal class ErrorToFlowableMapper constructor(
    private val source: BchWallet,
) : Function<Throwable, Single<WalletState>> {
    @Throws(Exception::class)
    override fun apply(e: Throwable): Single<WalletState> {
        // For a CompositeException only the first inner exception is reported; the rest are
        // dropped.
        val cause = if (e is CompositeException) e.exceptions.first() else e
        return Single.just(WalletState.WalletFailure(source, cause))
    }
}
