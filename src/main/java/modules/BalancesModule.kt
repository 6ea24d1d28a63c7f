package modules

/**
 * The balances Dagger module of the first commit: its provides methods are the factories that name it
 * (app.tron.TronUseCaseFactory builds DetectedBalancesUseCase with it); the module holds nothing.
 */
class BalancesModule
