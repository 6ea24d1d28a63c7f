/*
 * Holds one asset's balance with its precision, position, block height, update time and label.
 */
package app.wallet.model4

import java.math.BigInteger

data class AssetBalance(
  val position: Int,
  val blockHeight: BigInteger,
  val balance: BigInteger,
  val precision: Int,
  val assetId: String,
  val updatedAt: Long,
  val label: String?
)
