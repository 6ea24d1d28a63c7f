package app.brarenia

import app.balance.BalanceRepository
import app.base.BasePresenter
import app.domain.interactors.MarketSyncDependencies
import assetgateway.AssetGatewayHolder
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The coin selector's model (app.assets.AssetsInteractorFactory makes one per get, with its providers' values in
 * this order; the resources come from the untyped app.di4.ContactDaoFactory kind 1, the policy from its provider).
 */
class BrareNiaViewModel(
    val marketSyncDependencies: MarketSyncDependencies,
    resources: Any,
    val amountPolicy: Any?,
    val balanceRepository: BalanceRepository,
    val assetGatewayHolder: AssetGatewayHolder
) : BasePresenter() {

    /** The selector's coins as shown (app.fee.FeeStateObserver kind 1 loads each listed coin through them). */
    val resources: BrareNiaResources = resources as BrareNiaResources

    /** The coin row the user picked (app.jalveno.SupplierDispatch kind 3 streams it). */
    val selectedValue: BehaviorRelay<BrareNiaDataModel> = BehaviorRelay.create()

    /** The model's streams, released when the selector closes (app.brarenia.LazyProvider kind 0). */
    @JvmField val subscriptions: CompositeDisposable = disposables
}
