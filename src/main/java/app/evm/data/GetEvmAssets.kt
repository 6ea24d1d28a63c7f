/*
 * Updates balances through the coin repository for the wallet name, chain and address, then maps
 * each result to an Asset.
 */
package app.evm.data

import app.asset4.Asset
import app.asset4.AssetCategory

internal suspend fun getEvmAssets(
  gateway: EvmDataGateway,
  wallet: AssetCategory,
  chainId: Long,
  address: String
): List<Asset> {
  return gateway.coinRepository.updateBalance(
    wallet.name,
    chainId,
    address
  ).map { item -> gateway.assetMapper.asAsset(item) }
}
