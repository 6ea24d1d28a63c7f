package modules

/**
 * The addresses screen's Dagger module of the first commit: its provides method is app.wallet.provider.WalletInfoFactory
 * (the screen's AddressesListPresenter); the module holds nothing.
 */
class ThrowableSuppressor
