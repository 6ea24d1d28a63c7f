/*
 * Handles a period selection by first setting chart data to Loading, then publishing the selected
 * period to periodSubject.
 */
package app.di11

import common.ConfigState
import app.functions.Consumer

class PeriodSelectedConsumer(val viewModel: StatisticsPresenter) :
    Consumer<PeriodSelection> {
    override fun accept(periodSelected: PeriodSelection) {
        viewModel.chartDataSubject.accept(ConfigState.Loading())
        viewModel.periodSubject.accept(periodSelected.period)
    }
}
