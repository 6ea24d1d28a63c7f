package app.screen.di

/**
 * The transaction details screen's module (app.di2.ScreenComponent is made for one; the details' model factory,
 * app.transaction.provider.TransactionViewModelFactory, takes it first and reads nothing from it).
 */
class ScreenModule
