package session2

import adapter.WcSessionListItem
import app.alertsettings.ui.AlertsScreenCallbacks
import app.alertsettings.ui.MiscCallbacks
import app.base.BasePresenter
import app.bundle.observeOnMainObservable
import app.bundle.subscribeOnIoObservable
import com.valtatix.walletkit.client.Wallet
import com.valtatix.walletkit.client.WalletKit
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import items.EmptyList
import navigation.Navigation
import me.dmdev.rxpm.action
import presentation.handle
import presentation.post
import me.dmdev.rxpm.state
import presentation.update
import app.cylevan.ActionHandler
import resources.ResourcesRepository
import app.ui.send.UiActionHandler
import app.wallet.session.SourcedEvent
import session3.Web3EventHub
import app.walletconnect2.ActionLambda

class SessionsViewModel(val repository: ResourcesRepository, val sessionEvents: Web3EventHub) :
  BasePresenter() {
  val selectedSession = action<WcSessionListItem>()
  val sessionItems = state<List<Any>>(listOf(EmptyList))
  private val connectionState = handle(UiActionHandler(this, 2))
  val buttonEnabled = handle(ActionLambda(this, 3))
  val pairingUri = handle(AlertsScreenCallbacks(this, 8))

  class PairingStarter(private val viewModel: SessionsViewModel) : Consumer<String> {
    override fun accept(uri: String) {
      val pairingParams = Wallet.Params.Pair(uri)
      val signListener = ClientCallback(0)
      val errorListener = MiscCallbacks(2)
      // Pairing runs through WalletKit; success is only logged and no state changes here.
      WalletKit.pair(pairingParams, signListener, errorListener)
    }
  }

  object UnitMapper : Function<SourcedEvent, Unit> {
    override fun apply(it: SourcedEvent) {
      return
    }
  }

  object ErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
    }
  }

  class NavigationHandler(private val viewModel: SessionsViewModel) : Consumer<Unit> {
    override fun accept(it: Unit) {
      viewModel.actions post Navigation.ShowAddConnection
    }
  }

  class SessionStateSetter(private val viewModel: SessionsViewModel) : Consumer<WcSessionListItem> {
    override fun accept(it: WcSessionListItem) {
      viewModel.selectedSession post it
    }
  }

  override fun start() {
    // Reloads the session list on every session event
    val sessions = sessionEvents.events.hide().map(UnitMapper).concatWith(Single.just(Unit))
    val disposable = sessions
      .switchMapSingle {
        // A new loader is made for each event, so every load runs fresh.
        Single.fromCallable(SessionsLoader())
          .onErrorReturn(ErrorMapper(0))
          .map(ActionHandler(this, 7))
      }
      .subscribeOnIoObservable()
      .observeOnMainObservable()
      .subscribe({ sessionItems update it }, ErrorLogger)
    // Adding to disposables ties the subscription to the presenter's lifetime.
    disposables.add(disposable)
  }
}
