package k4

/** RenleLixGateway under the name app.factories.ScreenPresenterProvider imports (app.xdc.RenleLixGateway). */
typealias RenleLixGateway = app.xdc.RenleLixGateway
