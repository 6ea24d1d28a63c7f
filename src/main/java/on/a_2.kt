package on

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.internal.functions.Functions

/** RxJava's Functions constants under their short names (app.wallet.sync.WalletSyncBatcher): [c] is the action that does nothing. */
object a_2 {
    @JvmField
    val c: Action = Functions.EMPTY_ACTION
}
