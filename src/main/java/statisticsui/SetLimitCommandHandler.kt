package statisticsui

import app.di11.StatisticsFragment
import app.limits.SetLimitsDialogFragment
import app.models.SetLimitsArgs
import limit.LimitOrigin

/**
 * The statistics screen's set-limit request (StatisticsPresenter.balanceState): the daily limit sheet opens over the
 * screen, in the selected fiat currency, as the first commit's app.ui.factory.FragmentCallback kind 7 opens it for
 * this screen (tag "SetLimitsScreen").
 */
class SetLimitCommandHandler(private val fragment: StatisticsFragment) : (LimitOrigin) -> Unit {
    override fun invoke(origin: LimitOrigin) {
        val currency = fragment.pm.currencyRepository.fiatCurrencyGateway.getSelectedFiatCurrency().code
        SetLimitsDialogFragment.newInstance(SetLimitsArgs(currency)).show(fragment.childFragmentManager, "SetLimitsScreen")
    }
}
