package app.navigation

/** Router under the name this package's importers use (navigation.Router). */
typealias Router = navigation.Router
