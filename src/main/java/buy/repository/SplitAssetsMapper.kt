/*
 * Maps stored assets into a StringUtils pair of lists, each element mapped through braviVikMapper.
 * An asset in both id lists appears in both, and one in neither is dropped.
 */
package buy.repository

import app.sybevia.AssetResponse
import app.exchange.jalveno.StringUtils
import functions.Function
import db.AssetInfo

internal class SplitAssetsMapper<T, R>(
  private val repository: ExchangeRepository,
  private val filter: AssetResponse,
) : Function<T & Any, R & Any> {
  /**
   * Splits one asset list into the Jalveno and the other provider's subsets.
   */
  override fun apply(it: T & Any): R & Any {
    (it as List<AssetInfo>).run {
      return repository.assetsEntityMapper.run {
        // Bare filter calls resolve to the List extension, while filter.jalveno reads the
        // constructor property.
        StringUtils(
          filter { filter.jalveno.contains(it.id) }.map { braviVikMapper.map(it) },
          filter { filter.yetAnotherDefi.contains(it.id) }.map { braviVikMapper.map(it) },
        )
      } as (R & Any)
    }
  }
}
