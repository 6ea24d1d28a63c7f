package app.util3

/** The module of the transaction notifications' settings screen (app.wallet.inject.WalletInteractorProvider); it holds nothing: the model's parts come from the providers. */
open class InjectModule
