/*
 * Ignores the incoming string and wraps a receipt for the built transaction in a success result.
 * The sender is the first input's address, the hash and raw fields are hex of the body hash and of
 * the full bytes, and the fifth field is zero.
 */
package app.balance2

import app.ada.CardanoTokenTransferCriteriaEntity as CardanoTokenTransferCriteria
import app.ada.CardanoTxReceipt
import app.ada.TokenAmounts
import bits.HexCodec
import result.EvmResult
import functions.Function
import tx.Token
import java.math.BigDecimal

/**
 * Maps a Cardano token transfer to a successful transaction result.
 */
class CardanoTxBuildMapper(
    val params: CardanoTokenTransferCriteria,
    val txResult: TokenAmounts
) : Function<String, Any> {

    /**
     * first() throws NoSuchElementException when the transaction has no inputs.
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
