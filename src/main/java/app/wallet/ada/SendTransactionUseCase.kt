/*
 * Holds the Cardano gateway, the transaction service and the send screen state used for a send.
 * Here cardanoGateway is app.cardano.CardanoGateway, imported under the name ApiClient.
 */
package app.wallet.ada

import app.cardano.CardanoGateway as ApiClient
import app.ada.FixedFeeOption
import app.balance2.TransactionService
import app.exchange4.SendState
import java.math.BigDecimal

class SendTransactionUseCase(
    val cardanoGateway: ApiClient,
    val createCardanoTx: TransactionService,
    private val sendRepository: SendState

) {
    /** The send screen's state, under the name TxRequestMapper reads it by. */
    val form: SendState get() = sendRepository

    /**
     * Inputs for one send: amount, destination, fee option, and whether the full balance is sent.
     */
    class SendParams(
        val amount: BigDecimal,
        val addressTo: String,
        val wallet: FixedFeeOption,
        val isMaxAmount: Boolean
    )

}
