/*
 * Reacts to each approve state on the view model: a ready result sends an action and hides the
 * loader, an idle state hides the loader, and an error either starts a retry countdown or cancels
 * processing. The retry bookkeeping (retryCount, retryDelaySubject, retryDisposable,
 * pollDisposable) lives on the view model and is updated here.
 */
package app.core

import app.base.BasePresenter
import app.bundle.observeOnMainObservable
import app.bundle.subscribeOnIoObservable
import app.exchange.jalveno.ApproveContractResult
import app.exchange3.ProcessingState
import app.timer.RetryTimerConsumer
import app.wallet.ActionUtils
import app.wallet.ConfigState
import common.ConfigState.EmptyResult
import common.ConfigState.SwapIdle
import common.ConfigState.SwapReady
import app.wallet.Functions
import app.wallet.Optional
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

    class ResultConsumer<T>(private val viewModel: ApproveExchangeViewModel) : mn.e_2<ConfigState<ApproveContractResult>> {

        override fun accept(result: ConfigState<ApproveContractResult>) {
            viewModel.apply {
                when (result) {
                    is SwapReady -> {
                        ActionUtils.send(actionRelay, Functions)
                        BasePresenter.hideProgress(progressRelay)
                        // Ends the subscription that feeds retry-delay values to
                        // RetryTimerConsumer.
                        pollDisposable?.dispose()
                    }
                    is EmptyResult -> {
                        // At most two retries, each with a ten-second countdown.
                        if (retryCount < 2) {
                            // Only one countdown runs at a time; this branch runs while retryCount
                            // is 0 or 1, so the third error goes to the cancelled state.
                            retryDisposable?.dispose()
                            retryCount++
                            retryDelaySubject.accept(Optional(10L))

                            // Ten one-second ticks, each mapped by FeeViewModel and passed to
                            // SolanaDataGateway; the first tick comes one second after
                            // subscribing.
                            val countdown = Observable.interval(1L, TimeUnit.SECONDS)
                                .take(10L)
                                .map(FeeViewModel(0))

                            val disposable =
                                countdown.subscribe(
                                    SolanaDataGateway(
                                        this,
                                        0
                                    )
                                )

                            retryDisposable = disposable
                            // Dropped before resubscribing because the BehaviorRelay replays its
                            // latest value, here 10, to the new subscriber.
                            pollDisposable?.dispose()

                            val delayUpdates =
                                retryDelaySubject.hide()
                                    .subscribeOnIoObservable()
                                    .observeOnMainObservable()

                            val pollDisposable =
                                delayUpdates.subscribe(
                                    RetryTimerConsumer(this, 1),
                                    WalletViewModel2.INSTANCE
                                )

                            this.pollDisposable = pollDisposable

                        } else {
                            // Retries are used up, so processing ends as cancelled instead of
                            // counting down again.
                            processingState.accept(ProcessingState.FailedState.CancelledState)
                        }
                    }
                    is SwapIdle -> {
                        BasePresenter.hideProgress(progressRelay)
                        pollDisposable?.dispose()
                    }
                    else -> {}
                }
            }
        }

    }
