package app.crypto.hmac

/** SessionProvider (it gives SendXdcTransactionUseCase) under the name app.callbacks4.SendTransactionFactory imports. */
typealias SendXdcTransactionUseCaseFactory = SessionProvider
