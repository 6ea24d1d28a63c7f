package ui.send.confirm

import app.base.BasePresenter
import app.core.ActionUtils
import app.event.ResultEvent
import app.wallet.sync.SyncManager as MessageScheduler
import app.rx3.SendState
import app.support.ConfirmRepository
import feature.support.SendEmailSupportScreen
import kotlinx.coroutines.rx3.rxSingle
import app.util3.ResourcesRepository
import extensions.applySchedulers
import app.bundle.observeOnMain
import app.bundle.subscribeOnIo
import app.wallet.ripple.DeleteRippleAccountUseCase
import app.wallet3.AssetBalanceRepository
import me.dmdev.rxpm.action
import me.dmdev.rxpm.state
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.functions.Consumer
import java.math.BigDecimal

/**
 * Presenter for the confirm screen that deletes a Ripple account; all subscriptions are added to
 * disposables, so they end together with the presenter.
 */
class ConfirmXrpDeleteAccountPm(
    val profile: Any?,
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
            owner.uiEvents.accept(ResultEvent.SendSuccessEvent)
        }
    }

    /** The screen's events ([uiEvents]) under the name ValidationResultHandler sends to. */
    val events: me.dmdev.rxpm.Command<ui.fragment.Message> get() = uiEvents

    val resultState = action<Unit>()
    val walletState = action<Unit>()
    val balanceState = action<Unit>()
    val contactSupportState = action<Unit>()
    val deleteState = state<SendState.ReadyState>()
    val walletMessageState = state<SendState.SuccessState>()
    val dialogState = state<SendState.SuccessState>()
    val errorState = state<SendState.ErrorState>()
    val assetMapper = action<Unit>()
    val resultSubject = BehaviorRelay.create<SendState>()
    /**
     * Starts from an empty string so subscribers get a value before any hash exists; ResultHandler
     * later pushes the transaction hash here.
     */
    val accountSubject = BehaviorRelay.createDefault("")

    /** The deletion's ledger hash (accountSubject) under the name app.buy.Holder kind 11 reads. */
    val codeRelay: BehaviorRelay<String> get() = accountSubject

    /** The account deletion as app.buy.Holder kind 11 calls it: this model deletes its own account. */
    val accountRepository: ConfirmXrpDeleteAccountPm get() = this

    /** Deletes the account [accountId] (this model's): the sent state with the hash, or the failed state. */
    fun deleteAccount(accountId: String): io.reactivex.rxjava3.core.Single<SendState> {
        require(accountId == this.accountId) { "Not this model's account: $accountId" }
        return DeleteAccountStep(this).apply(Unit)
    }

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

    override fun bindStreams() {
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
                            is SendState.ErrorState -> errorState.accept(state)
                            is SendState.SuccessState -> walletMessageState.accept(state)
                            is SendState.ReadyState -> deleteState.accept(state)
                        }
                    },
                    StackTraceLogger
                )
        )

        // Work runs on the io scheduler and results come back on main; ResultHandler also feeds
        // resultSubject, so success states reach walletMessageState.
        disposables.add(
            ActionUtils.observe(walletState)
                .switchMapSingle(DeleteAccountStep(this))
                .subscribeOnIo()
                .observeOnMain()
                .subscribe(ResultHandler(this), FailureLogger)
        )

        // Contact support (the first commit hands this action to a dialog handler declared nowhere): the support email
        // (ContactSupportSuspend) opens in the mail app.
        disposables.add(
            ActionUtils.observe(contactSupportState)
                .switchMapSingle { rxSingle { ContactSupportSuspend(this@ConfirmXrpDeleteAccountPm) } }
                .observeOnMain()
                .subscribe({ uiEvents.accept(SendEmailSupportScreen(it)) }, FailureLogger)
        )

    }

    object PrintStackTraceObserver : Consumer<Throwable> {
        override fun accept(p0: Throwable) {
            p0.printStackTrace()
        }
    }
}
