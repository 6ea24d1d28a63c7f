/*
 * Builds the share message for a sent transaction once the sender address is known: it asks the
 * block explorer for the transaction URL and maps the result through ExplorerMessageFormatter,
 * which reads its strings from the same service.
 */
package app.wallet.sync

import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal

internal class SendTransactionSupplier(
    private val service: TransactionShareUseCase,
    private val wallet: Wallet,
    private val txHash: String,
    private val assetLabel: String,
    private val amount: BigDecimal
) : io.reactivex.rxjava3.functions.Function<String, Single<String>> {
    override fun apply(addressFrom: String): Single<String> =
        service.blockExplorerInteractor.getUrlForTx(wallet, txHash).map(
            ExplorerMessageFormatter(
                resources = service,
                wallet = wallet,
                fromAddress = addressFrom,
                label = assetLabel,
                txHash = txHash,
                amount = amount
            )
        )
}
