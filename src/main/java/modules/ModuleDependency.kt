package modules

/**
 * The transaction details screen's module, which its model factory (app.transaction.provider.TransactionViewModelFactory)
 * takes first; the factory reads nothing from it.
 */
class ModuleDependency
