package tasks

import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import sending.SendProcessor

/** Loads of a processor's first selection; [kind] selects which, from [target]. */
class TaskDispatcher(private val target: Any, private val kind: Int) : Function<Optional<Wallet>, Single<Optional<Wallet>>> {
    /** Kind 7 (app.exchange.ui.SendViewModel): the wallet picked to send from, or else the account's first wallet. */
    override fun apply(picked: Optional<Wallet>): Single<Optional<Wallet>> =
        if (picked.isPresent) Single.just(picked)
        else (target as SendProcessor).walletStore.walletUpdates().firstOrError().map { Optional(it.firstOrNull()) }
}
