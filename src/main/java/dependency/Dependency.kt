package dependency

/**
 * The XRP send form's module (wallet.asset.WalletAssetFactory takes it, as Dagger's factories take their
 * module, and keeps nothing of it: the form's parts come from its providers).
 */
class Dependency
