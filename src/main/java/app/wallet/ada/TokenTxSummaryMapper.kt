/*
 * Builds the success result of a token send. It is a CardanoTxReceipt with the first asset's name,
 * the recipient, the policy and asset bytes as hex, the amount, a zero fee and the CardanoToken.
 * An empty asset list throws.
 */
package app.wallet.ada

import app.ada.CardanoToken
import app.ada.CardanoTxReceipt
import app.ada.TokenAmounts
import bits.HexCodec
import io.reactivex.rxjava3.functions.Function
import result.EvmResult
import java.math.BigDecimal

class TokenTxSummaryMapper(val tokenAndAmount: TokenAmounts, val addressTo: String,
								   val value: BigDecimal, val cardanoToken: CardanoToken) : Function<String, Any> {
	override fun apply(txHash: String): Any
	{
		val acAsset = tokenAndAmount.token.assets.first()
		return EvmResult.EvmSuccess(CardanoTxReceipt(acAsset.name, addressTo,
			HexCodec.toHex(tokenAndAmount.token.policyBytes()), value,
			BigDecimal.ZERO, HexCodec.toHex(tokenAndAmount.token.assetBytes()), cardanoToken,
			tokenAndAmount.token))
	}
}
