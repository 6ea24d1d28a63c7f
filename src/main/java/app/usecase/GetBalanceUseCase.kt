package app.usecase

/**
 * The balance use case under the name the first commit's Dagger factories (app.gateway.ProviderFactory kind 1,
 * app.transfer2.SendScreenFactory) give it: events.AssetBalanceProvider's getBalanceUseCase is the FiatBalanceDisplay.
 */
typealias GetBalanceUseCase = app.wallet.balance.FiatBalanceDisplay
