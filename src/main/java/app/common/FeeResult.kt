package app.common

/**
 * The detected balances as the wallet-group step receives them (app.wallet.ripple.WalletStateCombiner's five-source
 * apply): the balance detector's list, or nothing when it failed (app.bundle.WrapValue / WrapErrorAsEmpty).
 */
typealias FeeResult = common.Optional<*>
