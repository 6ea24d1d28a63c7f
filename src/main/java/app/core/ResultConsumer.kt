package app.core

import app.base.BasePresenter
import app.bundle.observeOnMainObservable
import app.bundle.subscribeOnIoObservable
import app.exchange.jalveno.ApproveContractResult
import app.exchange3.ProcessingState
import app.timer.RetryTimerConsumer
import app.util.ActionUtils
import common.ConfigState
import app.wallet.ConfigState.EmptyResult
import app.wallet.ConfigState.SwapIdle
import app.wallet.ConfigState.SwapReady
import app.wallet.Functions
import common.Optional
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

    /**
     * Reacts to each approval state: success or idle hides progress, an empty result schedules a
     * retry.
     */
    class ResultConsumer<T>(private val viewModel: ApproveExchangeViewModel) : io.reactivex.rxjava3.functions.Consumer<ConfigState<ApproveContractResult>> {

        override fun accept(result: ConfigState<ApproveContractResult>) {
            viewModel.apply {
                when (result) {
                    is SwapReady -> {
                        // Success sends an action, hides progress and stops listening for retry
                        // delay updates.
                        ActionUtils.send(actionRelay, Functions)
                        BasePresenter.hideProgress(progressRelay)
                        pollDisposable?.let { nn.b_2.a(it) }
                    }
                    is EmptyResult -> {
                        // At most two retries, each with a ten-second countdown.
                        if (retryCount < 2) {
                            retryDisposable?.let { nn.b_2.a(it) }
                            // Counted before the countdown starts, so the third EmptyResult
                            // cancels instead of retrying.
                            retryCount++
                            retryDelaySubject.accept(Optional(10L))

                            // Ticks once per second and takes ten ticks, matching the ten-second
                            // delay published above.
                            val countdown = Observable.s(1L, TimeUnit.SECONDS)
                                .D(10L)
                                .u(FeeViewModel(0))

                            val disposable =
                                qn.j_2(
                                    SolanaDataGateway(
                                        this,
                                        0
                                    ), on.a_2.e
                                )

                            countdown.a(disposable)

                            retryDisposable = disposable
                            // The old delay subscription is disposed before a new one is created,
                            // so only one is live.
                            pollDisposable?.let { nn.b_2.a(it) }

                            val delayUpdates =
                                vn.A_2(
                                    retryDelaySubject
                                )
                                    .subscribeOnIoObservable()
                                    .observeOnMainObservable()

                            val pollDisposable =
                                qn.j_2(
                                    RetryTimerConsumer(this, 1),
                                    WalletViewModel2.INSTANCE
                                )

                            delayUpdates.a(pollDisposable)

                            this.pollDisposable = pollDisposable

                        } else {
                            // Once two retries are used up, processing moves to the cancelled
                            // state.
                            processingState.accept(ProcessingState.FailedState.CancelledState)
                        }
                    }
                    is SwapIdle -> {
                        BasePresenter.hideProgress(progressRelay)
                        pollDisposable?.let { nn.b_2.a(it) }
                    }
                }
            }
        }

    }
