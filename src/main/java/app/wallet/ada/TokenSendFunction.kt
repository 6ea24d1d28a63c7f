package app.wallet.ada

import app.ada.FeePolicy
import errors.SendErrorMapper
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn

class TokenSendFunction(val useCase: SendAdaUseCase) : Function<SendAdaUseCase.SendParams, Any?> {
	override fun apply(param: SendAdaUseCase.SendParams): Any {
		// Copies the fee level, base fee, per-byte fee and max size so the transaction uses the
		// chosen fee.
		val feePolicy = FeePolicy(param.fee.level, param.fee.baseFee, param.fee.feePerByte, param.fee.maxSize)
		val createCardanoTxUseCase = useCase.createCardanoTx
		val tokenAndAmount = createCardanoTxUseCase
			.sendAda(param.amount, param.addressTo, param.adaWallet, feePolicy, false, param.sendAll, param.token)
		val sendMapper = TokenTxSendMapper(useCase, param.addressTo, param.amount, param.token)
		val sent = SingleFlatMap(tokenAndAmount, sendMapper)
		// Errors are turned into values by SendErrorMapper(2), so subscribers always get a
		// success.
		return SingleOnErrorReturn(sent, SendErrorMapper(2), null)
	}
}
