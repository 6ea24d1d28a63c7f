package app.connect

/** The request to enable a chain for a dapp session, as the enable-chain dialog's arguments hold it. */
typealias EnableChainRequest = app.wallet.session.EnableChainSessionRequestData
