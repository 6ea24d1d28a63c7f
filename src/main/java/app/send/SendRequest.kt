package app.send

/** A native SOL send's request (wallet, amount, receiver) under the name app.adapters.WalletAdapter's transfer reads it by. */
typealias SendRequest = app.transaction4.SolanaTransferCriteria
