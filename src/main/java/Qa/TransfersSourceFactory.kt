package Qa

/** The notifications tab's time-ago holder factory (app.balancefactories.BalancesFactory, as app.inbox2.SwapFactory names it) under the name app.factories.ScreenPresenterProvider takes. */
typealias TransfersSourceFactory = app.balancefactories.BalancesFactory
