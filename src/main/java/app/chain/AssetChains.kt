package app.chain

import app.asset4.Asset

/** True for an EVM asset of the chain with the given id. */
fun Asset.matchesChainId(chainId: Long): Boolean = evm?.chainId == chainId
