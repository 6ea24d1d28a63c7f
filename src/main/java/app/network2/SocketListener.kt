package app.network2

/**
 * A web socket as the relay uses it: messages go out through [onMessage], [onShutdown] closes it
 * gracefully with a reason, [cancel] drops it at once. What the socket reports comes as an [Event].
 */
interface SocketListener {

    fun onShutdown(shutdownReason: ShutdownReason): Boolean

    fun onMessage(message: Message): Boolean

    fun cancel()

    /** What the socket reports: opened, a message received, closing, closed or failed. */
    sealed class Event {
        data class Open<out T>(val webSocket: T) : Event()

        data class Message(val message: app.network2.Message) : Event()

        data class Closing(val shutdownReason: ShutdownReason) : Event()

        data class Closed(val shutdownReason: ShutdownReason) : Event()

        data class Failure(val throwable: Throwable) : Event()
    }
}
