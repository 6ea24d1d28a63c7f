package app.token

/**
 * A token's wallet: its network fee is paid from the network coin's balance, so the fee screen
 * checks that balance against the fee alone (app.fee.FeePresenter.updateInsufficientFunds).
 */
interface TokenWallet
