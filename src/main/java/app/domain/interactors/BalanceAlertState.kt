package app.domain.interactors

import io.reactivex.rxjava3.core.ObservableSource
import app.alerts2.BalanceAlert
import app.api3.SessionRepository
import app.rx.ObservableUtil
import common.Optional
import app.state.StateHolder
import app.asset4.Asset
import app.misc.Amounts as OptionalStates

class BalanceAlertState(
    val balanceAlertGateway: SessionRepository
) {
    /**
     * All three states start as empty Optionals, so subscribers first see no value and must handle
     * that case.
     */
    val balanceState: StateHolder<Optional<BalanceAlert>> = OptionalStates.create(null)
    val namesState : StateHolder<Optional<List<String>>> = OptionalStates.create(null)
    val assetsState : StateHolder<Optional<List<Asset>>> = OptionalStates.create(null)


    fun getBalanceFlow(): ObservableSource<Optional<BalanceAlert>> {
        return ObservableUtil.observe(
            balanceState,
            balanceState,
        )
    }

    /** The edited alert and the assets added to it, under the names the alert edit's zip (app.util2.ActionHandler kind 8) reads them by. */
    fun observe() = getBalanceFlow()

    val itemsState: StateHolder<Optional<List<Asset>>> get() = assetsState
}
