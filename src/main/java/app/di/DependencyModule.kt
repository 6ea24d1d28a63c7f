package app.di

/** The Dagger module that binds the Bitcoin Cash gateway (app.wiring.BitcoinCashWalletProvider); the provider reads nothing from it. */
class DependencyModule
