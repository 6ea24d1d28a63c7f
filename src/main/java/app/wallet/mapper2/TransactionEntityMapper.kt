/*
 * Maps Solana token rows read from storage into SolanaToken models, and maps models back into rows
 * for one wallet.
 */
package app.wallet.mapper2

import app.asset4.AssetStandardEntry
import app.asset4.AssetStandardInfo
import app.transaction4.SolanaToken
import solana.TransactionDto
import solana.TransactionSource
import java.math.BigDecimal

object TransactionEntityMapper {
  /** [toEntity] in the receiver form the Solana gateway's readers call it by (solana.data.MappedBalanceFlow). */
  @JvmName("toEntityOf")
  fun TransactionSource.toEntity(): SolanaToken = toEntity(this)

  /**
   * Null fiat strings, contract address and issuer become empty, and a missing 24h change becomes
   * a zero price.
   */
  fun toEntity(from: TransactionSource): SolanaToken {
    // Fiat value is rate times ratio, so rate 3 and ratio 0.5 give 1.5; a missing rate or a
    // missing ratio gives zero.
    val value = from.rate?.multiply(from.ratio ?: BigDecimal.ZERO) ?: BigDecimal.ZERO
    // The four bounds are copied to locals so the null checks below smart-cast them to non-null.
    val firstStart = from.firstStart
    val firstEnd = from.firstEnd
    val secondStart = from.secondStart
    val secondEnd = from.secondEnd
    // Standard info is only built when both entries are complete
    val standardInfo =
      if (firstStart != null && firstEnd != null && secondStart != null && secondEnd != null) {
        AssetStandardInfo(
          AssetStandardEntry(firstStart, firstEnd, from.firstItems),
          AssetStandardEntry(secondStart, secondEnd, from.secondItems),
          from.label,
          from.standard
        )
      } else {
        // A single missing bound drops the whole standard info, even if the other entry is
        // complete.
        null
      }
    // The network's light and dark logos travel together as a Pair in kind.
    return SolanaToken(
      name = from.name,
      shortName = from.shortName,
      fiatSymbol = from.fiatSymbol.orEmpty(),
      fiatName = from.fiatName.orEmpty(),
      standard = from.standard,
      rate = value,
      price = from.change24h ?: BigDecimal.ZERO,
      precision = from.precision,
      decimals = from.decimals,
      lastSyncTime = from.timestamp,
      contractAddress = from.contractAddress.orEmpty(),
      issuer = from.issuer.orEmpty(),
      kind = Pair(from.parentLightLogo, from.parentDarkLogo),
      standardInfo = standardInfo,
      availableBalance = from.balance,
      walletId = from.walletId,
      parentWalletId = from.parentWalletId
    )
  }

  /**
   * Every row takes the walletId argument rather than the model's own walletId, in the list's
   * order; an empty list gives an empty ArrayList.
   */
  fun toEntityList(walletId: Int, list: List<SolanaToken>): ArrayList<TransactionDto> =
    list.mapTo(arrayListOf()) { row ->
      TransactionDto(
        walletId = walletId,
        sorting = row.sorting,
        availableBalance = row.availableBalance,
        lastSyncTime = row.lastSyncTime,
        name = row.name(),
        parentWalletId = row.parentWalletId,
        contractAddress = row.contractAddress,
        creationTime = row.creationTime
      )
    }
}
