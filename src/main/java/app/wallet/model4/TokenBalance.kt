package app.wallet.model4

import java.math.BigDecimal
import java.math.BigInteger

/**
 * Balance row for a token; price, rate, ratio and fiat fields may be null.
 */
data class TokenBalance(
  val blockHeight: BigInteger,
  val balance: BigInteger,
  val decimals: Int,
  val assetId: String,
  val lastUpdated: Long,
  val walletId: String,
  val name: String,
  val shortName: String,
  val contractAddress: String?,
  val issuer: String?,
  val precision: Int,
  val family: String,
  val category: String,
  val price: BigDecimal?,
  val rate: BigDecimal?,
  val fiatSymbol: String?,
  val fiatName: String?,
  val ratio: BigDecimal?
)
