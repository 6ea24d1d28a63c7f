/*
 * Maps each wallet state to a Single that checks it with KindSource.check.
 */
package records

import app.wallet.state.WalletState
import app.wallet.sync.KindSource
import app.wallet.sync.RecordsPart
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** The exchange records' state, checked. */
class RecordsFlatMapper(records: RecordsPart, kind: Int) : Function<WalletState, SingleSource<WalletState>> {
    /**
     * fromCallable runs the check only on subscription, and anything it throws becomes the
     * Single's error.
     */
    override fun apply(state: WalletState): SingleSource<WalletState> = Single.fromCallable { KindSource.check(state) }
}
