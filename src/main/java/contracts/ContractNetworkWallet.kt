package contracts

/** The network wallet of contract tokens (SyncManager.contractSync's network). */
interface ContractNetworkWallet
