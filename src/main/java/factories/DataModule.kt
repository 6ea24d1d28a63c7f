package factories

/**
 * A Dagger module of the first commit: its provides methods are the factories that name it (factories.MapperFactory kind 0,
 * the transaction group mapper; factories.ModuleFactory kind 0, the app storage; factories.CompositeFactory kind 0, the
 * rate mapper); the module holds nothing.
 */
class DataModule
