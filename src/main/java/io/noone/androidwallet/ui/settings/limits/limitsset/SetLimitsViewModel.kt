package io.noone.androidwallet.ui.settings.limits.limitsset

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.analytics.LimitAnalytics
import app.currency.holders.FiatCurrencyHolder as SelectedFiatCurrencyUseCase
import app.settings.SetLimitsPresenter
import app.ui.factory.SingleEventLiveData
import io.reactivex.rxjava3.disposables.CompositeDisposable as DisposableBag
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromPublisher as FlowableWrapper
import formatting.CurrencyFormatter
import io.noone.androidwallet.App
import io.noone.singleactivity.ui.mvvm.BaseViewModel
import javax.inject.Inject
import limitrequest.LimitsRequest
import io.noone.androidwallet.ui.settings.limits.UpdateSendLimitUseCase
import io.noone.androidwallet.ui.settings.limits.limitsComponentFactory
import io.noone.androidwallet.ui.settings.limits.observeFiat
import limitsmodel.Limits
import logging.Logger
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide as ObservableWrapper
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide as RelayObservable
import relay.StateHolder
import app.bundle.observeOnMainObservable
import app.sendlimit.GetSendDailyLimit
import app.api3.ContractRepository as LimitsRepository

/**
 * The set-limit dialog's model, injected from the limits screen's graph in init; the fields are unset
 * until inject runs.
 */
class SetLimitsViewModel(args: Bundle?) : BaseViewModel(args) {

    @Inject
    lateinit var limitsRepository: LimitsRepository

    @Inject
    lateinit var getSendDailyLimitUseCase: GetSendDailyLimit

    @Inject
    lateinit var getSelectedFiatCurrencyUseCase: SelectedFiatCurrencyUseCase

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    val limitMessage = MutableLiveData<String>()
    val limitsState = MutableLiveData<Limits>()
    val feeMessage = MutableLiveData<String>()

    /** The limit typed in the dialog, in the selected fiat currency (at most two decimals). */
    val amount = MutableLiveData<String>()

    /** Fires once the typed limit is stored; the dialog then closes. */
    val limitsSaved = SingleEventLiveData<Unit>()

    @Inject
    lateinit var updateSendLimitUseCase: UpdateSendLimitUseCase

    @Inject
    lateinit var analytics: LimitAnalytics

    val subscriptions = DisposableBag()
    val disposables get() = subscriptions

    /**
     * Each request pushed here is paired with the latest daily limit value, so a new Limits state
     * appears for every request once a limit has been emitted.
     */
    val limitsSubject = StateHolder<LimitsRequest>()

    init {
        // The limits screen's graph injects this view model (SetLimitsPresenter is its members injector).
        val componentBuilder: SetLimitsPresenter.Factory = App.appComponent.limitsComponentFactory()
        // Must run before the use cases below are read; touching a lateinit field earlier throws
        // UninitializedPropertyAccessException.
        componentBuilder.create().bind(this)
        val limitRequests = ObservableWrapper(RelayObservable(limitsSubject))
        val sendDailyLimit = getSendDailyLimitUseCase.execute()
        // withLatestFrom pairs each request with the most recent limit, so a second request
        // reuses the last limit instead of waiting for a new emission.
        subscriptions.add(
            limitRequests
                .withLatestFrom(FlowableWrapper(sendDailyLimit)) { request, limit -> request to limit }
                .observeOnMainObservable()
                .subscribe(
                    { (request, limit) ->
                        limitsState.value = Limits(request, limit)
                    }, { Logger.e(it) }
                )
        )
        val fiatCurrency = getSelectedFiatCurrencyUseCase.fiatCurrencyGateway.observeFiat()
        // Keeps the shared formatter in step with the selected fiat currency; errors are logged
        // and end that stream.
        subscriptions.add(
            FlowableWrapper(fiatCurrency)
                .observeOnMainObservable()
                .subscribe({
                               currencyFormatter.onCurrencyChanged(it)
                           }, { Logger.e(it) })
        )
    }

    override fun onCleared() {
        subscriptions.dispose()
        super.onCleared()
    }
}
