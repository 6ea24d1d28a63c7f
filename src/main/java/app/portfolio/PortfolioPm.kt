package app.portfolio

import app.base.BasePresenter

/** The portfolio screen's model: the rows it shows (sections and their entries, app.portfolio.section.SectionItem). */
open class PortfolioPm : BasePresenter() {
    var state: PortfolioState = PortfolioState(emptyList())
}

/** The portfolio's rows, in order. */
data class PortfolioState(val items: List<Any>)
