/*
 * Fills the tx summary template with wallet, sender, symbol, hash, amount and the resolved value.
 */
package send.flow

import io.noone.androidwallet.R
import results.Optional
import dependencies.Dependencies
import appresources.ResourcesRepository
import app.bundle.formatTrimmed
import app.wallet10.Wallet
import java.math.BigDecimal
import functions.Function

class SendSummaryFormatter<T, R>(
    val resources: Dependencies,
    val wallet: Wallet,
    val fromAddress: String,
    val symbol: String,
    val hash: String,
    val amount: BigDecimal,
) : Function<Any, Any> {
    /**
     * Arguments go in template order; t must be an Optional, an empty value becomes an empty
     * string, and the amount is rendered by formatTrimmed(0, 7).
     */
    override fun apply(t: Any): Any {
        return String.format(
            (resources.resources as ResourcesRepository).getString(R.string.template_tx_summary),
            wallet.displayName, fromAddress, symbol, hash,
            amount.formatTrimmed(0, 7), wallet.shortName,
            (t as Optional<*>).value as String? ?: ""
        )
    }
}
