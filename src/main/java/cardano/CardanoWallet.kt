package cardano

/**
 * The EVM token module the Dagger factories of package providers take: ResourceAwareProvider kind 0
 * (the token API), ApiServiceProvider kind 0 (the token-history mapper) and EvmWalletRepositoryProvider
 * receive it as the module instance; its bindings are built in the factories, so it has no members.
 */
class CardanoWallet
