package tokens

import app.asset4.Asset
import app.asset4.AssetCategory
import app.asset4.CoinType

/** Whether [asset] is a token of an EVM chain (an ERC-20 on Ethereum or another EVM network). */
fun isEvmToken(asset: Asset): Boolean =
    asset.category == AssetCategory.TOKEN && (asset.family == CoinType.EVM || asset.family == CoinType.ETH)
