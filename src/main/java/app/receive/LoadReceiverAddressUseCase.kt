package app.receive

/** The settings store (app.storage.SettingsStore), the last dependency of send.flow.SendInteractor, under the name its factory (SendUseCaseProvider) gives it. */
typealias LoadReceiverAddressUseCase = app.storage.SettingsStore
