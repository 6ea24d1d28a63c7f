/*
 * Builds the success result of an ADA send. It is a CardanoTxReceipt with the first asset's name,
 * the recipient, the hex policy and asset bytes, the amount, a zero fee and the AdaWallet. If
 * there are no assets, first() throws.
 */
package app.wallet.ada

import app.ada.FixedFeeOption as AdaWallet
import app.ada.CardanoTxReceipt
import app.ada.TokenAmounts
import bits.HexCodec
import io.reactivex.rxjava3.functions.Function
import result.EvmResult
import java.math.BigDecimal

class TxSummaryMapper(val tokenAndAmount: TokenAmounts, val addressTo: String,
                      val value: BigDecimal, val adaWallet: AdaWallet) : Function<String, Any> {
	override fun apply(txHash: String): Any
	{
		val acAsset = tokenAndAmount.token.assets.first()
		return EvmResult.EvmSuccess(CardanoTxReceipt(acAsset.name, addressTo,
					 HexCodec.toHex(tokenAndAmount.token.policyBytes()), value,
					BigDecimal.ZERO, HexCodec.toHex(tokenAndAmount.token.assetBytes()), adaWallet,
					tokenAndAmount.token))
	}
}
