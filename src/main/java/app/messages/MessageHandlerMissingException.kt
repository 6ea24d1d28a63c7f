package app.messages

/**
 * Thrown by filter.MessageRouter when a message passes the whole chain (screen, parent screens,
 * activity) and nothing handles it.
 */
class MessageHandlerMissingException(message: String) : IllegalStateException(message)
