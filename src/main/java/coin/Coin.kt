package coin

/** A wallet known by its asset id (app.flow.ChainFilter kind 1 reads the failed wallet's, app.wallet10.Wallet.code). */
typealias Coin = app.wallet10.Wallet
