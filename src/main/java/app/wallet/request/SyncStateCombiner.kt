package app.wallet.request

/** The first commit's combiner of the sync and config states, under the name app.erc20.send.PipelineStep imports. */
typealias SyncStateCombiner = swap.WalletStateCombiner
