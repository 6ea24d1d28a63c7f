package app.rx4

import app.alerts2.BuilderType
import io.reactivex.rxjava3.core.Observable

class AlertActionMapper(val builderType: BuilderType, val presenter: PriceAlertBaseViewModel) :
    Function1<Observable<Unit>, Observable<Unit>> {

    /**
     * Each completed alert action is routed through AlertConsumer, which navigates back according
     * to the builder type.
     */
    override fun invoke(it: Observable<Unit>): Observable<Unit> =
        vn.j_2(it, PriceAlertBaseViewModel.AlertConsumer(builderType, presenter), on.a_2.d)
}
