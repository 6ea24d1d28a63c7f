package app.support

/** UrlLink under the name this package's importers use (app.support.SupportLink.UrlLink). */
typealias UrlLink = app.support.SupportLink.UrlLink
