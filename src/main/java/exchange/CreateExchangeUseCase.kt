package exchange

/** Creates the exchange the details screen confirms, as its graph binds it (walletdi.CreateExchangeUseCaseFactory). */
interface CreateExchangeUseCase
