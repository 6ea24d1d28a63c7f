package Sc

/** ErrorMessageProvider under the name app.factories.ScreenPresenterProvider imports (app.errors3.ErrorMessageProvider). */
typealias ErrorMessageProvider = app.errors3.ErrorMessageProvider
