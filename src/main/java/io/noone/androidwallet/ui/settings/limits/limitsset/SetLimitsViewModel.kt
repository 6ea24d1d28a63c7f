package io.noone.androidwallet.ui.settings.limits.limitsset

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.di8.SetLimitsComponentBuilder
import app.di8.SetLimitsComponentImpl
import app.di8.SetLimitsModuleComponentBuilder
import app.di8.SetLimitsModuleComponentImpl
import disposables.DisposableBag
import fiat.SelectedFiatCurrencyUseCase
import flowables.FlowableWrapper
import formatting.CurrencyFormatter
import io.noone.androidwallet.App
import io.noone.singleactivity.ui.mvvm.BaseViewModel
import javax.inject.Inject
import limitrequest.LimitsRequest
import limits.LimitsType
import limitsdi.SetLimitsComponent
import limitsmodel.Limits
import limitsmodule.SetLimitsModule
import logging.Logger
import observables.ObservableWrapper
import observables.RelayObservable
import app.state.StateHolder
import app.bundle.observeOnMainObservable
import rxext.zipPair
import app.sendlimit.GetSendDailyLimit
import usecases.LimitsRepository

/**
 * Injected from whichever component graph the screen type selects in init; the fields are unset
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

    val subscriptions = DisposableBag()

    /**
     * Each request pushed here is zipped with the next daily limit value, so a new Limits state
     * appears only once both sides have emitted.
     */
    val limitsSubject = StateHolder<LimitsRequest>()

    init {
        // The screen type picks which component graph injects this view model
        val componentBuilder: SetLimitsComponent.Builder =
            when (LimitsType.entries[args?.getInt("set_limit_screen_type") ?: 0].ordinal) {
                // Reuses the module stored on the holder, creating it only on first use so later
                // screens share one SetLimitsModule instance.
                0 -> {
                    val holder = App.component().setLimitsModuleBuilder()
                    if (holder.module == null) {
                        holder.module = SetLimitsModule()
                    }
                    val module = holder.module as SetLimitsModule
                    val component = holder.component
                    SetLimitsModuleComponentBuilder(component, SetLimitsModuleComponentImpl(component, module))
                }
                1 -> {
                    val component = App.component().setLimitsBuilder().component
                    SetLimitsComponentBuilder(component, SetLimitsComponentImpl(component))
                }
                else -> throw NoWhenBranchMatchedException()
            }
        // Must run before the use cases below are read; touching a lateinit field earlier throws
        // UninitializedPropertyAccessException.
        componentBuilder.build().inject(this)
        val limitRequests = ObservableWrapper(RelayObservable(limitsSubject))
        val sendDailyLimit = getSendDailyLimitUseCase.execute()
        // zipPair pairs emissions one to one, so a second request waits for a second limit
        // emission instead of reusing the last one.
        subscriptions.add(
            limitRequests
                .zipPair(FlowableWrapper(sendDailyLimit)) { request, limit -> request to limit }
                .observeOnMainObservable()
                .subscribe(
                    { (request, limit) ->
                        limitsState.value = Limits(request, limit)
                    }, { Logger.e(it) }
                )
        )
        val fiatCurrency = getSelectedFiatCurrencyUseCase.fiatCurrencyGateway.observe()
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
}
