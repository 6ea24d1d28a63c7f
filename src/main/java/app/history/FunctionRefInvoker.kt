/*
 * Adapts HistoryPresenter.applyFilter into a one-argument function over CarouselParameterModel.
 */
package app.history

import app.filters.CarouselParameterModel

class FunctionRefInvoker(val presenter: HistoryPresenter) :
    Function1<CarouselParameterModel, Unit> {
    override fun invoke(p1: CarouselParameterModel) = presenter.applyFilter(p1)
}
