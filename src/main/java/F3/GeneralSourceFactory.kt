package F3

/** The balance alerts tab's time-ago holder factory (app.factories.QuoteFactory, as app.inbox2.SwapFactory names it) under the name app.factories.ScreenPresenterProvider takes. */
typealias GeneralSourceFactory = app.factories.QuoteFactory
