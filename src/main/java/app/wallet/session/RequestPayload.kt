package app.wallet.session

/** RequestPayload under the name this package's importers use (app.request.RequestPayload). */
typealias RequestPayload = app.request.RequestPayload
