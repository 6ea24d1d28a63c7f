/*
 * Sends a Cardano token. It builds a fee policy from the chosen fee, lets createCardanoTx.sendAda
 * produce the token amounts, maps them to a receipt with TokenTxSendMapper, and turns any error
 * into a value through SendErrorMapper(2).
 */
package app.wallet.ada

import app.ada.FeePolicy
import errors.SendErrorMapper
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import java.math.BigDecimal

class TokenSendFunction(val useCase: SendAdaUseCase) : Function<SendAdaUseCase.SendParams, io.reactivex.rxjava3.core.SingleSource<Any>> {
	override fun apply(param: SendAdaUseCase.SendParams): io.reactivex.rxjava3.core.SingleSource<Any> {
		// Fees are scaled by 6 places, so a baseFee of 155381 becomes 0.155381.
		val feePolicy = FeePolicy(param.fee.level, BigDecimal(param.fee.baseFee, 6), BigDecimal(param.fee.feePerByte, 6), param.fee.maxSize.toLong())
		val createCardanoTxUseCase = useCase.createCardanoTx
		val tokenAndAmount = createCardanoTxUseCase
			.sendAda(param.amount, param.addressTo, param.adaWallet, feePolicy, false, param.sendAll, param.token)
		val sendMapper = TokenTxSendMapper(useCase, param.addressTo, param.amount, param.token)
		val sent = SingleFlatMap(tokenAndAmount, sendMapper)
		return SingleOnErrorReturn(sent, SendErrorMapper(2), null)
	}
}
