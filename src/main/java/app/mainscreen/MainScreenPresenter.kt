/*
 * Drives the main screen's lock handling, profile sync and deep-link navigation. lockState marks
 * the app locked and sends the lock screen, then waits for the next unlock. On unlock,
 * RetryConsumer fires retrySignal, whose handler marks the app unlocked. bindStreams syncs profile
 * attributes through ValvoNorManager when it holds a client. It also routes each deepLinkAction
 * through DeepLinkRouter, navigating to any resulting message and then telling the wallet
 * controller the link was opened.
 */
package app.mainscreen

import app.base.BasePresenter
import app.core.models.AppLockLifecycle
import app.valvonor.ValvoNorManager
import app.wallet3.DeepLinkAction as DeepLinkModel
import app.deeplink.WalletController
import app.api3.StatisticsRepository as DeeplinkScreenGateway
import app.domain.interactors.EmptyAction
import app.lock.IAppLockingManager
import app.event.UiEvent as Screen
import me.dmdev.rxpm.action
import app.bundle.observeOnMain
import app.bundle.subscribeOnIoCompletable as subscribeCompletableOnIo
import app.bundle.subscribeOnIo
import app.session.SessionDependencies
import common.Optional
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit
import ui.fragment.Message

class MainScreenPresenter(
    val walletControllerRef: WalletController,
    val deeplinkScreenGateway: DeeplinkScreenGateway,
    val valvoNorManager: ValvoNorManager,
    val dependencies: SessionDependencies,
    val appLockingManager: IAppLockingManager,
) : BasePresenter() {
    /** The push SDK's manager under the name app.exchange.CallbackDispatcher kind 6 reads it by. */
    val profileService: ValvoNorManager get() = valvoNorManager

    /** The wallet controller as the deep-link steps take it (app.balances.SwitchingHandler kind 2 parses and resolves by it). */
    val deepLinkRepository: app.wallet3.WalletControllerRef by lazy { app.wallet3.WalletControllerRef(walletControllerRef) }

    /**
     * Switches the locking manager to Locked before sending the lock screen.
     */
    class LockedConsumer<T>(private val presenter: MainScreenPresenter) : Consumer<Unit> {
        override fun accept(t: Unit) {
            presenter.appLockingManager.switchState(AppLockLifecycle.Locked)
            presenter.sendCommand(presenter.navigationCommand, Screen.Lock)
        }
    }

    class UnlockedConsumer<T>(private val presenter: MainScreenPresenter) : Consumer<Unit> {
        override fun accept(t: Unit) {
            presenter.appLockingManager.switchState(AppLockLifecycle.Unlocked)
        }
    }

    // waits for the next unlock and then fires the retry signal
    class ResubscribeMapper<T, R>(private val presenter: MainScreenPresenter) : Function<Unit, Single<Unit>> {
        /**
         * first(Unit) takes only the first unlock event, or emits Unit if the stream completes
         * empty. doOnNext runs RetryConsumer only for a real event.
         */
        override fun apply(unit: Unit): Single<Unit> {
            return presenter.appLockingManager.unlockEvents()
                .doOnNext(RetryConsumer<Unit>(presenter))
                .first(Unit)
        }
    }

    /**
     * switchMapSingle drops a wait that is still pending when another lock arrives. So repeated
     * locks lead to one retry, on the next unlock.
     */
    val lockState = action<Unit> {
        doOnNext(LockedConsumer<Unit>(this@MainScreenPresenter))
            .switchMapSingle(ResubscribeMapper<Unit, Unit>(this@MainScreenPresenter))
    }
    /**
     * Fired by RetryConsumer after an unlock and by refresh(). Each firing switches the locking
     * manager to Unlocked.
     */
    val retrySignal = action<Unit> { doOnNext(UnlockedConsumer<Unit>(this@MainScreenPresenter)) }
    /**
     * Each value pushed into this action is routed to a screen in bindStreams.
     */
    val deepLinkAction = action<DeepLinkModel>(null)

    /** Fires the retry signal, as an unlock does (RetryConsumer; app.analytics.CallbackAdapter kind 6). */
    fun refresh() = triggerAction(retrySignal, Unit)

    override fun bindStreams() {
        // profile attributes are only synced while the Customer.io client is available
        if (valvoNorManager.valvoNor != null) {
            // The debounce waits until attributes have been quiet for one second, so a burst of
            // changes leads to one profile update built from the latest attributes. An error goes
            // to StartupErrorConsumer and ends this subscription.
            disposables.add(
                dependencies.observeProfileAttributes()
                    .debounce(1L, TimeUnit.SECONDS)
                    .map { attributes -> valvoNorManager.buildProfile(attributes) }
                    .map { profile -> valvoNorManager.withDeviceAttributes(profile) }
                    .flatMapCompletable { profile -> valvoNorManager.updateProfile(profile) }
                    .subscribeCompletableOnIo()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(EmptyAction(), StartupErrorConsumer)
            )
        }

        // The router's result is cast to Single<Optional<Message>>. An empty Optional navigates
        // nowhere, but onDeepLinkOpened still runs. An error goes to DeepLinkErrorConsumer and
        // ends this subscription.
        disposables.add(
            observableOf(deepLinkAction)
                .flatMapSingle { deepLink -> DeepLinkRouter<Unit>(this).apply(deepLink) as Single<Optional<Message>> }
                .subscribeOnIo()
                .observeOnMain()
                .subscribe({ screen -> screen.value?.let { sendCommand(navigationCommand, it) }; walletControllerRef.onDeepLinkOpened() }, DeepLinkErrorConsumer)
        )
    }

    override fun release() {
        appLockingManager.clear()
    }
}
