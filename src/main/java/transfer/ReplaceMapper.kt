package transfer

import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function
import rawtx.ReplaceRawTxData
import result.EvmResult
import java.math.BigDecimal

/**
 * The balance a replacing send can spend (app.tasks.BalanceRequestHandler): the replaced transaction's amount is spent
 * again by its replacement, so it is added back to [wallet]'s balance; a plain send (no raw data) keeps the balance.
 */
class ReplaceMapper(private val data: ReplaceRawTxData, private val wallet: Wallet) : Function<BigDecimal, BigDecimal> {
    override fun apply(balance: BigDecimal): BigDecimal {
        val replaced = (data.value as? EvmResult.EvmSuccess)?.value ?: return balance
        return balance + (replaced.amount ?: BigDecimal.ZERO)
    }
}
