/*
 * Loads the daily send limit and the amount spent against it, and turns them into actions for the
 * limits screen. Injection runs first, then the first fiat currency is stored in
 * selectedLimitSubject. refreshLimits combines that currency with the limit and spent streams,
 * converting both amounts by the currency's rate. screenState carries content actions,
 * navigationTarget carries the screen states set by LimitsAmountConsumer, and setLimitsArgs opens
 * the editor. Every subscription is kept in disposables and disposed in onCleared.
 */
package io.noone.androidwallet.ui.settings.limits

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import common.ConfigState
import app.currency.holders.FiatCurrencyHolder
import domain.Amount
import app.alerts2.DefaultAnalyticEvent
import fiat.FiatCurrency
import app.models.SetLimitsArgs
import app.ui.factory.SingleEventLiveData
import holders.StateHolder
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.singleactivity.ui.mvvm.BaseViewModel
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function3
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import navigation.SettingsScreen
import repository.ResourcesRepository
import app.sendlimit.GetSendDailyLimit
import app.wallet.sync.DailyLimitsProvider
import app.analytics.LimitAnalytics
import app.bundle.formatSigned
import app.bundle.isZero
import app.bundle.observeOnMain
import app.bundle.applySingleSchedulers as wrapAsSingleResult
import io.noone.androidwallet.ui.settings.limits.UpdateSendLimitUseCase as ViewModelProviderImpl

class LimitsViewModel(args: Bundle?) : BaseViewModel(args) {

    val screenState = MutableLiveData<LimitAction>()
    val navigationTarget = MutableLiveData<SettingsScreen>()

    /**
     * LimitsFragment and LimitsAmountConsumer also add their subscriptions here, so those end with
     * this view model.
     */
    val disposables = CompositeDisposable()

    @Inject
    lateinit var getSendDailyLimitUseCase: GetSendDailyLimit

    @Inject
    lateinit var getSelectedFiatCurrencyUseCase: FiatCurrencyHolder

    @Inject
    lateinit var updateSendLimitUseCase: ViewModelProviderImpl

    @Inject
    lateinit var getLimitsCurrentSpentAmount: DailyLimitsProvider

    @Inject
    lateinit var resourcesRepository: ResourcesRepository

    @Inject
    lateinit var analytics: LimitAnalytics
    /**
     * The combineLatest in refreshLimits emits nothing until this holder has a currency, which the
     * lookup in init supplies.
     */
    val selectedLimitSubject = StateHolder.create<FiatCurrency>()

    init {
        // Injection must come first, because every field below is lateinit and reading one before
        // injection throws.
        App.appComponent
            .limitsComponentFactory()
            .create()
            .inject(this)

        analytics.analytics.analytics.trackEvent(DefaultAnalyticEvent("account_security_click_limits"))

        disposables.add(
            getSelectedFiatCurrencyUseCase.fiatCurrencyGateway.observeFiat()
                .firstOrError()
                .wrapAsSingleResult()
                .subscribe({ selectedLimitSubject.accept(it) }, { it.printStackTrace() })
        )

        // This call can run before the fiat lookup has delivered, and combineLatest simply waits
        // for it.
        refreshLimits(false)
    }

    /** The daily limit's editor to open over the screen, with the selected fiat currency. */
    val setLimitsArgs = SingleEventLiveData<SetLimitsArgs>()

    /** The limit label's tap (app.logging.LimitsClickListener): opens the limit's editor. */
    fun onLimitsClicked() {
        setLimitsArgs.value = SetLimitsArgs(selectedLimitSubject.value?.code.orEmpty())
    }

    /**
     * The limit switch's toggle (app.ui.SettingsClickListener kind 2), as the screen's switch runs it: the selected
     * fiat's code goes to LimitsAmountConsumer, which shows a zero limit when [checked] or resets the limit otherwise.
     */
    fun onToggleClick(checked: Boolean) {
        getSelectedFiatCurrencyUseCase.fiatCurrencyGateway.observeFiat()
            .firstOrError()
            .map { it.code }
            .wrapAsSingleResult()
            .subscribe(LimitsAmountConsumer(checked, this), { it.printStackTrace() })
            .let(disposables::add)
    }

    /**
     * With delay true, the spent-amount stream is shifted by one second; with false the delay is
     * zero.
     */
    fun refreshLimits(delay: Boolean) {
        Flowable.combineLatest(
            selectedLimitSubject
                .hide()
                .toFlowable(BackpressureStrategy.LATEST),
            getSendDailyLimitUseCase.observeSendDailyLimit(),
            getLimitsCurrentSpentAmount.observeLimits()
                .delay(if (delay) 1L else 0L, TimeUnit.SECONDS),
            Function3 { email: FiatCurrency, limit: Amount, state: ConfigState<BigDecimal> ->
                when (state) {
                    is ConfigState.Loading ->
                        LimitAction.ClearLimit.instance

                    is ConfigState.EmptyResult -> {
                        // An empty result throws out of the combiner. That ends the whole stream
                        // and makes the error callback send ResetLimit, and no further updates
                        // arrive until refreshLimits is called again.
                        throw Throwable()
                    }

                    else -> {
                        // Both amounts are multiplied by the currency's rate, so a limit of 50 at
                        // rate 2 gives 100. A SwapReady state with a null value, or any other
                        // state, counts as zero spent.
                        val maxAmount = limit.value.multiply(email.rate)
                        val spentAmount = when (state) {
                            is ConfigState.SwapReady -> state.value ?: BigDecimal.ZERO
                            else -> BigDecimal.ZERO
                        }.multiply(email.rate)

                        // A zero maximum shows the same zero-limit text that LimitsAmountConsumer
                        // builds, with no progress.
                        if (maxAmount.isZero()) {
                            LimitAction.SetDailyLimit(
                                String.format(
                                    resourcesRepository.getString(R.string.settings_limits),
                                    email.code,
                                    formatSigned(BigDecimal.ZERO, false, 7)
                                )
                            )
                        } else {
                            val progress = if (maxAmount == BigDecimal.ZERO) {
                                0f
                            } else {
                                // progress is the amount spent per thousand of the maximum: spent
                                // 25 of 100 gives 25 / 0.1 = 250. The division is done in float.
                                spentAmount.toFloat() / (maxAmount.toFloat() / 1000)
                            }

                            // A progress from 0 to 1 inclusive is sent as 1, so 0 and 0.4 both
                            // become 1. Other values are truncated, so 250.7 becomes 250.
                            LimitAction.SetCustomLimit(
                                String.format(
                                    resourcesRepository.getString(R.string.settings_limits),
                                    email.code,
                                    formatSigned(maxAmount, false, 7)
                                ),
                                String.format(
                                    resourcesRepository.getString(R.string.settings_limits),
                                    email.code,
                                    formatSigned(spentAmount, false, 7)
                                ),
                                if (progress in 0f..1f) 1 else progress.toInt()
                            )
                        }
                    }
                }
            }
        )
            .doOnSubscribe { screenState.value = LimitAction.ClearLimit.instance }
            .observeOnMain()
            .subscribe(
                { screenState.value = it },
                { screenState.value = LimitAction.ResetLimit.instance },
            )
            .let(disposables::add)
    }

    override fun onCleared() {
        // Disposing here also ends the subscriptions that the fragment and LimitsAmountConsumer
        // added.
        disposables.dispose()
        super.onCleared()
    }
}
