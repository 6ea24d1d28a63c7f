/*
 * Holds the gateway, transaction sender and send state that the token send path reads. SendParams
 * carries one send's amount, target, wallet, send-all flag, token and fee.
 */
package app.wallet.ada

import app.ada.FixedFeeOption as AdaWallet
import app.ada.CardanoToken
import app.alerts2.Fee
import app.cardano.CardanoGateway as ApiClient
import app.balance2.AdaSender
import app.exchange4.SendState
import java.math.BigDecimal

class SendAdaUseCase(val cardanoGateway: ApiClient,
			val createCardanoTx: AdaSender, val sendRepository: SendState)
{
	class SendParams(val amount: BigDecimal, val addressTo: String,
	val adaWallet: AdaWallet, val sendAll: Boolean, val token: CardanoToken,
	val fee: Fee.CardanoFee)
}
