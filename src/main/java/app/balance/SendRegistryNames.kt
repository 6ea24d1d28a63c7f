package app.balance

// app.util.SendTransactionFactory is the send registry's Dagger factory (built as app.callbacks4.SendTransactionFactory:
// the send form's provider and 17 per-chain bindings in the same order, the 12th the receipt step's Factory<*>, the
// ERC-20 ones 5th and 7th). Its compiled form names the bindings by these words; each is the built binding in its slot.
typealias BalanceCheckerFactory = app.wallet.litecoin.LitecoinDependencyProvider
typealias BalanceChecker = app.wallet.litecoin.LitecoinSendContext
