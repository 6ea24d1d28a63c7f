package app.asset2

import app.wallet.sync.SyncManager

/**
 * What the asset screen's refresh steps (app.asset2.WalletUpdateConsumer, AssetRequestMapper) reach through:
 * the wallet sync that a wallet's refresh request goes to.
 */
class ScriptPubKeyProducer(val walletStore: SyncManager)
