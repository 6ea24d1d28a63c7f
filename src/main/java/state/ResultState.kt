package state

/** How a swap request ended (app.relay.socket.EventRouter kind 6). */
class ResultState(val isSuccess: Boolean)
