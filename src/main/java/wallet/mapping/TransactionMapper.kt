/*
 * Turns stored wallet transactions into TransactionDetails rows that carry fiat amounts and asset
 * display data. Each transaction is paired with the first asset whose Bitcoin address type, from
 * WalletMapper.addressTypeOf, matches the transaction's addressType. Transactions with no matching
 * asset are left out. The output keeps the input order.
 */
package wallet.mapping

import address.AddressType
import db.AssetInfo
import db.AssetPrice
import app.asset4.CoinType
import app.fiat.FiatCurrency
import app.misc.Amounts
import app.tx.TransactionType
import app.wallet.model5.Transaction
import java.math.BigDecimal
import wallet.bitcoin2.TransactionDetails

object TransactionMapper {

    @JvmStatic
    fun mapTransactions(
        dbTxs: List<Transaction>,
        rates: List<AssetPrice>,
        fiat: FiatCurrency,
        assets: List<AssetInfo>
    ): List<TransactionDetails> {
        // With no assets, nothing could be matched, so an empty list is returned straight away.
        if (assets.isEmpty()) return emptyList()

        // Only the first price row is used, for every transaction and asset; an empty list makes
        // the fiat price zero below.
        val rate = rates.firstOrNull()

        val result = mutableListOf<TransactionDetails>()

        for (tx in dbTxs) {
            // The first matching asset wins, so if two assets share a family, the later one is
            // never used.
            assets.firstOrNull { WalletMapper.addressTypeOf(it)?.value == tx.addressType }?.let {
                // Example: a fiat rate of 1.1 and a price of 30000 give 33000. With no price row,
                // the result is zero.
                val fiatRate = fiat.rate() * (rate?.price ?: BigDecimal.ZERO)

                // Value and fee go through the same conversion, with the same price, 8 decimals
                // and base ten.
                val valueFiat = Amounts.convert(
                    decimals = 8,
                    amount = tx.value.toBigDecimal(),
                    price = fiatRate,
                    base = BigDecimal.TEN
                )

                val feeFiat = Amounts.convert(
                    decimals = 8,
                    amount = tx.fee.toBigDecimal(),
                    price = fiatRate,
                    base = BigDecimal.TEN
                )

                // The arguments are positional, so their order must follow the TransactionDetails
                // constructor. The coin code is always "BTC", and missing logos become empty
                // strings.
                result.add(
                    TransactionDetails(
                        tx.transactionHash,
                        tx.value,
                        "BTC",
                        fiat.name(),
                        valueFiat,
                        tx.dt,
                        tx.addressFrom,
                        tx.addressTo,
                        AddressType.fromValue(tx.addressType),
                        tx.fee,
                        tx.rawTx,
                        feeFiat,
                        tx.confirmations,
                        TransactionType.fromCode(tx.sequence),
                        fiat.symbol(),
                        tx.walletId,
                        it.darkLogo ?: "",
                        it.lightLogo ?: "",
                        it.name,
                        it.id,
                        it.familyName
                    )
                )
            }
        }
        return result
    }
}
