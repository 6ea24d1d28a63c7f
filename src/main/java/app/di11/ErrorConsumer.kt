/*
 * Whatever error arrives, pushes ConfigState.SwapIdle into the presenter's chartDataSubject and
 * ignores the throwable itself.
 */
package app.di11

import common.ConfigState
import app.functions.Consumer

class ErrorConsumer(val viewModel: StatisticsPresenter) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        viewModel.chartDataSubject.accept(ConfigState.SwapIdle)
    }
}
