package app.functions

/** The merged handler under the name the PIN's submit step (app.pin.PinSubmitMapper) uses: kind 13 changes the stored PIN through a CredentialProviderUseCase. */
typealias UseCaseMapper = app.handlers.DispatchHandler
