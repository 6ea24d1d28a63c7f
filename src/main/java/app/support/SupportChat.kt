package app.support

/** SupportChat under the name this package's importers use (app.support.SupportLink.SupportChat). */
typealias SupportChat = app.support.SupportLink.SupportChat
