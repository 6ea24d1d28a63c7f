package routing

/** Router under the name this package's importers use (app.route.Router). */
typealias Router = app.route.Router
