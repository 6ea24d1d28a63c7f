package mappers

import app.balance3.ExchangeDetailsDexPm
import common.LoadState
import io.reactivex.rxjava3.core.Observable

/**
 * The load streams a model's base binds to, by kind. Kind 3 (ExchangeDetailsDexPm's event factory): the DEX exchange's fee
 * states, which the details base (AlertController2.bindStreams) subscribes to on every bind, from the model's fee calculator.
 */
class LoadSuppliers<T>(private val target: Any, private val kind: Int) : () -> Observable<LoadState<T>> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Observable<LoadState<T>> = when (kind) {
        3 -> (target as ExchangeDetailsDexPm).feeCalculator.observeFees() as Observable<LoadState<T>>
        else -> throw IllegalArgumentException("LoadSuppliers kind $kind")
    }
}
