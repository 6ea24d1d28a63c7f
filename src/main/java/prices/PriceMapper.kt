package prices

import app.alerts.model.TransactionItem
import app.transaction.TransactionType
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal

/**
 * The statistics list's totals from the transaction history: the fiat value of everything sent
 * (first) and of everything received (second).
 */
object PriceMapper : Function<List<TransactionItem>, Pair<BigDecimal, BigDecimal>> {
    override fun apply(transactions: List<TransactionItem>): Pair<BigDecimal, BigDecimal> {
        fun total(type: TransactionType) = transactions.filter { it.txType == type }
            .fold(BigDecimal.ZERO) { sum, tx -> sum + tx.additionalInfo.rawFiatAmount.abs() }
        return Pair(total(TransactionType.SEND), total(TransactionType.RECEIVE))
    }
}
