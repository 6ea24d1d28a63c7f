package ui.send.confirm

import app.base.BasePresenter
import app.analytics.CallbackAdapter
import app.core.ActionDispatcher
import app.util.ActionUtils
import app.core.Fee
import app.core.FeeStates
import app.datasets.DatasetHolder
import app.dialogs.DialogHandler
import app.event.ResultEvent
import app.relay.socket.EventRouter
import app.balances.SwitchingHandler
import app.misc.ActionMapper
import app.notification.MessageScheduler
import app.rx3.SendState
import app.support.ConfirmRepository
import tx.WalletTransactionHelper
import resources.ResourcesRepository
import app.util3.applySchedulers
import app.util3.observeOnMain
import app.util3.subscribeOnIo
import app.wallet.ripple.DeleteRippleAccountUseCase
import app.wallet.sync.TransactionShareUseCase
import app.wallet3.AssetBalanceRepository
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.functions.Consumer
import java.math.BigDecimal

/**
 * Presenter for the confirm screen that deletes a Ripple account; all subscriptions are added to
 * disposables, so they end together with the presenter.
 */
class ConfirmXrpDeleteAccountPm(
    val profile: TransactionShareUseCase,
    val confirmRepository: ConfirmRepository,
    val messageScheduler: MessageScheduler,
    val walletService: AssetBalanceRepository,
    val resources: ResourcesRepository,
    val accountId: String,
    val supportUrl: String,
    val balance: BigDecimal,
    val fee: BigDecimal,
    val timestamp: Long?,
    val accountState: DeleteRippleAccountUseCase
) : BasePresenter() {

    /**
     * Sends a single SendSuccessEvent each time a Unit arrives.
     */
    inner class ActionObserver(private val owner: ConfirmXrpDeleteAccountPm) : Consumer<Unit> {
        override fun accept(t: Unit) {
            owner.events.accept(ResultEvent.SendSuccessEvent)
        }
    }

    val resultState = ActionDispatcher.create(this, null)
    val walletState = ActionDispatcher.create(this, null)
    val balanceState = ActionDispatcher.create(this, null)
    val contactSupportState = ActionDispatcher.create(this, DialogHandler(this, 7))
    val deleteState = FeeStates.create(this, diffStrategy = Fee)
    val walletMessageState = FeeStates.create(this)
    val dialogState = FeeStates.create(this)
    val errorState = FeeStates.create(this)
    val resultSubject = BehaviorRelay.create<SendState>()
    /**
     * Starts from an empty string so subscribers get a value before any hash exists; ResultHandler
     * later pushes the transaction hash here.
     */
    val accountSubject = BehaviorRelay.createDefault("")

    /**
     * Republishes each state into the relay so that every screen state is driven by a single
     * stream.
     */
    class ForwardingObserver(private val target: BehaviorRelay<SendState>) :
        Consumer<SendState> {
        override fun accept(p0: SendState) {
            target.accept(p0)
        }
    }

    override fun observeState() {
        // firstOrError takes only the first wallet emission, so later wallet changes do not
        // rebuild the details; an empty stream arrives as an error and is only printed.
        val sendState = walletService.observeWallet(accountId)
        val d1 = sendState
            .firstOrError()
            .map(WalletExtractor)
            .map(ConfirmDetailsMapper(this))
            .applySchedulers()
            .subscribe(
                ForwardingObserver(resultSubject),
                PrintStackTraceObserver
            )
        disposables.add(d1)

        // Each kind of send state goes to its own screen state
        disposables.add(
            resultSubject.hide()
                .observeOnMain()
                .subscribe(
                    { state ->
                        when (state) {
                            is SendState.InProgress -> walletMessageState.accept(state)
                            is SendState.SuccessState -> dialogState.accept(state)
                            is SendState.ReadyState -> errorState.accept(state)
                        }
                    },
                    StackTraceLogger
                )
        )

        // Each action stream below is separate; errors in the balance chain reach no error
        // consumer here.
        disposables.add(
            ActionUtils.observable(balanceState)
                .map(EventRouter(this, 11))
                .observeOnMain()
                .subscribe(ValidationResultHandler(this))
        )

        // Work runs on the io scheduler and results come back on main; ResultHandler also feeds
        // resultSubject, so success states reach dialogState.
        disposables.add(
            ActionUtils.observable(walletState)
                .doOnNext(WalletTransactionHelper(this, 12))
                .map(ActionMapper(this, 17))
                .map(SwitchingHandler(this, 5))
                .u(CallbackAdapter(this, 12))
                .subscribeOnIo()
                .observeOnMain()
                .subscribe(ResultHandler(this), FailureLogger)
        )

        // switchMapSingle drops an unfinished lookup once a newer resultState action arrives.
        disposables.add(
            ActionUtils.observable(resultState)
                .switchMapSingle(DatasetHolder(this, 11))
                .subscribe(StringEffectHandler(this), ErrorReporter)
        )
    }

    object PrintStackTraceObserver : Consumer<Throwable> {
        override fun accept(p0: Throwable) {
            p0.printStackTrace()
        }
    }
}
