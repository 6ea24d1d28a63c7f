package values

/** A value that may be missing (common.Optional), under the name app.wallet5.WalletHelper wraps an order leg's address in. */
typealias Value<T> = common.Optional<T>
