package app.network2

/** The close code and reason of a web socket: Scarlet's (scarlet-core, served) ShutdownReason, GRACEFUL included. */
typealias ShutdownReason = com.tinder.scarlet.ShutdownReason
