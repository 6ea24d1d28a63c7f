package app.assets

import app.asset4.Asset

/**
 * The assets of one asset group as the wallet lists show them: the visible ones (a balance or a detected one), all of
 * them, the visible ones that can be exchanged, and the ones that can be bought.
 */
class WalletAssets(
    val visibleAssets: List<Asset>,
    val allAssets: List<Asset>,
    val visibleExchangeAssets: List<Asset>,
    val buyableAssets: List<Asset>,
)
