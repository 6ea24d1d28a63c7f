package assets

import app.wallet10.Wallet

/** One of the user's wallets that holds an asset a market row stands for. */
data class AssetOption(val assetId: String, val wallet: Wallet)
