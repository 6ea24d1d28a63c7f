package mapping

/**
 * A Dagger module of the first commit: its provides method is factories.AppFactory kind 1 (app.addressbalance's
 * AddressBalanceMapper, an object); the module holds nothing.
 */
class AddressBalanceModule
