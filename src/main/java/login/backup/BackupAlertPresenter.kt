/*
 * Turns three interaction relays into UI events for the backup alert. A backup click asks for the
 * skip-backup dialog, and a skip click asks to go back. A confirm value runs a large reset of
 * wallet gateways, session, cache and lock settings, then a cleanup task and completeLogout, and
 * only then dispatches BackupAlertProceed. Each stream is held in disposables and prints its
 * errors.
 */
package login.backup

import app.base.BasePresenter
import app.rx.ObservableUtil.asObservable
import app.domain.login.GatewayHolder
import app.alerts2.LockOption
import app.presentation.dispatch
import properties.observe
import app.core.publishInteraction
import app.event.UiEvent
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable

class BackupAlertPresenter(
    val viewModel: GatewayHolder
) : BasePresenter() {

    /**
     * The fragment feeds these relays: label clicks, button clicks, and each unbind of the
     * presenter.
     */
    val backupButtonClicks = publishInteraction(null)
    val skipButtonClicks = publishInteraction(null)
    val confirmClicks = publishInteraction(null)

    override fun observeEvents() {
        val backupClicks = backupButtonClicks.observe()
        // An error reaching this subscriber ends the subscription, so later backup clicks are
        // ignored; the error callback only prints it.
        disposables.add(
            asObservable(backupClicks, backupClicks)
                .subscribe(
                    {
                        uiEvents.dispatch(UiEvent.ShowSkipBackupDialog)
                    },
                    ::ThrowableConsumerOne
                )
        )

        val skipClicks = skipButtonClicks.observe()
        disposables.add(
            asObservable(skipClicks, skipClicks)
                .subscribe(
                    {
                        uiEvents.dispatch(UiEvent.BackupAlertGoBack)
                    },
                    ::ThrowableConsumerOne
                )
        )

        val confirmEvents = confirmClicks.observe()
        // The merged work becomes a Single so that SessionCleanupTask runs only after every source
        // has completed, followed by completeLogout. Converting to a Maybe lets onErrorComplete
        // turn any failure into an empty result, which flatMapMaybe simply skips.
        disposables.add(
            asObservable(confirmEvents, confirmEvents)
                .flatMapMaybe {
                    // merge subscribes to all sources at once, so list order is not run order. It
                    // completes only when all complete, and the first error fails it and disposes
                    // the rest. Among the sources, the lock option, lock timestamp and failed
                    // attempt count are reset to SIX_DIGITS, 0 and 0.
                    Completable.merge(
                        listOf(
                            viewModel.assetsGateway.clearAll(),
                            rxCompletable { app.domain.login.LogoutStep1(viewModel).execute() },
                            viewModel.dogeGateway.reset(),
                            viewModel.dogeGateway.reset(),
                            rxCompletable { app.domain.login.LogoutStep2(viewModel).execute() },
                            viewModel.cardanoGateway.reset(),
                            rxCompletable { app.domain.login.LogoutStep3(viewModel).execute() },
                            rxCompletable { app.domain.login.LogoutStep4(viewModel).execute() },
                            rxCompletable { app.domain.login.LogoutStep5(viewModel).execute() },
                            rxCompletable { app.domain.login.LogoutStep6(viewModel).execute() },
                            rxCompletable { app.domain.login.LogoutStep7(viewModel).execute() },
                            rxCompletable { app.domain.login.LogoutStep8(viewModel).execute() },
                            rxCompletable { app.domain.login.LogoutStep9(viewModel).execute() },
                            viewModel.sessionStore.reset(),
                            viewModel.credentialGateway.setLockOption(LockOption.SIX_DIGITS),
                            viewModel.cache.clear(),
                            viewModel.credentialGateway.setLockTimestamp(0L),
                            viewModel.credentialGateway.setFailedAttempts(0)
                        )
                    )
                        .toSingleDefault(Unit)
                        .doOnSuccess { app.domain.login.SessionCleanupTask(viewModel).run() }
                        .flatMapCompletable { viewModel.completeLogout() }
                        .toSingleDefault(Unit)
                        .toMaybe()
                        .doOnError(::ThrowableConsumerOne)
                        .onErrorComplete()
                }
                .subscribe(
                    {
                        // Reached only when the whole cleanup chain succeeds. An error in it goes
                        // to ThrowableConsumerOne and nothing is dispatched; the subscription
                        // stays active, so later confirm clicks are still handled.
                        uiEvents.dispatch(UiEvent.BackupAlertProceed)
                    },
                    ::ThrowableConsumerOne
                )
        )
    }
    /**
     * Referenced as ::ThrowableConsumerOne, both as a subscribe error callback and inside
     * doOnError.
     */
    companion object {
        // Errors are printed.
        private fun ThrowableConsumerOne(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
