package app.wallet.mapper2

import app.transaction4.SolanaTokenTransaction
import solana.TransactionWithAssets
import app.transaction.TransactionType
import chains.data.toFiat
import java.math.BigDecimal
import solana.SolanaTokenTransaction as TokenTransactionEntity

/** Solana token transactions to their stored rows (solana_token_transactions) and stored rows, joined with their assets, back. */
object DbSolanaTokenTransactionMapper {
  /** Every row is stored under the credential [walletId]; order follows the input. */
  fun toEntityList(walletId: Int, transactions: List<SolanaTokenTransaction>?): List<TokenTransactionEntity> =
    transactions.orEmpty().map { tx ->
      TokenTransactionEntity(walletId, tx.contractAddress, tx.value, tx.date, tx.addressFrom, tx.addressTo, tx.hash, tx.fee,
        tx.confirmations, tx.type.code, tx.walletId, tx.assetId, tx.nativeCurrencyAssetId)
    }

  fun toEntity(row: TransactionWithAssets): SolanaTokenTransaction {
    // Prices are in USD; the selected fiat's rate converts them.
    val fiatRate = row.fiatRate ?: BigDecimal.ONE
    return SolanaTokenTransaction(
      row.hash, row.tokenShortName, row.fiatCode.orEmpty(),
      row.value.toFiat(row.decimals, (row.price ?: BigDecimal.ZERO).multiply(fiatRate)),
      row.timestamp, row.addressFrom, row.addressTo, BigDecimal.ZERO, row.confirmations, row.fiatSymbol.orEmpty(),
      TransactionType.fromCode(row.status), row.lightLogo.orEmpty(), row.darkLogo.orEmpty(), row.walletId,
      row.tokenName, row.assetId, row.contract, row.value, row.decimals, row.fee, row.walletShortName,
      row.walletDecimals, row.walletAssetId,
    )
  }
}
