package app.dogecoin

/** DogeGateway under the name this package's importers use (doge.gateway.DogeGateway). */
typealias DogeGateway = doge.gateway.DogeGateway
