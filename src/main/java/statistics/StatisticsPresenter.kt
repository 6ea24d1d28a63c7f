package statistics

/** StatisticsPresenter under the name this package's importers use (app.di11.StatisticsPresenter). */
typealias StatisticsPresenter = app.di11.StatisticsPresenter
