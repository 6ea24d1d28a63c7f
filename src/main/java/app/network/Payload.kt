package app.network

/** The socket's message stream under the name app.adapters.CryptoMath's stream adapter reads it by. */
typealias Payload = app.stream.MessageStream<*>
