package app.send.presenter

import app.alerts2.BalanceAlert
import app.asset4.Asset
import app.wallet.balance.GetAllWalletsUseCase
import com.jakewharton.rxrelay3.BehaviorRelay
import common.Optional
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable

/**
 * A balance alert's edit (app.util2.ActionHandler kind 8 zips what it reads, app.cardano.DispatchingFunction's
 * five-argument role builds the edited alert): the stored assets ([sendConfigUseCase]), the held wallets
 * ([balanceGateway]), the asset ids chosen for the alert ([idsState]) and the alert being edited with the assets
 * added to it ([syncRepository]).
 */
class SendPresenter(
    val sendConfigUseCase: AssetsSource,
    val balanceGateway: GetAllWalletsUseCase,
) {
    /** The stored assets. */
    fun interface AssetsSource {
        fun execute(): Flowable<List<Asset>>
    }

    /** The alert being edited and the assets added to it; both empty until set. */
    class AlertSelection {
        val alertState: BehaviorRelay<Optional<BalanceAlert>> = BehaviorRelay.createDefault(Optional(null))
        val itemsState: BehaviorRelay<Optional<List<Asset>>> = BehaviorRelay.createDefault(Optional(null))

        fun observe(): Observable<Optional<BalanceAlert>> = alertState.hide()
    }

    val idsState: BehaviorRelay<List<String>> = BehaviorRelay.createDefault(emptyList())

    val syncRepository = AlertSelection()
}
