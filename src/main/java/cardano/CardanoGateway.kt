package cardano

/** CardanoGateway under the name this package's importers use (app.cardano.CardanoGateway). */
typealias CardanoGateway = app.cardano.CardanoGateway
