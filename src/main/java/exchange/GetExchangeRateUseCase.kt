package exchange

/** The exchange rate of the details screen's pair, as its graph binds it (datadi.GetExchangeRateUseCaseFactory). */
interface GetExchangeRateUseCase
