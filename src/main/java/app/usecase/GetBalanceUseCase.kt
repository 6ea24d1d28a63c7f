package app.usecase

/**
 * The balance use case that the first commit's Dagger factories (app.gateway.ProviderFactory kind 1, app.transfer2.SendScreenFactory)
 * hand on to their screen models; none of them calls a member of it, and balances are read through the wallets' gateways.
 */
class GetBalanceUseCase
