package app.wallet.session

/** The name the WalletConnect steps give [DappConectData]. */
typealias DappConnectData = DappConectData
