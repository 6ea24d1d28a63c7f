package network

/** The gateway's RLP helper, which its provider (providers.EvmWalletRepositoryProvider) hands in under this name. */
typealias RpcClient = app.encoding.RlpUtil
