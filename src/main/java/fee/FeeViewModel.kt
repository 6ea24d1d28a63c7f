package fee

/**
 * The module instance of providers.ApiServiceProvider kind 1, which makes a walletmapping.WalletMapper;
 * the factory builds the binding itself, so it has no members.
 */
class FeeViewModel
