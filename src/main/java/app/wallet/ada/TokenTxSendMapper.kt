/*
 * Looks up a string through the gateway by the sent token's asset bytes, then maps it with
 * TokenTxSummaryMapper into a receipt for the recipient, amount and CardanoToken.
 */
package app.wallet.ada

import app.ada.CardanoToken
import app.ada.TokenAmounts
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal

class TokenTxSendMapper(val useCase: SendAdaUseCase, val addressTo: String,
				  val value: BigDecimal, val cardanoToken: CardanoToken) : Function<TokenAmounts, Single<Any>> {
	override fun apply(txResult: TokenAmounts): Single<Any>
	{
		val token = useCase.cardanoGateway.getByBytes(txResult.token.assetBytes())
		return token.map(TokenTxSummaryMapper(txResult, addressTo,
			value, cardanoToken))
	}
}
