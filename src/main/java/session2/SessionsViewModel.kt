/*
 * Holds the sessions screen's state and reloads the session list whenever a session event arrives.
 * bindStreams emits Unit once at start and then once per event, runs a fresh load for each, and
 * writes the result to sessionItems on the main thread. The fragment feeds selectedSession,
 * pairingUri and buttonEnabled, whose handlers start WalletKit pairing or send AddConnection.
 */
package session2

import sessions.SessionItem as WcSessionListItem
import app.base.BasePresenter
import app.bundle.observeOnMainObservable
import app.bundle.subscribeOnIoObservable
import com.reown.walletkit.client.Wallet
import com.valtatix.walletkit.client.WalletKit
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import app.list.EmptyRow as EmptyList
import app.event.WalletConnectAction
import me.dmdev.rxpm.action
import presentation.handle
import presentation.post
import me.dmdev.rxpm.state
import presentation.update
import resources.ResourcesRepository
import app.wallet.session.SourcedEvent
import session3.Web3EventHub
import timber.log.Timber

class SessionsViewModel(val repository: ResourcesRepository, val sessionEvents: Web3EventHub) :
  BasePresenter() {
  val selectedSession = action<WcSessionListItem>()
  /**
   * Shows the EmptyList row until the first load finishes.
   */
  val sessionItems = state<List<Any>>(listOf(EmptyList))
  val emptyState = action<Unit>()
  val buttonEnabled = handle(NavigationHandler(this))
  val pairingUri = handle(PairingStarter(this))

  class PairingStarter(private val viewModel: SessionsViewModel) : Consumer<String> {
    override fun accept(uri: String) {
      val pairingParams = Wallet.Params.Pair(uri)
      val signListener = ClientCallback(0)
      // Pairing failures are only logged; nothing reaches the screen.
      val errorListener = { error: Wallet.Model.Error -> Timber.e(error.throwable) }
      WalletKit.pair(pairingParams, signListener, errorListener)
    }
  }

  /**
   * Event contents are discarded; only their arrival triggers a reload.
   */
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
      viewModel.uiEvents.accept(WalletConnectAction.AddConnection)
    }
  }

  class SessionStateSetter(private val viewModel: SessionsViewModel) : Consumer<WcSessionListItem> {
    override fun accept(it: WcSessionListItem) {
      viewModel.selectedSession post it
    }
  }

  override fun bindStreams() {
    // Reloads the session list on every session event
    val sessions = sessionEvents.events.hide().map(UnitMapper).startWith(Single.just(Unit))
    // switchMapSingle drops a load still in flight when a new event arrives, so an older result
    // can never overwrite a newer one.
    val disposable = sessions
      .switchMapSingle {
        // Example: an empty result becomes listOf(EmptyList), and a failed load becomes
        // listOf(items.EmptyRow) through ErrorMapper(0).
        Single.fromCallable(SessionInfoLoader())
          .onErrorReturn(ErrorMapper(0))
          .map { items -> if ((items as List<*>).isEmpty()) listOf(EmptyList) else items }
      }
      .subscribeOnIoObservable()
      .observeOnMainObservable()
      .subscribe({ sessionItems update it as List<Any> }, ErrorLogger)
    disposables.add(disposable)
  }
}
