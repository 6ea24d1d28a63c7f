package app.security

/** The merged mapper under the name the PIN's submit step (app.pin.PinSubmitMapper) uses: kind 0 saves the phrase's credential with the PIN, then the lock option. */
typealias PinCompletableMapper = wallet.create.FeeSuggestionMapper
