package walletmapping

/**
 * The wallet mapper providers.ApiServiceProvider kind 1 binds (a new one for each call); no line of the
 * first commit reads a member of it.
 */
class WalletMapper
