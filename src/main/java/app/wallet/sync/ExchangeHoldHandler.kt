package app.wallet.sync

import app.alerts.model.ExchangeTransactionItem
import app.alerts.model.TransactionItem
import model.OrderType
import app.user.GetUserIdUseCase
import kotlinx.coroutines.rx3.await

class ExchangeHoldHandler(
    val getUserIdUseCase: GetUserIdUseCase,
    val transactionViewModel: TransactionItem,
    val supportLinkProvider: SupportEmailProvider
) {

    /**
     * Returns the support email only for exchange items whose order is on HOLD; every other case
     * gets the support link.
     */
    suspend fun handleExchangeHold(): Any {
        val itemWallet = transactionViewModel

        return when {
            itemWallet !is ExchangeTransactionItem -> supportLinkProvider.loadSupportLink()
            itemWallet.exchangeInfo.exchangeStatus != OrderType.HOLD -> supportLinkProvider.loadSupportLink()
            else -> {
                val userId = getUserIdUseCase().await()

                // This map is built and then discarded, so the user id and hash do not affect the
                // returned value.
                mapOf(
                    "action" to "exchange_hold",
                    "support_id" to userId,
                    "tx_hash" to itemWallet.exchangeInfo.hash
                )

                supportLinkProvider.loadSupportEmail()
            }
        }
    }

    /** Where the details screen's support button leads (app.ui.txdetails.JalvenoTxDetailsPm): the hold case's email is the one the support chat writes to. */
    suspend fun fetchSupportLink(): app.support.SupportLink = handleExchangeHold() as? app.support.SupportLink ?: app.support.SupportLink.SupportChat()

    /** [fetchSupportLink] under the name the transaction details' shared model reads it by (app.ui.txdetails.BaseTxDetailsPm). */
    suspend fun supportLink(): app.support.SupportLink = fetchSupportLink()
}
