package io.noone.androidwallet.ui.settings.limits

import app.analytics.LimitAnalytics
import app.api3.ContractRepository
import app.currency.holders.FiatCurrencyHolder
import app.di2.AppComponent
import app.fiat.FiatCurrency
import app.fiat.FiatCurrencyGateway
import app.sendlimit.FiatConversionMapper
import app.sendlimit.GetSendDailyLimit
import app.settings.SetLimitsPresenter
import app.wallet.sync.DailyLimitsProvider
import formatting.CurrencyFormatter
import io.noone.androidwallet.ui.settings.limits.limitsset.SetLimitsViewModel
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal
import kotlinx.coroutines.rx3.asFlowable

/** The limits screen's component: LimitsViewModel builds it from the root. */
fun AppComponent.limitsComponentFactory(): LimitsComponent.Factory = LimitsComponent.Factory(this)

/** The selected fiat currency as it changes (the limits screen shows the USD limit in it). */
internal fun FiatCurrencyGateway.observeFiat(): Flowable<FiatCurrency> = getSelectedFiatCurrencyFlow().asFlowable()

class LimitsComponent(private val root: AppComponent) : SetLimitsPresenter {

    class Factory(private val root: AppComponent) : SetLimitsPresenter.Factory {
        override fun create(): LimitsComponent = LimitsComponent(root)
    }

    /** Hands the screen model the root's limit gateway (the limits table), fiat currency, texts and analytics. */
    fun inject(viewModel: LimitsViewModel) {
        val limits = root.sendLimitGatewayProvider.get()
        val fiat = root.fiatCurrencyGatewayProvider.get()
        viewModel.getSendDailyLimitUseCase = GetSendDailyLimit(limits)
        viewModel.getSelectedFiatCurrencyUseCase = FiatCurrencyHolder(fiat)
        viewModel.updateSendLimitUseCase = UpdateSendLimitUseCase(limits, fiat)
        viewModel.getLimitsCurrentSpentAmount = app.di4.SwapDaoFactory(javax.inject.Provider { limits }, 1).get() as DailyLimitsProvider
        viewModel.resourcesRepository = root.resourcesRepository
        viewModel.analytics = LimitAnalytics(root.analyticsTracker)
    }

    /** The set-limit dialog's model: the same limit gateway and fiat currency, and the limit's store. */
    override fun bind(viewModel: SetLimitsViewModel) {
        val limits = root.sendLimitGatewayProvider.get()
        val fiat = root.fiatCurrencyGatewayProvider.get()
        viewModel.limitsRepository = limits
        viewModel.getSendDailyLimitUseCase = GetSendDailyLimit(limits)
        viewModel.getSelectedFiatCurrencyUseCase = FiatCurrencyHolder(fiat)
        viewModel.currencyFormatter = CurrencyFormatter()
        viewModel.updateSendLimitUseCase = UpdateSendLimitUseCase(limits, fiat)
        viewModel.analytics = LimitAnalytics(root.analyticsTracker)
    }
}

/**
 * Stores a new daily send limit given in the selected fiat currency: the limits table keeps it in USD
 * (the fiat rate is the price of one dollar); zero turns the limit off.
 */
class UpdateSendLimitUseCase(val store: ContractRepository, private val fiatCurrencyGateway: FiatCurrencyGateway) {

    /** The first commit's [FiatConversionMapper] turns the amount into USD and stores it. */
    fun fetchFee(amount: BigDecimal): Single<Unit> =
        fiatCurrencyGateway.observeFiat().firstOrError().flatMap(FiatConversionMapper(amount, this))

    /** The set-limit dialog's name for [fetchFee]. */
    fun execute(amount: BigDecimal): Single<Unit> = fetchFee(amount)
}
