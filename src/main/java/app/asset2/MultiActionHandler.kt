/*
 * Dispatches one Rx callback to an action on target, chosen by the integer kind. accept runs side
 * effects for kinds 1, 5 and 6, and for any other kind it updates an ExchangeStore. apply maps the
 * input for kinds 0, 2, 3, 4, 8, 10 and 11, and for any other kind it reads an
 * AddressesListPresenter. Branches cast target, and often t, without checks, so kind must match
 * the objects passed in or a ClassCastException is thrown.
 */
package app.asset2

import actions.ExchangeViewModel
import activityfilter.ActivityFilterPm
import app.ada.CardanoToken
import addresses.AddressesListPresenter
import app.assets.rx.ImportPresenterHolder
import app.rx.ObservableUtil as AddressChain
import app.data.buy.BuyTransactionDao
import app.exchange.ExchangeEntity
import app.gateway.ConfigRepository
import app.models.AuthDestination as LockState
import common.Optional
import app.main.rx.PinController
import app.store.ExchangeStore
import app.wallet.ada.AdaWalletSync
import app.wallet.assets.AssetsViewModel
import app.wallet.connection.SocketInteractor
import kotlinx.coroutines.rx3.rxCompletable

class MultiActionHandler(
    val target: Any,
    val kind: Int,
    ):io.reactivex.rxjava3.functions.Function<Any,Any>,io.reactivex.rxjava3.functions.Consumer<Any>{
    override fun accept(t: Any) {

        when(kind){
            1->{
          // An empty Optional gives null here, and then nothing is pushed to purchaseSubject.
          val item2=(t as Optional<*>).value as ExchangeEntity?
                if(item2!=null)
                    ((target as SocketInteractor).purchaseSubject.accept(item2))}
            5->{
                (target as PinController).apply {
                    // A Logout lock runs the launcher and then resets; any other lock only shows
                    // the PIN.
                    if(lock is LockState.Logout){
                        launcher.launch()
                        reset()
                    }
                    else{
                        showPin()
                    }
                }
            }
            6->{
                (target as ImportPresenterHolder).resultSubject.accept(t as List<*>)
            }
            else->{
                val store = target as ExchangeStore
                // Passes the current state back in, with only loading set to true.
                store.updateState(store.state, loading = true)
            }
        }
    }

    override fun apply(t: Any): Any {

        return when(kind){
            0-> vn.n_2((target as ScriptPubKeyProducer).balanceUpdates.observe())
            10->vn.n_2((target as AssetsViewModel).assetRepository.observeAll())
            2->(target as BuyTransactionDao).insertAll(t as List<*>)
            3->(target as ConfigRepository).configApiService.fetchConfig((t as String))
            4->sn.l_2((target as ActivityFilterPm).repository.observe())
            8->(target as ExchangeViewModel).updateAmount(t as String)
            // Each token becomes one Completable that runs syncWallet for it; an empty token list
            // skips rn.p_2 and returns rn.f_2.e instead.
            11->(t as List<CardanoToken>).map {
                rn.r_2(rxCompletable {
                    (target as AdaWalletSync).syncWallet(it)
                })
            }.let{
                if(it.isEmpty()){
                    rn.f_2.e
                }else{
                    rn.p_2(it)
                }
            }
            else->{
                val state = (target as AddressesListPresenter).state
                vn.n_2(AddressChain.combine(state, state))
            }
        }
    }
}
