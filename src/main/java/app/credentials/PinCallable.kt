package app.credentials

/** The PIN's hashing callable under the name the PIN's submit step (app.pin.PinSubmitMapper) uses: SortingCallable(pin, 1) gives the PIN's SHA-512. */
typealias PinCallable = app.wallet.sync.SortingCallable
