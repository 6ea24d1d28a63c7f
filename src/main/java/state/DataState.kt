package state

/** A loaded value of a swap form; made empty (app.relay.socket.EventRouter kind 6) when a request fails. */
class DataState<T>
