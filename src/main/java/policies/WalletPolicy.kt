package policies

import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Observable

/** Which wallets the send screen warns about, and when that may have changed. */
interface WalletPolicy {
    fun needsWarning(wallet: Wallet): Boolean

    fun changes(): Observable<Unit>
}
