package app.assets.util

import app.asset4.Asset
import app.asset4.AssetCategory

/** A chain's own coin, not a token (the filter chips keep the EVM coins to name their chains' tokens). */
fun Asset.isCoin(): Boolean = category == AssetCategory.WALLET

/** Lives on the EVM chain of [chainId]; no chain id matches nothing. */
fun Asset.isOnChain(chainId: Long?): Boolean = chainId != null && evm?.chainId == chainId
