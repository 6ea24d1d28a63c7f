package app.renlelix

/** RenleLixGateway under the name this package's importers use (renlelix.domain.RenleLixGateway). */
typealias RenleLixGateway = renlelix.domain.RenleLixGateway
