package app.mapping

/**
 * A mapper the EVM gateway's provider (providers.EvmWalletRepositoryProvider) makes and hands to evm.EvmDataGateway,
 * which calls none of it (as app.mapping.TokenTransactionMapper): it has no members.
 */
class AssetMapper
