package charthandlers

import app.di11.StatisticsPresenter
import common.ConfigState
import io.reactivex.rxjava3.functions.Consumer
import java.math.BigDecimal

/** Hands each state of today's spending (DailyLimitsProvider.observeLimits) to the presenter's spending relay. */
class ChartSourceConsumer(val presenter: StatisticsPresenter) : Consumer<ConfigState<BigDecimal>> {
    override fun accept(state: ConfigState<BigDecimal>) {
        presenter.fiatAmountSubject.accept(state)
    }
}
