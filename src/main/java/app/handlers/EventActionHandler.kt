package app.handlers

import app.di11.StatisticsPresenter
import charthandlers.ChartSourceConsumer
import common.ConfigState
import io.reactivex.rxjava3.functions.Consumer
import java.math.BigDecimal

/**
 * The statistics screen's reloaded daily spending (app.analytics.MultiActionHandler's default kind, [kind] 14): each
 * state goes to the presenter's spending relay, as the first load's ChartSourceConsumer hands it.
 */
class EventActionHandler(private val target: Any, private val kind: Int) : Consumer<ConfigState<BigDecimal>> {
    override fun accept(state: ConfigState<BigDecimal>) = ChartSourceConsumer(target as StatisticsPresenter).accept(state)
}
