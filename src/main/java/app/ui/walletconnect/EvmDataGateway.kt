package app.ui.walletconnect

/**
 * Where the WalletConnect request screen stands (WcRequestViewModel.state): the request still being
 * decoded, waiting for the user's answer, the answer being signed and sent to the dapp, or an error shown.
 */
enum class EvmDataGateway { Loading, Idle, Processing, Error }
