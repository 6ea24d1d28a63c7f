/*
 * Turns a sender address into a transaction summary: the address resolver is queried with wallet
 * and hash, and its result is mapped through a SendSummaryFormatter built with displayWallet
 * rather than wallet.
 */
package send.flow

import dependencies.Dependencies
import app.wallet.sync.TxAddressResolver
import app.wallet10.Wallet
import java.math.BigDecimal
import functions.Function

class AddressSendSummaryMapper<T, R>(
    val resources: Dependencies,
    val wallet: Wallet,
    val hash: String,
    val displayWallet: Wallet,
    val symbol: String,
    val amount: BigDecimal,
) : Function<Any, Any> {
    /**
     * t must be the sender address String, otherwise the cast throws ClassCastException.
     */
    override fun apply(t: Any): Any {
        return (resources.txAddressResolver as TxAddressResolver).resolveAddress(
            wallet = wallet,
            hash = hash,
        ).map(
            SendSummaryFormatter<Any, Any>(
                resources = resources,
                wallet = displayWallet,
                fromAddress = (t as String),
                symbol = symbol,
                hash = hash,
                amount = amount,
            )
        )
    }
}
