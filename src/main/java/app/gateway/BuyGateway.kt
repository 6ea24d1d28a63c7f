package app.gateway

/** BuyGateway under the name this package's importers use (app.buy.BuyGateway). */
typealias BuyGateway = app.buy.BuyGateway
