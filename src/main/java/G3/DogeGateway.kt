package G3

/** DogeGateway under the name app.factories.ScreenPresenterProvider imports (app.doge.DogeGateway). */
typealias DogeGateway = app.doge.DogeGateway
