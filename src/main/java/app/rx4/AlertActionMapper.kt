/*
 * Adds AlertConsumer as a side effect to an Observable<Unit>, so each emitted Unit triggers
 * navigation for the given builder type while items pass through unchanged.
 */
package app.rx4

import alerts.PriceAlertBuilderType as BuilderType
import io.reactivex.rxjava3.core.Observable

class AlertActionMapper(val builderType: BuilderType, val presenter: PriceAlertBaseViewModel) :
    Function1<Observable<Unit>, Observable<Unit>> {

    override fun invoke(it: Observable<Unit>): Observable<Unit> =
        it.doOnNext(PriceAlertBaseViewModel.AlertConsumer(builderType, presenter))
}
