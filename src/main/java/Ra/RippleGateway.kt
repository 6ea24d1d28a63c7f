package Ra

/** RippleGateway under the name app.factories.ScreenPresenterProvider imports (ripple.RippleGateway). */
typealias RippleGateway = ripple.RippleGateway
