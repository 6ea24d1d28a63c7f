package app.wallet.session

/**
 * The answer to a dapp's request that the user approved or that needs no dialog: the accounts to
 * expose, the chain to switch to, an RPC result. The request screen hands it back to the session.
 */
sealed class ChainOperationData
