package app.balance

/** The factory of the balance use case (app.usecase.GetBalanceUseCase, the FiatBalanceDisplay): the first commit's app.wallet.balance.ProviderFactory. */
typealias GetBalanceUseCaseFactory = app.wallet.balance.ProviderFactory
