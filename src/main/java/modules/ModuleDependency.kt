package modules

/**
 * The transaction details screen's module, which its model factory (app.transaction.provider.TransactionViewModelFactory)
 * takes first; the factory reads nothing from it. The details' graph (app.di2.ScreenComponent) names it ScreenModule.
 */
typealias ModuleDependency = app.screen.di.ScreenModule
