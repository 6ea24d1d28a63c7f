package analytics

import app.alerts2.DefaultAnalyticEvent
import app.di11.StatisticsPresenter
import io.reactivex.rxjava3.functions.Consumer

/** Logs a click on the statistics chart card (StatisticsPresenter.chartState), as SetLimitClickConsumer logs its click. */
class ChartClickConsumer(val presenter: StatisticsPresenter) : Consumer<Unit> {
    override fun accept(t: Unit) {
        presenter.analytics.log(DefaultAnalyticEvent("statistics_click_chart"))
    }
}
