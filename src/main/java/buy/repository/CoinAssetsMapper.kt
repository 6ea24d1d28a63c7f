package buy.repository

import functions.Function
import db.AssetInfo

internal class CoinAssetsMapper<T, R>(
  private val repository: DexRepository,
  private val allowedAssetIds: List<String>,
) : Function<T & Any, R & Any> {
  /**
   * Throws if the input is not a list of AssetInfo.
   */
  override fun apply(it: T & Any): R & Any {
    // The coin asset, if present, is placed ahead of the allowed assets
    var coinAsset = (it as List<AssetInfo>).firstOrNull { it.type == "coin" }
    val assets = it.filter { allowedAssetIds.contains(it.id) }.toMutableList()
    // Only the first coin is prepended; if it is also allowed it appears twice.
    coinAsset?.let { assets.add(0, it) }
    return assets.map { repository.braviVikMapper.map(it) } as (R & Any)
  }
}
