package trade

import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Provider

/**
 * The exchange screen's model, as its start step reads it (app.exchange.ExchangeHandler kind 10): the [loading] flag it
 * raises, the [session]'s wallet, the wallet [balanceRelay] and the [exchangeMode] the combined stream carries.
 */
interface ExchangePM {
    val loading: Any
    val session: Session
    val balanceRelay: Observable<Any>
    val exchangeMode: Any

    /** The session the exchange runs in: the selected wallet and the scheduler its first value is read on. */
    interface Session {
        val walletRelay: Observable<Wallet>
        val schedulerProvider: Provider<Scheduler>
    }
}
