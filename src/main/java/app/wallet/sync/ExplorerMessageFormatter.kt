/*
 * Turns a transaction explorer URL into shareable text: it loads a format string from resources,
 * picks a chain name for the wallet, trims the amount to seven significant digits and fills all
 * seven values into the string.
 */
package app.wallet.sync

import app.ada.CardanoToken
import app.bundle.formatTrimmed
import app.transaction3.EvmErc20Token
import app.util.Optional
import app.wallet10.Wallet
import io.noone.androidwallet.R
import java.math.BigDecimal

internal class ExplorerMessageFormatter(
    private val resources: TransactionShareUseCase,
    private val wallet: Wallet,
    private val fromAddress: String,
    private val label: String,
    private val txHash: String,
    private val amount: BigDecimal
) : io.reactivex.rxjava3.functions.Function<Optional<String?>, String> {
    override fun apply(url: Optional<String?>): String {
        val message =
            resources.resourcesRepository.getString(R.string.explorer_share_message)

        // EvmErc20Token and CardanoToken are checked before the fallback, so those token wallets
        // show their chain rather than their own wallet name.
        val blockchain = when (wallet) {
            is EvmErc20Token -> "Ethereum"
            is CardanoToken -> "Cardano"
            else -> wallet.name
        }

        val amount = amount.formatTrimmed(
            minFractionDigits = 0,
            significantDigits = 7
        )
        val symbol = wallet.shortName
        val link = url.nullSafe()
        // The argument order must match the placeholders in explorer_share_message, or values land
        // in the wrong places.
        return String.format(
            message,
            blockchain,
            fromAddress,
            label,
            txHash,
            amount,
            symbol,
            link
        )
    }
}
