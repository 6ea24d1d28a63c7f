package app.alerts2

/**
 * The session's lock state that app.factory.WalletStateManager keeps: signed out, signed in and locked, or signed in
 * and unlocked. app.factory.IsInstancePredicate lets only [Unlocked] through (it names it state.State.Target).
 */
sealed class CardanoWallet {
    object SignedOut : CardanoWallet()
    object Locked : CardanoWallet()
    object Unlocked : CardanoWallet()
}
