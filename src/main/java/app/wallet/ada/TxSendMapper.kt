/*
 * Follows the same lookup as the token path, but for an ADA send: the gateway's string for the
 * asset bytes is mapped by TxSummaryMapper into a receipt tied to the AdaWallet.
 */
package app.wallet.ada

import app.ada.FixedFeeOption as AdaWallet
import app.ada.TokenAmounts
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal

class TxSendMapper(val useCase: SendTransactionUseCase, val addressTo: String,
	val value: BigDecimal, val adaWallet: AdaWallet) : Function<TokenAmounts, Single<Any>>
{
	override fun apply(txResult: TokenAmounts): Single<Any>
	{
		val token = useCase.cardanoGateway.getByBytes(txResult.token.assetBytes())
		return token.map(TxSummaryMapper(txResult, addressTo,
			value, adaWallet))
	}
}
