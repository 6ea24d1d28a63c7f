package streams

/** A stream's first value as a Single (operators.StreamToSingle), under the name app.wallet5.WalletHelper uses. */
typealias StreamHead<T> = operators.StreamToSingle<T>
