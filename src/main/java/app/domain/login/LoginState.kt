package app.domain.login

/**
 * Where the app starts, as [WalletStatusMapper] reads it off the stored credentials: no wallet yet
 * (the login screen), a wallet whose first credential has no PIN yet, or a wallet with its PIN.
 */
enum class LoginState {
    LOGIN,
    WALLET_NO_PIN,
    WALLET,
}
