package app.messaging

/** The receiver a queued app.dispatch.DispatchMessage is meant for. */
interface MessageTarget
