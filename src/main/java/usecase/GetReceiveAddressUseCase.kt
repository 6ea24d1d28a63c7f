package usecase

/** The receive-address use case under the name the receive screen (ReceiveViewModel) imports it: the first commit's one. */
typealias GetReceiveAddressUseCase = app.wallet.balance.ReceiveAddressUseCase
