package app.function

/** A function of five arguments (Kotlin's own function type), the fee function app.wallet.send2.WalletTransactionSender implements. */
typealias FiveArgFunction<P1, P2, P3, P4, P5, R> = (P1, P2, P3, P4, P5) -> R
