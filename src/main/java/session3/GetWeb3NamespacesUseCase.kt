package session3

/**
 * The names the WalletConnect steps give the namespace use case and its values: the use case is [Web3Gateways] (its
 * EVM and Solana gateways, the namespaces' methods and events), an EVM chain is its EIP-155 chain id, and a Solana
 * "session" of the gateway is a Solana chain's CAIP-2 id, as [NamespacesCombiner] and [NamespaceCombiner] take them.
 */
typealias GetWeb3NamespacesUseCase = Web3Gateways

typealias EvmChain = Long

typealias WCSession = String
