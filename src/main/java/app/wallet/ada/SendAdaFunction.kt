/*
 * Sends ADA for one set of send params. createCardanoTx.send yields token amounts, and
 * TxSendMapper turns them into a receipt. Any failure is returned as a value by ErrorMapper(0),
 * which wraps the error, instead of failing the Single.
 */
package app.wallet.ada

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn

class SendAdaFunction(val useCase: SendTransactionUseCase) : Function<SendTransactionUseCase.SendParams, io.reactivex.rxjava3.core.SingleSource<Any>>
{
	override fun apply(from: SendTransactionUseCase.SendParams): io.reactivex.rxjava3.core.SingleSource<Any>
	{
		val createCardanoTxUseCase = useCase.createCardanoTx
		val tokenAndAmount =
			createCardanoTxUseCase.send(from.amount, from.addressTo, from.wallet, null, false, from.isMaxAmount)
		val sendMapper = TxSendMapper(useCase, from.addressTo, from.amount, from.wallet)
		val sent = SingleFlatMap(tokenAndAmount, sendMapper)
		return SingleOnErrorReturn(sent, ErrorMapper(0), null)
	}
}
