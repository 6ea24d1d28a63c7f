package messaging

/** MessageHandler under the name this package's importers use (app.navigation.MessageHandler). */
typealias MessageHandler = app.navigation.MessageHandler
