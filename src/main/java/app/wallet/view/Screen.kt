package app.wallet.view

/** Screen under the name this package's importers use (app.inbox3.Screen). */
typealias Screen = app.inbox3.Screen
