/*
 * Builds the same receipt as for token transfers but from an ADA transfer request;
 * CardanoRatesMapper with kind 0 maps the gateway's reply through it, and the reply string itself
 * is discarded.
 */
package app.balance2

import app.ada.AdaWalletTransferCriteriaEntity as AdaWalletTransferCriteria
import app.ada.CardanoTxReceipt
import app.ada.TokenAmounts
import bits.HexCodec
import result.EvmResult
import functions.Function
import tx.Token
import java.math.BigDecimal

class CardanoTxResultMapper(
    val params: AdaWalletTransferCriteria,
    val txResult: TokenAmounts
) : Function<String, Any> {

    /**
     * The sent amount comes from the request, not from the transaction's outputs.
     */
    override fun apply(it: String): Any {
        return EvmResult.EvmSuccess(
            CardanoTxReceipt(
                (txResult.token.inputs.first() as Token.Input).address,
                params.receiveAddress,
                HexCodec.encode(txResult.token.bodyHash()),
                params.sendAmount,
                BigDecimal.ZERO,
                HexCodec.encode(txResult.token.toBytes()),
                params.sendWallet,
                txResult.token
            )
        )
    }
}
