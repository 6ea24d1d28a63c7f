package F3

/** The price alerts tab's time-ago holder factory (app.factories.CacheFactory, as app.inbox2.SwapFactory names it) under the name app.factories.ScreenPresenterProvider takes. */
typealias MessagesSourceFactory = app.factories.CacheFactory
