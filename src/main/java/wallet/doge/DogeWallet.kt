package wallet.doge

/** The Dogecoin wallet under the name app.text.FeeEstimator gives it: wallet.doge.ChainOptions. */
typealias DogeWallet = ChainOptions
