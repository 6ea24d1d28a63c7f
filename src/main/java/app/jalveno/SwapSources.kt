package app.jalveno

import app.exchange.jalveno.FeeCalculatedEntity
import app.exchange.jalveno.JalvenoTransferTxEntity
import app.result.Outcome
import app.transaction.TransactionResult
import common.ConfigState
import common.Optional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * The submit of the swap ([SwapViewModel.createStateSource]): loading first, then the order from
 * [SwapViewModel.createEntitySource] made into a transfer for the source wallet
 * ([SwapViewModel.TransferEntityLoader]), sent and submitted ([SwapViewModel.TransferSender]). [kind]: its maker's number.
 */
class StateSource(val owner: SwapViewModel, val kind: Int) : () -> Observable<ConfigState<Outcome<TransactionResult>>> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Observable<ConfigState<Outcome<TransactionResult>>> {
        val loader = SwapViewModel.TransferEntityLoader(owner) as
            Function<Optional<FeeCalculatedEntity>, Single<Optional<JalvenoTransferTxEntity<FeeCalculatedEntity>>>>
        val sender = SwapViewModel.TransferSender(owner) as
            Function<Optional<JalvenoTransferTxEntity<FeeCalculatedEntity>>, Single<ConfigState<Outcome<TransactionResult>>>>
        val submitted = owner.createEntitySource().invoke().flatMap(loader).flatMap(sender)
        return Observable.concat(Observable.just(ConfigState.SwapLoading), submitted.toObservable())
    }
}

/** The order the swap confirms ([SwapViewModel.createEntitySource]): the current one, empty while none is calculated. [kind]: its maker's number. */
class EntitySource(val owner: SwapViewModel, val kind: Int) : () -> Single<Optional<FeeCalculatedEntity>> {
    override fun invoke(): Single<Optional<FeeCalculatedEntity>> = owner.entityRelay.firstOrError()
}
