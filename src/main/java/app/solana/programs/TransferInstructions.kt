package app.solana.programs

/** The System program's transfer instruction maker under the name app.adapters.WalletAdapter uses. */
typealias TransferInstructions = app.rpc.request.TransactionBuilder
