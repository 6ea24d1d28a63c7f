package t3

/** Router under the name this package's importers use (navigation.Router). */
typealias Router = navigation.Router
